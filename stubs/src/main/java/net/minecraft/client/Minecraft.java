// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * The client, with the integrated server in the same process: one player, a ServerPlayer on the
 * server and a LocalPlayer on the client. Each player input runs on the client, then on the
 * server, and the server's state is then sent back to the client. What a person would see or hear
 * is kept in shown, chat, drawn (this frame's text) and rendered (this frame's model parts).
 */
public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public final ParticleEngine f_91061_ = new ParticleEngine();
	public final Font f_91062_ = new Font();
	private final Window window = new Window();
	private MinecraftServer server;
	private ServerPlayer serverPlayer;
	private final Map<Object, EntityRenderer<Entity>> renderers = new HashMap<>();
	public final List<String> shown = new ArrayList<>();
	public final List<String> chat = new ArrayList<>();
	public final List<String> drawn = new ArrayList<>();
	public final List<String> rendered = new ArrayList<>();

	/**
	 * Gives null until start has run, whereas the game sets the instance when its client is built.
	 */
	public static Minecraft m_91087_() {
		return instance;
	}

	/**
	 * Starts the client (one a process, as the game has), loads the mods (once), starts the server
	 * on the world in the game folder and logs the player in.
	 */
	public static Minecraft start(Path gameDir, String playerName) {
		if (instance == null)
			instance = new Minecraft();
		ModLoader.loadMods();
		instance.f_91080_ = null;
		instance.f_91061_.particles.clear();
		instance.shown.clear();
		instance.chat.clear();
		instance.server = new MinecraftServer(gameDir.resolve("saves").resolve("world"));
		instance.f_91073_ = new ClientLevel();
		instance.serverPlayer = new ServerPlayer(instance.server.m_129783_(), playerName);
		instance.f_91074_ = new LocalPlayer(instance.f_91073_, playerName);
		instance.f_91073_.m_7967_(instance.f_91074_);
		instance.stand(0, 64, 0, 0, 0);
		instance.server.logIn(instance.serverPlayer);
		instance.syncFromServer();
		return instance;
	}

	public void stop() {
		server.save();
	}

	public MinecraftServer server() {
		return server;
	}

	public ServerPlayer serverPlayer() {
		return serverPlayer;
	}

	public Player clientTwin(Player serverSide) {
		return serverSide == serverPlayer ? f_91074_ : null;
	}

	public Player serverTwin(Player clientSide) {
		return clientSide == f_91074_ ? serverPlayer : null;
	}

	public void m_91152_(Screen screen) {
		this.f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
	}

	public void show(String line) {
		shown.add(line);
	}

	public void chat(String line) {
		chat.add(line);
		show("chat: " + line);
	}

	public void hear(SoundEvent sound, SoundSource source, double x, double y, double z, float pitch) {
		show("sound: " + sound.m_11660_().m_135815_() + " (" + source.name().toLowerCase(Locale.ROOT) + ", pitch " + pitch + ") at " + position(x, y, z));
	}

	public static String position(double x, double y, double z) {
		return String.format(Locale.ROOT, "%.1f %.1f %.1f", x, y, z);
	}

	// --- player inputs ---

	public void stand(double x, double y, double z, float yaw, float pitch) {
		for (Player p : new Player[] {serverPlayer, f_91074_}) {
			p.m_6034_(x, y, z);
			p.m_146922_(yaw);
			p.m_146926_(pitch);
			p.f_20885_ = yaw;
			p.f_20883_ = yaw;
		}
	}

	public void useItem() {
		for (Player p : new Player[] {f_91074_, serverPlayer}) {
			ItemStack held = p.m_21205_();
			ItemStack result = held.m_41682_(p.f_19853_, p, InteractionHand.MAIN_HAND).m_19095_();
			if (result != held)
				p.m_21008_(InteractionHand.MAIN_HAND, result);
		}
		syncFromServer();
	}

	public void releaseUseItem() {
		f_91074_.m_21253_();
		serverPlayer.m_21253_();
		syncFromServer();
	}

	public void swing() {
		f_91074_.m_6674_(InteractionHand.MAIN_HAND);
		serverPlayer.m_6674_(InteractionHand.MAIN_HAND);
		syncFromServer();
	}

	/** A right-click on an entity, given by its id. */
	public boolean interact(int entityId) {
		Entity client = f_91073_.entityById(entityId), onServer = server.m_129783_().entityById(entityId);
		if (client == null || onServer == null)
			return false;
		client.m_6096_(f_91074_, InteractionHand.MAIN_HAND);
		onServer.m_6096_(serverPlayer, InteractionHand.MAIN_HAND);
		syncFromServer();
		return true;
	}

	public void clickSlot(int slot, int button) {
		f_91074_.f_36096_.clicked(slot, button, f_91074_);
		serverPlayer.f_36096_.clicked(slot, button, serverPlayer);
		syncFromServer();
	}

	public void pressButton(int index) {
		f_91080_.buttons.get(index).onPress();
		syncFromServer();
	}

	public void closeScreen() {
		f_91074_.m_6915_();
		syncFromServer();
	}

	/**
	 * Only posts the Forge event; the game's keyboard handler also marks the matching key mapping
	 * pressed, which does not happen here.
	 */
	public void key(int key, int action) {
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, action));
		syncFromServer();
	}

	public void command(String command) {
		server.runCommand(command);
		syncFromServer();
	}

	/** One game tick: the client's player, then the server, then a frame is drawn. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, f_91074_));
		// Only the local player ticks on the client; the game also ticks every other entity of the
		// client level each tick.
		f_91074_.m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, f_91074_));
		f_91061_.tick();
		server.tick();
		syncFromServer();
		render();
	}

	// --- what the server sends to the client ---

	/** The inventory, the open menu and every other entity as the server has them. */
	public void syncFromServer() {
		// Copies server state straight onto the client objects at once, where the game sends
		// packets; the local player's position is overwritten from the server too, which the game
		// does only on a teleport or correction.
		for (int i = 0; i < serverPlayer.m_150109_().m_6643_(); i++)
			f_91074_.m_150109_().m_6836_(i, serverPlayer.m_150109_().m_8020_(i).m_41777_());
		f_91074_.m_150109_().offhand = serverPlayer.m_150109_().offhand.m_41777_();
		f_91074_.m_6034_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
		if (serverPlayer.f_36096_ != serverPlayer.f_36095_)
			syncMenu(serverPlayer.f_36096_, f_91074_.f_36096_);
		for (Entity onServer : server.m_129783_().entities()) {
			if (onServer instanceof Player)
				continue;
			Entity client = f_91073_.entityById(onServer.m_19879_());
			if (onServer.m_146910_()) {
				if (client != null)
					f_91073_.removeEntity(client);
				continue;
			}
			if (client == null) {
				client = onServer.m_6095_().m_20615_(f_91073_);
				client.m_20234_(onServer.m_19879_());
				f_91073_.m_7967_(client);
			}
			client.m_6034_(onServer.m_20185_(), onServer.m_20186_(), onServer.m_20189_());
			client.m_146922_(onServer.m_146908_());
			client.m_146926_(onServer.m_146909_());
			client.m_20256_(onServer.m_20184_());
			if (onServer instanceof LivingEntity s && client instanceof LivingEntity c) {
				c.f_20885_ = s.f_20885_;
				c.f_20883_ = s.f_20883_;
			}
		}
		for (Entity client : f_91073_.entities())
			if (!(client instanceof Player) && server.m_129783_().entityById(client.m_19879_()) == null)
				f_91073_.removeEntity(client);
	}

	public void syncMenu(AbstractContainerMenu onServer, AbstractContainerMenu client) {
		if (f_91074_.f_36096_ != client || client.m_6772_() != onServer.m_6772_())
			return;
		for (int i = 0; i < onServer.f_38839_.size(); i++)
			client.f_38839_.get(i).m_5852_(onServer.f_38839_.get(i).m_7993_().m_41777_());
		client.m_142503_(onServer.m_142621_().m_41777_());
	}

	// --- drawing ---

	/** A frame: the game overlay, the open screen, then each entity through its registered renderer. */
	@SuppressWarnings("unchecked")
	public void render() {
		drawn.clear();
		rendered.clear();
		PoseStack poseStack = new PoseStack();
		// Only the Pre event for ALL is posted; the game also posts a Post event after the
		// overlay, so Post handlers never run here.
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(poseStack, window, RenderGameOverlayEvent.ElementType.ALL));
		if (f_91080_ != null)
			f_91080_.m_6305_(poseStack, 0, 0, 0);
		for (Entity entity : f_91073_.entities()) {
			EntityRendererProvider<Entity> provider = (EntityRendererProvider<Entity>) EntityRenderersEvent.RENDERERS.get(entity.m_6095_());
			if (provider == null)
				continue;
			EntityRenderer<Entity> renderer = renderers.computeIfAbsent(entity.m_6095_(),
					t -> provider.m_174009_(new EntityRendererProvider.Context(EntityRenderersEvent.LAYERS)));
			String who = entity.m_6095_().getRegistryName() + "#" + entity.m_19879_();
			// Passes a fixed light value and a partial tick of 0, where the game works out both
			// for each entity and frame.
			renderer.m_7392_(entity, entity.m_146908_(), 0, poseStack,
					(name, xRot, yRot, cubes) -> rendered.add(String.format(Locale.ROOT, "%s %s (%d cubes) xRot %.3f yRot %.3f", who, name, cubes, xRot, yRot)), 15728880);
		}
	}
}
