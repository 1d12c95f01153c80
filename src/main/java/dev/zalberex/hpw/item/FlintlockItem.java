/*
 * Hold-to-fire gun item. Right-click starts using the item and reports SUCCESS. In m_5551_ the
 * server checks FlintlockCanUseRangedItemProcedure and, if it passes, fires a FlintlockEntity at
 * power 3 with damage 2 that cannot be picked up, then runs FlintlockRangedItemUsedProcedure.
 */
package dev.zalberex.hpw.item;

import dev.zalberex.hpw.entity.FlintlockEntity;
import dev.zalberex.hpw.init.HpwModTabs;
import dev.zalberex.hpw.procedures.FlintlockCanUseRangedItemProcedure;
import dev.zalberex.hpw.procedures.FlintlockRangedItemUsedProcedure;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FlintlockItem extends Item {
	public FlintlockItem() {
		super(new Item.Properties().m_41491_(HpwModTabs.TAB_MUSKETEERS));
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		return 72000;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		entity.m_6672_(hand);
		// No condition is checked here. Any gating happens only later in m_5551_.
		return new InteractionResultHolder<>(InteractionResult.SUCCESS, entity.m_21120_(hand));
	}

	@Override
	public void m_5551_(ItemStack itemstack, Level world, LivingEntity entityLiving, int timeLeft) {
		// Only a ServerPlayer on the server can fire, so the client runs nothing here and
		// non-player users never shoot. timeLeft is ignored, so how long the item was held does
		// not change the shot.
		if (!world.m_5776_() && entityLiving instanceof ServerPlayer entity) {
			double x = entity.m_20185_();
			double y = entity.m_20186_();
			double z = entity.m_20189_();
			if (FlintlockCanUseRangedItemProcedure.execute(world, x, y, z, entity)) {
				FlintlockEntity entityarrow = FlintlockEntity.shoot(world, entity, world.m_5822_(), 3f, 2);
				// DISALLOWED stops the projectile from being collected as an item.
				entityarrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
				// Runs only after a successful shot, with the position read before firing.
				FlintlockRangedItemUsedProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}
