// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.world.level.storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** Each saved data is the file data/<name>.dat in the world's folder. */
public class DimensionDataStorage {
	private final Path dataFolder;
	private final Map<String, SavedData> cache = new HashMap<>();

	public DimensionDataStorage(Path dataFolder) {
		this.dataFolder = dataFolder;
	}

	@SuppressWarnings("unchecked")
	public synchronized <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		SavedData data = cache.get(name);
		if (data == null) {
			Path file = dataFolder.resolve(name + ".dat");
			if (Files.exists(file)) {
				try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
					data = load.apply(CompoundTag.read(in));
				} catch (IOException e) {
					// Read failures throw here; Minecraft logs them and creates fresh data.
					throw new UncheckedIOException(e);
				}
			} else {
				data = create.get();
			}
			cache.put(name, data);
		}
		return (T) data;
	}

	public synchronized void save() {
		cache.forEach((name, data) -> {
			if (!data.m_77764_())
				return;
			try {
				Files.createDirectories(dataFolder);
				try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(dataFolder.resolve(name + ".dat")))) {
					// Writes the bare tag uncompressed; Minecraft gzips it under a data key.
					data.m_7176_(new CompoundTag()).write(out);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			data.clearDirty();
		});
	}
}
