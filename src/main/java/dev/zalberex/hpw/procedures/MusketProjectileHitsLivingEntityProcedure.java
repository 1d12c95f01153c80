/*
 * Applies a musket hit to the struck entity: fixed damage if it is living, then a burst of blood
 * particles at its position.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModParticleTypes;

import java.util.Random;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class MusketProjectileHitsLivingEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A new DamageSource with the id text "Shot With A Musket", modified by m_19380_, is built
		// on each hit, and the amount is always 17.
		if (entity instanceof LivingEntity _entity)
			_entity.m_6469_(new DamageSource("Shot With A Musket").m_19380_(), 17);
		// Particles are sent only when the world is a ServerLevel. The count is drawn between 10
		// and 30 from a new Random, the spread is 0.3 on each axis (0.6 / 2) and the speed is 0.4.
		if (world instanceof ServerLevel _level)
			_level.m_8767_((SimpleParticleType) HpwModParticleTypes.BLOOD.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
					Mth.m_14072_(new Random(), 10, 30), (0.6 / 2), (0.6 / 2), (0.6 / 2), 0.4);
	}
}
