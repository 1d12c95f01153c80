/*
 * Mob whose right-click interaction is handed to CannonRightClickedOnEntityProcedure together with
 * its own position, itself and the clicking player. createAttributes supplies the attribute set
 * that HpwModEntities registers for the CANNON type.
 */
package dev.zalberex.hpw.entity;

import dev.zalberex.hpw.procedures.CannonRightClickedOnEntityProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CannonEntity extends PathfinderMob {
	public CannonEntity(EntityType<CannonEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The result is fixed from the level's m_5776_ flag before anything else runs. The result
		// of the super call is discarded, so the procedure cannot change what is returned.
		InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
		super.m_6071_(sourceentity, hand);
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Entity entity = this;
		Level world = this.f_19853_;
		CannonRightClickedOnEntityProcedure.execute(world, x, y, z, entity, sourceentity);
		return retval;
	}

	/**
	 * Starts from Mob.m_21552_ and overrides two attributes with 0 and 20.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		return builder;
	}
}
