// Stand-in for Minecraft 1.18.2: a plain replacement of the game's launcher, reading one player input a line.
package net.minecraft.client.main;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Starts the game with the mods on the class path, then maps each typed line to a player input. */
public class Main {
	private static final String HELP = """
			inputs: hold ITEM [COUNT] | give ITEM [COUNT] | stand X Y Z [YAW [PITCH]] | use | release | swing
			        click SLOT [right] | button N | close | press KEY | unpress KEY (KEY: up down left right)
			        summon ENTITY X Y Z [YAW [PITCH]] | interact ID | tick [N] | /COMMAND | inventory | frame | tabs | help | quit""";
	private static final Map<String, Integer> KEYS = Map.of("right", 262, "left", 263, "down", 264, "up", 265);

	public static void main(String[] args) throws Exception {
		// Unlike the game's launcher, which parses named options and opens a window, this takes
		// one optional argument, the game directory, which is run when absent.
		Minecraft mc = Minecraft.start(Path.of(args.length > 0 ? args[0] : "run"), "Player");
		System.out.println("Game started; player Player at 0 64 0. Type help for the inputs.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			if (line.isBlank())
				continue;
			int before = mc.shown.size();
			try {
				String answer = run(mc, line.trim(), line.trim().split("\\s+"));
				if (answer != null)
					System.out.println(answer);
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				System.out.println("bad input: " + line + " (type help)");
			}
			mc.shown.subList(before, mc.shown.size()).forEach(s -> System.out.println("  " + s));
			System.out.println(status(mc));
		}
		mc.stop();
	}

	private static String run(Minecraft mc, String line, String[] w) {
		if (line.startsWith("/")) {
			mc.command(line);
			return null;
		}
		switch (w[0]) {
			case "hold", "give" -> {
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(w[1]));
				if (item == null || !ForgeRegistries.ITEMS.containsKey(new ResourceLocation(w[1])))
					return "no such item: " + w[1];
				ItemStack stack = new ItemStack(item, w.length > 2 ? Integer.parseInt(w[2]) : 1);
				if (w[0].equals("hold"))
					mc.serverPlayer().m_150109_().m_6836_(mc.serverPlayer().m_150109_().f_35977_, stack);
				else
					mc.serverPlayer().m_150109_().m_36054_(stack);
				mc.syncFromServer();
			}
			case "stand" -> mc.stand(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), w.length > 4 ? Float.parseFloat(w[4]) : 0,
					w.length > 5 ? Float.parseFloat(w[5]) : 0);
			case "use" -> mc.useItem();
			case "release" -> mc.releaseUseItem();
			case "swing" -> mc.swing();
			case "click" -> {
				if (Integer.parseInt(w[1]) >= mc.f_91074_.f_36096_.f_38839_.size())
					return "no slot " + w[1];
				mc.clickSlot(Integer.parseInt(w[1]), w.length > 2 && w[2].equals("right") ? 1 : 0);
			}
			case "button" -> {
				if (mc.f_91080_ == null || Integer.parseInt(w[1]) >= mc.f_91080_.buttons.size())
					return "no button " + w[1];
				mc.pressButton(Integer.parseInt(w[1]));
			}
			case "close" -> mc.closeScreen();
			case "press", "unpress" -> {
				if (!KEYS.containsKey(w[1]))
					return "no such key: " + w[1];
				mc.key(KEYS.get(w[1]), w[0].equals("press") ? 1 : 0);
			}
			case "summon" -> {
				EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(w[1]));
				if (type == null)
					return "no such entity: " + w[1];
				Entity entity = type.m_20615_(mc.server().m_129783_());
				entity.m_6034_(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
				entity.m_146922_(w.length > 5 ? Float.parseFloat(w[5]) : 0);
				entity.m_146926_(w.length > 6 ? Float.parseFloat(w[6]) : 0);
				if (entity instanceof LivingEntity living)
					living.f_20885_ = living.f_20883_ = entity.m_146908_();
				mc.server().m_129783_().m_7967_(entity);
				mc.syncFromServer();
				return "summoned " + w[1] + " with id " + entity.m_19879_();
			}
			case "interact" -> {
				if (!mc.interact(Integer.parseInt(w[1])))
					return "no entity with id " + w[1];
			}
			case "tick" -> {
				for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--)
					mc.tick();
			}
			case "inventory" -> {
				StringBuilder s = new StringBuilder("inventory:");
				for (int i = 0; i < mc.f_91074_.m_150109_().m_6643_(); i++)
					if (!mc.f_91074_.m_150109_().m_8020_(i).m_41619_())
						s.append(" [").append(i).append("] ").append(mc.f_91074_.m_150109_().m_8020_(i));
				return s.toString();
			}
			case "frame" -> {
				mc.render();
				return String.join("\n", mc.rendered);
			}
			case "tabs" -> {
				StringBuilder s = new StringBuilder();
				for (CreativeModeTab tab : CreativeModeTab.TABS)
					s.append("tab ").append(tab.getLabel()).append(", icon ").append(tab.m_40787_()).append(": ").append(tab.items()).append('\n');
				return s.toString().trim();
			}
			case "help" -> {
				return HELP;
			}
			default -> {
				return "unknown input: " + w[0] + " (type help)";
			}
		}
		return null;
	}

	/** The held item, the open screen with its filled slots, the text drawn this frame, the animation playing. */
	private static String status(Minecraft mc) {
		mc.render();
		StringBuilder s = new StringBuilder("held: ").append(mc.f_91074_.m_21205_()).append(" | at ")
				.append(Minecraft.position(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_()));
		Screen screen = mc.f_91080_;
		if (screen != null) {
			s.append("\nscreen: ").append(screen.m_96636_().getString()).append(", slots:");
			for (int i = 0; i < mc.f_91074_.f_36096_.f_38839_.size(); i++)
				if (!mc.f_91074_.f_36096_.f_38839_.get(i).m_7993_().m_41619_())
					s.append(" [").append(i).append("] ").append(mc.f_91074_.f_36096_.f_38839_.get(i).m_7993_());
		}
		if (!mc.drawn.isEmpty())
			s.append("\ndrawn: ").append(String.join(" | ", mc.drawn));
		PlayerAnimationAccess.getPlayerAssociatedData(mc.f_91074_).layers().forEach((id, layer) -> {
			if (layer instanceof ModifierLayer<?> modifier && modifier.getAnimation() instanceof KeyframeAnimationPlayer playing)
				s.append("\nanimation ").append(id).append(": ").append(playing.getData().extraData().get("name"));
		});
		return s.toString();
	}
}
