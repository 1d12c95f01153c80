// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

/** Makes each particle through the provider registered for its type, and ticks the live ones. */
public class ParticleEngine {
	private final Map<ParticleType<?>, SpriteParticleRegistration<?>> registrations = new HashMap<>();
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	public final List<Particle> particles = new ArrayList<>();
	private final Random random = new Random();

	public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		registrations.put(type, registration);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleType<?> type = options.m_6012_();
		// The game builds a provider when its type is registered and reloads sprites with
		// resources; this stub builds it on the first particle of that type and reads the sprite
		// list from the class path once.
		ParticleProvider provider = providers.computeIfAbsent(type, t -> registrations.containsKey(t) ? registrations.get(t).m_107419_(sprites(t.getRegistryName())) : null);
		// Where no provider is registered, the game's engine makes no particle and returns null;
		// this stub adds a plain Particle instead.
		Particle particle = provider != null ? provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xSpeed, ySpeed, zSpeed)
				: new Particle(Minecraft.m_91087_().f_91073_, x, y, z);
		particles.add(particle);
		return particle;
	}

	/** The particle packet: count particles spread by the deltas, or one moving along them when count is 0. */
	public void burst(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		if (count == 0) {
			m_107370_(options, x, y, z, dx * speed, dy * speed, dz * speed);
		}
		for (int i = 0; i < count; i++)
			m_107370_(options, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz, random.nextGaussian() * speed,
					random.nextGaussian() * speed, random.nextGaussian() * speed);
		Minecraft.m_91087_().show("particles: " + count + " " + options.m_6012_().getRegistryName() + " at " + Minecraft.position(x, y, z)
				+ (registrations.containsKey(options.m_6012_()) ? " made by " + particles.get(particles.size() - 1).getClass().getSimpleName() : ""));
	}

	public void tick() {
		particles.forEach(Particle::m_5989_);
		particles.removeIf(p -> !p.m_107276_());
	}

	private static SpriteSet sprites(ResourceLocation type) {
		List<ResourceLocation> textures = new ArrayList<>();
		String path = "assets/" + type.m_135827_() + "/particles/" + type.m_135815_() + ".json";
		try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(path)) {
			if (in != null)
				for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures"))
					textures.add(new ResourceLocation(texture.getAsString()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new SpriteSet(textures);
	}

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> m_107419_(SpriteSet sprites);
	}
}
