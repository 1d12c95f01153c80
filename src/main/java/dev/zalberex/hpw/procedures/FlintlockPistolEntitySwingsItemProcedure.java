/*
 * Handles a swing with the flintlock. It saves the held stack's Ammo, GunPowder and Paper tags
 * into the player's capability. If the held item is FLINTLOCK_PISTOL, it swaps it for a fresh
 * FLINTLOCK, plays a stone button click and copies the saved values onto the new stack. When the
 * world's sendreloadwarning flag is on, it then reports any missing load component in chat.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModItems;
import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class FlintlockPistolEntitySwingsItemProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The tags are read before any swap, so they come from the stack the entity held when it
		// swung; they are saved even when no swap follows.
		boolean savedRangedChamber1 = false;
		savedRangedChamber1 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Ammo");
		{
			boolean _setval = (boolean) savedRangedChamber1;
			entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.chamber1 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// GunPowder goes to slot0 and Paper to slot1, the same flags the menu tick procedure uses
		// to put f_42403_ and f_42516_ back into its slots.
		boolean resaveGunpowder = false;
		resaveGunpowder = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("GunPowder");
		{
			boolean _setval = (boolean) resaveGunpowder;
			entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.slot0 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		boolean resavePaper = false;
		resavePaper = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Paper");
		{
			boolean _setval = (boolean) resavePaper;
			entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.slot1 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == HpwModItems.FLINTLOCK_PISTOL.get()) {
			if (entity instanceof LivingEntity _entity) {
				// The replacement is built from scratch, so it has none of the old stack's tags
				// until the writes after the sound restore them from the capability.
				ItemStack _setstack = new ItemStack(HpwModItems.FLINTLOCK.get());
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			// After the swap, the held stack is the new FLINTLOCK, so the three tag writes below
			// land on it. They read the capability through orElse, so an entity without it gets a
			// new PlayerVariables' values rather than what was just saved.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")),
							SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.PLAYERS,
							1, 1, false);
				}
			}
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Ammo",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).chamber1);
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("GunPowder",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot0);
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Paper",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot1);
		}
		// The inner condition is true when any of the three tags is false. For example, Ammo true,
		// GunPowder false and Paper true sends "<name> needs to load their flintlock with: Ammo:
		// true, Gunpowder: false, Paper: true" as a SYSTEM chat message.
		if ((HpwModVariables.MapVariables.get(world).sendreloadwarning) == true) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("GunPowder") == false)
					|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Paper") == false
							|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Ammo") == false)) {
				if (!world.m_5776_() && world.m_142572_() != null)
					world.m_142572_().m_6846_()
							.m_11264_(
									new TextComponent((entity.m_5446_().getString() + " needs to load their flintlock with: " + "Ammo: "
											+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Ammo")
											+ ", " + "Gunpowder: "
											+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("GunPowder") + ", "
											+ "Paper: "
											+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Paper"))),
									ChatType.SYSTEM, Util.f_137441_);
			}
		}
	}
}
