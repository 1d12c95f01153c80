/*
 * Handles a shot with the revolver in the main hand. It puts particles above the shooter, then
 * takes one of two paths depending on the world-wide requirereload flag. With reloading required,
 * it rotates the chamber flags stored in the held stack's tag, counts the shot, and swaps in a
 * fresh revolver stack. Because that fresh stack starts without the old tag, the chamber and shot
 * values are kept in the player's synced capability and written back onto it. Without reloading,
 * it swaps in a fresh revolver and removes one bullet from the player's inventory instead.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModItems;
import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class RevolverRangedItemUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Particles are sent only from the server, as five particles 1.3 above the given y, spread
		// 0.5 on each axis with speed 0.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123796_, x, (y + 1.3), z, 5, 0.5, 0.5, 0.5, 0);
		// The chamber lines below first set Chamber1 to false, copy that false into Chamber5, and
		// then shift Chamber2..5 down into Chamber1..4. For example, 1=T 2=T 3=F 4=T 5=T becomes
		// 1=T 2=F 3=T 4=F 5=F. Every tag read goes through getOrCreate on the main-hand stack, so
		// missing keys read as false or 0.
		if (HpwModVariables.MapVariables.get(world).requirereload) {
			((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128379_("Chamber1", false);
			((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128379_("Chamber5",
					((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128471_("Chamber1"));
			((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128379_("Chamber1",
					((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128471_("Chamber2"));
			((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128379_("Chamber2",
					((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128471_("Chamber3"));
			((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128379_("Chamber3",
					((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128471_("Chamber4"));
			((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128379_("Chamber4",
					((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128471_("Chamber5"));
			{
				// Marks the player as not loaded after every shot on this path.
				final boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.loaded = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Chamber1 to Chamber4 are copied into the capability because the main-hand stack
				// is replaced further down. Chamber5 is not copied. If the capability is absent,
				// ifPresent stores nothing, and the later restore reads default values instead.
				final boolean _setval = ((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128471_("Chamber1");
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.chamber1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final boolean _setval = ((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128471_("Chamber2");
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.chamber2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final boolean _setval = ((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128471_("Chamber3");
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.chamber3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final boolean _setval = ((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128471_("Chamber4");
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.chamber4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128347_("shotsfired",
					((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128459_("shotsfired") + 1);
			{
				// ammoremaining receives the already incremented count, despite its name. For
				// example, shotsfired 2 becomes 3, and 3 is both stored in the tag and copied into
				// the capability.
				final double _setval = ((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128459_("shotsfired");
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ammoremaining = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The new revolver stack carries no tag, so the chamber and shot values written above
			// are lost from the hand. The lines after the sound put them back onto this new stack
			// from the capability copies.
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(HpwModItems.REVOLVER_ITEM.get());
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			// The server plays the click with a null player so that nearby players hear it. The
			// client plays the same sound locally without distance delay.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// Both branches play the click at volume 1 and pitch 1 in the PLAYERS category.
					_level.m_5594_(null, new BlockPos(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")),
							SoundSource.PLAYERS, 1, 1, false);
				}
			}
			((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128379_("Chamber1",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).chamber1);
			((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128379_("Chamber2",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).chamber2);
			((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128379_("Chamber3",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).chamber3);
			((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128379_("Chamber4",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).chamber4);
			((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128347_("shotsfired",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).ammoremaining);
		} else {
			// Same stack replacement as the reload path, but with no tag restore afterwards, so
			// the held revolver loses any chamber flags or shot count it carried.
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(HpwModItems.REVOLVER_ITEM.get());
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")),
							SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// Removes at most one stack unit whose item equals the bullet item, matching by item
			// only and ignoring tags. The container taken from the player's inventory menu is
			// passed as an extra place to search; if no bullet is found, nothing is removed.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(HpwModItems.REVOLVER_BULLET.get());
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
		}
	}
}
