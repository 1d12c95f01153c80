/*
 * Arrow-based projectile fired by FlintlockItem. shoot creates it from the shooter, aims it along
 * entity.m_20252_(1) with power*2 and 0 as the last m_6686_ arguments, sets its damage, spawns it,
 * and plays the generic explode sound. Each tick the entity discards itself once f_36703_ is set.
 */
package dev.zalberex.hpw.entity;

import dev.zalberex.hpw.init.HpwModEntities;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class FlintlockEntity extends AbstractArrow implements ItemSupplier {
	public FlintlockEntity(EntityType<? extends FlintlockEntity> type, Level world) {
		super(type, world);
	}

	public FlintlockEntity(EntityType<? extends FlintlockEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public ItemStack m_7846_() {
		// Reports the vanilla Items.f_42749_ stack rather than a mod item.
		return new ItemStack(Items.f_42749_);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// The flag is checked after super has run the tick, so once it is set the entity is
		// removed in that same tick.
		if (this.f_36703_)
			this.m_146870_();
	}

	public static FlintlockEntity shoot(Level world, LivingEntity entity, Random random, float power, double damage) {
		FlintlockEntity entityarrow = new FlintlockEntity(HpwModEntities.FLINTLOCK.get(), entity, world);
		// m_20252_(1) is called three times, once for each component.
		entityarrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, power * 2, 0);
		entityarrow.m_36781_(damage);
		world.m_7967_(entityarrow);
		// Pitch is 1/(nextFloat*0.5+1) + power/2. At FlintlockItem's power 3 this runs from 2.5
		// when nextFloat is 0 down to about 2.17 as nextFloat nears 1.
		world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
				SoundSource.PLAYERS, 1, 1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}
}
