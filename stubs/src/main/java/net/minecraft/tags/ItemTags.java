// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Item tags are read from data/<namespace>/tags/items/<path>.json on the class path. */
public class ItemTags {
	private static final Map<ResourceLocation, Set<ResourceLocation>> LOADED = new HashMap<>();

	public static TagKey<Item> create(ResourceLocation name) {
		return new TagKey<>(name);
	}

	public static boolean contains(TagKey<Item> tag, Item item) {
		return item.getRegistryName() != null && members(tag.f_203868_()).contains(item.getRegistryName());
	}

	private static synchronized Set<ResourceLocation> members(ResourceLocation tag) {
		Set<ResourceLocation> members = LOADED.get(tag);
		if (members != null)
			return members;
		members = new HashSet<>();
		LOADED.put(tag, members);
		String path = "data/" + tag.m_135827_() + "/tags/items/" + tag.m_135815_() + ".json";
		try (InputStream in = ItemTags.class.getClassLoader().getResourceAsStream(path)) {
			if (in != null) {
				JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				for (JsonElement value : json.getAsJsonArray("values")) {
					// Object entries with an id and a required flag, which the game accepts, fail
					// here.
					String id = value.getAsString();
					// A missing nested tag adds nothing here, where the game's loader fails the
					// tag.
					if (id.startsWith("#"))
						members.addAll(members(new ResourceLocation(id.substring(1))));
					else
						members.add(new ResourceLocation(id));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return members;
	}
}
