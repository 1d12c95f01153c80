// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** A flat world: the ground's top is at y 64, and there are no other blocks. */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>();
	public static final double GROUND = 64;
	public final Random f_46441_ = new Random();
	private final boolean clientSide;
	private final List<Entity> entities = new ArrayList<>();

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	@Override
	public boolean m_5776_() {
		return clientSide;
	}

	@Override
	public MinecraftServer m_142572_() {
		return null;
	}

	public Random m_5822_() {
		return f_46441_;
	}

	public synchronized List<Entity> entities() {
		return new ArrayList<>(entities);
	}

	/**
	 * Always adds the entity and returns true, even when it is already listed; Minecraft's server
	 * level returns false and skips an entity whose UUID it already holds.
	 */
	public synchronized boolean m_7967_(Entity entity) {
		entities.add(entity);
		return true;
	}

	public synchronized void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public Entity entityById(int id) {
		for (Entity e : entities())
			if (e.m_19879_() == id)
				return e;
		return null;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : entities())
			if (type.isInstance(e) && !e.m_146910_() && e.m_20191_().m_82381_(area) && filter.test(type.cast(e)))
				found.add(type.cast(e));
		return found;
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public abstract void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch);

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}
}
