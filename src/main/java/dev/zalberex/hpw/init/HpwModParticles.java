/*
 * Binds the BLOOD particle type to BloodParticle::provider while particle factories are registered
 * on the client, so particles of that type are created through the provider.
 */
package dev.zalberex.hpw.init;

import dev.zalberex.hpw.client.particle.BloodParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HpwModParticles {
	@SubscribeEvent
	public static void registerParticles(ParticleFactoryRegisterEvent event) {
		// The cast holds because HpwModParticleTypes constructs BLOOD as a SimpleParticleType.
		// get() needs that registry filled before this event fires.
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) HpwModParticleTypes.BLOOD.get(),
				BloodParticle::provider);
	}
}
