/*
 * Declares the blood particle type in a DeferredRegister for the hpw namespace. It is built as a
 * SimpleParticleType, which is what lets HpwModParticles cast it when attaching its client
 * factory.
 */
package dev.zalberex.hpw.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HpwModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister
			.create(ForgeRegistries.PARTICLE_TYPES, "hpw");
	public static final RegistryObject<ParticleType<?>> BLOOD = REGISTRY.register("blood",
			() -> new SimpleParticleType(false));
}
