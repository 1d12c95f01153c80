/*
 * Arrow-based projectile that shows REVOLVER_BULLET as its item and discards itself once f_36703_
 * is set. shoot creates it from the shooter, aims it along entity.m_20252_(1) at power*2, sets
 * damage, adds it to the world and plays the explode sound at the shooter.
 */
package dev.zalberex.hpw.entity;

import dev.zalberex.hpw.init.HpwModEntities;
import dev.zalberex.hpw.init.HpwModItems;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RevolverEntity extends AbstractArrow implements ItemSupplier {
	public RevolverEntity(EntityType<? extends RevolverEntity> type, Level world) {
		super(type, world);
	}

	public RevolverEntity(EntityType<? extends RevolverEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public ItemStack m_7846_() {
		return new ItemStack(HpwModItems.REVOLVER_BULLET.get());
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Evaluated after the base tick, so removal happens within the tick that set the flag.
		if (this.f_36703_)
			this.m_146870_();
	}

	public static RevolverEntity shoot(Level world, LivingEntity entity, Random random, float power, double damage) {
		RevolverEntity entityarrow = new RevolverEntity(HpwModEntities.REVOLVER.get(), entity, world);
		// The last argument is 0 and the speed scale is double the power passed in, so power 1.5
		// gives 3.
		entityarrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, power * 2, 0);
		entityarrow.m_36781_(damage);
		world.m_7967_(entityarrow);
		// Pitch is 1/(nextFloat*0.5+1) + power/2. For power 2 that is 2.0 when nextFloat is 0 and
		// about 1.67 as nextFloat nears 1.
		world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
				SoundSource.PLAYERS, 1, 1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}
}
