/*
 * Holds the mod's shared state in two scopes and keeps clients in step with it. MapVariables is
 * world-wide saved data stored under hpw_mapvars. On the server it always comes from one fixed
 * level; clients read a static copy that SavedDataSyncMessage replaces. PlayerVariables is a
 * capability attached to every Player, holding cannon, loading and weapon flags.
 * syncPlayerVariables pushes a change to its owner as a PlayerVariablesSyncMessage, whose handler
 * copies each field into the local player's capability. At login the server sends the player both
 * their own variables and the world data.
 */
package dev.zalberex.hpw.network;

import dev.zalberex.hpw.HpwMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HpwModVariables {
	/**
	 * Registers both sync message types on the mod channel; the sends in this class depend on that
	 * registration.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		HpwMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		HpwMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registering PlayerVariables lets PLAYER_VARIABLES_CAPABILITY below resolve to a real
		// capability.
		event.register(PlayerVariables.class);
	}

	/**
	 * Default-bus listeners that push state to a player as they log in.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// If the capability is missing, orElse supplies a fresh default PlayerVariables, so
			// the player is sent defaults rather than nothing.
			if (!event.getPlayer().f_19853_.m_5776_())
				event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())
						.syncPlayerVariables(event.getPlayer());
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getPlayer().f_19853_.m_5776_()) {
				SavedData mapdata = MapVariables.get(event.getPlayer().f_19853_);
				// Sent with type 0 to the player who logged in only. Other players are not resent
				// the world data here.
				if (mapdata != null)
					HpwMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getPlayer()), new SavedDataSyncMessage(0, mapdata));
			}
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "hpw_mapvars";
		/**
		 * World-wide flags. Each is saved and synced under a key spelled exactly like its field.
		 */
		public boolean requirereload = false;
		public boolean ForceLoad = false;
		public boolean sendreloadwarning = false;

		/**
		 * Loader used by get(): starts from default data, then overwrites every flag from the tag.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			requirereload = nbt.m_128471_("requirereload");
			ForceLoad = nbt.m_128471_("ForceLoad");
			sendreloadwarning = nbt.m_128471_("sendreloadwarning");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("requirereload", requirereload);
			nbt.m_128379_("ForceLoad", ForceLoad);
			nbt.m_128379_("sendreloadwarning", sendreloadwarning);
			return nbt;
		}

		/**
		 * Call after changing a flag. m_77762_ runs on this data first. Then, on a Level whose
		 * m_5776_ is false, the whole object is broadcast to every connected player.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				HpwMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		/**
		 * Client-side copy. It starts as defaults and is replaced wholesale by each incoming
		 * SavedDataSyncMessage, so a reference kept to an older copy stops updating.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// Any server accessor resolves to the data of the one level Level.f_46428_, whichever
			// level was passed. That data is loaded with load(), or created with
			// MapVariables::new, under DATA_NAME.
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_142572_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				// Every other accessor, client levels included, gets the static clientSide
				// instance.
				return clientSide;
			}
		}
	}

	/**
	 * Carries a MapVariables snapshot as an int type followed by a compound tag.
	 */
	public static class SavedDataSyncMessage {
		public int type;
		public SavedData data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			// Decoding always builds a MapVariables, whatever SavedData subclass was encoded.
			this.data = new MapVariables();
			((MapVariables) this.data).read(buffer.m_130260_());
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			// Encodes through m_7176_, the same method used for saving, so the keys line up with
			// read() on decode.
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Applied only where the receiving side is not the server. The type field is never
				// inspected, and the decoded object itself becomes clientSide.
				if (!context.getDirection().getReceptionSide().isServer())
					MapVariables.clientSide = (MapVariables) message.data;
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Compared by identity in getCapability below; it becomes usable once PlayerVariables is
	 * registered above.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only Player entities get this capability, under the id hpw:player_variables.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("hpw", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The lazy holder always returns the same playerVariables object, so every lookup on one
		 * player shares one instance.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Checks the capability by reference; any other capability yields empty, and the side
			// argument is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	/**
	 * Per-player state. Every field must also appear in writeNBT, readNBT and the copy in
	 * PlayerVariablesSyncMessage.handler, or its value will not reach the client.
	 */
	public static class PlayerVariables {
		public boolean WieldingCannon = false;
		public boolean CannonUp = false;
		public boolean CannonRight = false;
		public boolean CannonDown = false;
		public boolean CannonLeft = false;
		public double CannonPitch = 0;
		public double CannonYaw = 0;
		public boolean CannonLoaded = false;
		public double LoadingX = 0;
		public double LoadingZ = 0;
		public boolean slot0 = false;
		public boolean slot1 = false;
		public boolean slot2 = false;
		public boolean slot3 = false;
		public boolean slot4 = false;
		public boolean chamber1 = false;
		public boolean chamber2 = false;
		public boolean chamber3 = false;
		public boolean chamber4 = false;
		public boolean loaded = false;
		public double ammoremaining = 0;
		public double ramroduses = 0;
		/**
		 * canmovewithgun is the only field that starts as true.
		 */
		public boolean canmovewithgun = true;
		public boolean smoothingAnim = false;
		public boolean holdingpistol = false;
		public boolean holdingrifle = false;
		public boolean holdingshotgun = false;
		public boolean pistolweaponequipped = false;
		public boolean pistolitemequipped = false;

		/**
		 * Sends the whole object to its own player only. Entities that are not a ServerPlayer are
		 * skipped, so calling this on the client sends nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				HpwMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Builds a fresh tag with one entry per field, keyed by the field's exact name.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128379_("WieldingCannon", WieldingCannon);
			nbt.m_128379_("CannonUp", CannonUp);
			nbt.m_128379_("CannonRight", CannonRight);
			nbt.m_128379_("CannonDown", CannonDown);
			nbt.m_128379_("CannonLeft", CannonLeft);
			nbt.m_128347_("CannonPitch", CannonPitch);
			nbt.m_128347_("CannonYaw", CannonYaw);
			nbt.m_128379_("CannonLoaded", CannonLoaded);
			nbt.m_128347_("LoadingX", LoadingX);
			nbt.m_128347_("LoadingZ", LoadingZ);
			nbt.m_128379_("slot0", slot0);
			nbt.m_128379_("slot1", slot1);
			nbt.m_128379_("slot2", slot2);
			nbt.m_128379_("slot3", slot3);
			nbt.m_128379_("slot4", slot4);
			nbt.m_128379_("chamber1", chamber1);
			nbt.m_128379_("chamber2", chamber2);
			nbt.m_128379_("chamber3", chamber3);
			nbt.m_128379_("chamber4", chamber4);
			nbt.m_128379_("loaded", loaded);
			nbt.m_128347_("ammoremaining", ammoremaining);
			nbt.m_128347_("ramroduses", ramroduses);
			nbt.m_128379_("canmovewithgun", canmovewithgun);
			nbt.m_128379_("smoothingAnim", smoothingAnim);
			nbt.m_128379_("holdingpistol", holdingpistol);
			nbt.m_128379_("holdingrifle", holdingrifle);
			nbt.m_128379_("holdingshotgun", holdingshotgun);
			nbt.m_128379_("pistolweaponequipped", pistolweaponequipped);
			nbt.m_128379_("pistolitemequipped", pistolitemequipped);
			return nbt;
		}

		public void readNBT(Tag Tag) {
			// Casts without a check, so the argument must be a CompoundTag such as the one
			// writeNBT returns.
			CompoundTag nbt = (CompoundTag) Tag;
			WieldingCannon = nbt.m_128471_("WieldingCannon");
			CannonUp = nbt.m_128471_("CannonUp");
			CannonRight = nbt.m_128471_("CannonRight");
			CannonDown = nbt.m_128471_("CannonDown");
			CannonLeft = nbt.m_128471_("CannonLeft");
			CannonPitch = nbt.m_128459_("CannonPitch");
			CannonYaw = nbt.m_128459_("CannonYaw");
			CannonLoaded = nbt.m_128471_("CannonLoaded");
			LoadingX = nbt.m_128459_("LoadingX");
			LoadingZ = nbt.m_128459_("LoadingZ");
			slot0 = nbt.m_128471_("slot0");
			slot1 = nbt.m_128471_("slot1");
			slot2 = nbt.m_128471_("slot2");
			slot3 = nbt.m_128471_("slot3");
			slot4 = nbt.m_128471_("slot4");
			chamber1 = nbt.m_128471_("chamber1");
			chamber2 = nbt.m_128471_("chamber2");
			chamber3 = nbt.m_128471_("chamber3");
			chamber4 = nbt.m_128471_("chamber4");
			loaded = nbt.m_128471_("loaded");
			ammoremaining = nbt.m_128459_("ammoremaining");
			ramroduses = nbt.m_128459_("ramroduses");
			canmovewithgun = nbt.m_128471_("canmovewithgun");
			smoothingAnim = nbt.m_128471_("smoothingAnim");
			holdingpistol = nbt.m_128471_("holdingpistol");
			holdingrifle = nbt.m_128471_("holdingrifle");
			holdingshotgun = nbt.m_128471_("holdingshotgun");
			pistolweaponequipped = nbt.m_128471_("pistolweaponequipped");
			pistolitemequipped = nbt.m_128471_("pistolitemequipped");
		}
	}

	/**
	 * Carries a full PlayerVariables snapshot as one compound tag.
	 */
	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// Decoding fills a separate object; the handler then copies its fields into the
			// player's live capability.
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// The cast holds because writeNBT always builds and returns a CompoundTag.
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Runs only where the receiver is not the server. It always targets the local
				// player from Minecraft.m_91087_(), never a player named in the message.
				if (!context.getDirection().getReceptionSide().isServer()) {
					// If that player lacks the capability, the fields are copied into a throwaway
					// default and go nowhere.
					PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerVariables());
					// Copying field by field keeps the existing capability object, so code already
					// holding it sees the new values.
					variables.WieldingCannon = message.data.WieldingCannon;
					variables.CannonUp = message.data.CannonUp;
					variables.CannonRight = message.data.CannonRight;
					variables.CannonDown = message.data.CannonDown;
					variables.CannonLeft = message.data.CannonLeft;
					variables.CannonPitch = message.data.CannonPitch;
					variables.CannonYaw = message.data.CannonYaw;
					variables.CannonLoaded = message.data.CannonLoaded;
					variables.LoadingX = message.data.LoadingX;
					variables.LoadingZ = message.data.LoadingZ;
					variables.slot0 = message.data.slot0;
					variables.slot1 = message.data.slot1;
					variables.slot2 = message.data.slot2;
					variables.slot3 = message.data.slot3;
					variables.slot4 = message.data.slot4;
					variables.chamber1 = message.data.chamber1;
					variables.chamber2 = message.data.chamber2;
					variables.chamber3 = message.data.chamber3;
					variables.chamber4 = message.data.chamber4;
					variables.loaded = message.data.loaded;
					variables.ammoremaining = message.data.ammoremaining;
					variables.ramroduses = message.data.ramroduses;
					variables.canmovewithgun = message.data.canmovewithgun;
					variables.smoothingAnim = message.data.smoothingAnim;
					variables.holdingpistol = message.data.holdingpistol;
					variables.holdingrifle = message.data.holdingrifle;
					variables.holdingshotgun = message.data.holdingshotgun;
					variables.pistolweaponequipped = message.data.pistolweaponequipped;
					variables.pistolitemequipped = message.data.pistolitemequipped;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
