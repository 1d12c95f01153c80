/*
 * Handles a right-click by sourceentity on entity at (x, y, z) by toggling whether sourceentity
 * wields the cannon, with all state kept in sourceentity's HpwModVariables player capability.
 * Every call first copies the clicked entity's m_146909_ and m_146908_ values into CannonPitch and
 * CannonYaw. A player who already wields is released. Otherwise the code scans the entities near
 * (x, y, z) and mounts the player only when none of them wields; the clicked entity's m_6350_
 * direction picks where the player is placed, and that spot is recorded in LoadingX and LoadingZ.
 * Each field write is its own capability lookup followed by a syncPlayerVariables call, so one
 * click can send several syncs.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.network.HpwModVariables;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CannonRightClickedOnEntityProcedure {
	/**
	 * Does nothing when either entity is null. The position (x, y, z) is used as given for both
	 * the scan and the placement offsets; it is not read from entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		{
			// Written before the wielding check, so these two fields are refreshed whether the
			// click mounts the player, releases the player or does neither.
			double _setval = ((entity.m_146909_()));
			sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CannonPitch = _setval;
				capability.syncPlayerVariables(sourceentity);
			});
		}
		{
			double _setval = ((entity.m_146908_()));
			sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CannonYaw = _setval;
				capability.syncPlayerVariables(sourceentity);
			});
		}
		// Branches on the wielding flag as it stands before this click: false leads to the
		// mounting attempt and true to the release in the else branch. When sourceentity has no
		// capability, the default PlayerVariables value decides.
		if (!(((sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).WieldingCannon))) {
			{
				// CannonLoaded serves here as the result of the scan below. Clearing it first
				// keeps a true left over from an earlier click from blocking the mount.
				boolean _setval = false;
				sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CannonLoaded = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			// Gathers the entities that world.m_6443_ returns for the box m_82400_(1) builds
			// around (x, y, z), ordered by m_20238_ to that point. The order has no effect on the
			// result, because the loop only ever sets the flag to true.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).m_82400_(1), e -> true).stream().sorted(new Object() {
				Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
					return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
				}
			}.compareDistOf(x, y, z)).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				// Any match sets CannonLoaded on sourceentity, not on the found entity. Entities
				// without the capability are judged by a fresh PlayerVariables, and the list may
				// also contain sourceentity itself.
				if (((entityiterator.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).WieldingCannon)) {
					boolean _setval = true;
					sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.CannonLoaded = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
			}
			// Mounting happens only when no scanned entity wields. At most one of the four
			// direction blocks below runs. Any m_6350_ result other than these four leaves the
			// player unmounted, with nothing moved or recorded.
			if ((((sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).CannonLoaded)) == false) {
				// NORTH picks the x side by comparing the two entities' m_20185_ values. Worked
				// example: with x = 10, z = 20 and the player's value larger, the player goes to
				// (10.6, y, 20.5). Equal values fall to the else branch and give (9.4, y, 20.5).
				if ((entity.m_6350_()) == (Direction.NORTH)) {
					{
						boolean _setval = true;
						sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.WieldingCannon = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					if ((sourceentity.m_20185_()) > (entity.m_20185_())) {
						{
							Entity _ent = sourceentity;
							// m_6021_ moves the entity. For a ServerPlayer, the same coordinates
							// also go through f_8906_.m_9774_ together with its current m_146908_
							// and m_146909_ values.
							_ent.m_6021_((x + 0.6), y, (z + 0.5));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((x + 0.6), y, (z + 0.5), _ent.m_146908_(), _ent.m_146909_());
						}
						{
							// In each of the eight placements, LoadingX and LoadingZ receive
							// exactly the coordinates the player was just moved to.
							double _setval = (x + 0.6);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingX = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						{
							double _setval = (z + 0.5);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingZ = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
					} else {
						{
							Entity _ent = sourceentity;
							_ent.m_6021_((x - 0.6), y, (z + 0.5));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((x - 0.6), y, (z + 0.5), _ent.m_146908_(), _ent.m_146909_());
						}
						{
							double _setval = (x - 0.6);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingX = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						{
							double _setval = (z + 0.5);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingZ = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
					}
				}
				// SOUTH uses the same comparison as NORTH and mirrors it on z: the player stands at z - 0.5.
				if ((entity.m_6350_()) == (Direction.SOUTH)) {
					{
						boolean _setval = true;
						sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.WieldingCannon = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					if ((sourceentity.m_20185_()) > (entity.m_20185_())) {
						{
							Entity _ent = sourceentity;
							_ent.m_6021_((x + 0.6), y, (z - 0.5));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((x + 0.6), y, (z - 0.5), _ent.m_146908_(), _ent.m_146909_());
						}
						{
							double _setval = (x + 0.6);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingX = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						{
							double _setval = (z - 0.5);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingZ = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
					} else {
						{
							Entity _ent = sourceentity;
							_ent.m_6021_((x - 0.6), y, (z - 0.5));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((x - 0.6), y, (z - 0.5), _ent.m_146908_(), _ent.m_146909_());
						}
						{
							double _setval = (x - 0.6);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingX = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						{
							double _setval = (z - 0.5);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingZ = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
					}
				}
				// WEST and EAST swap the axes. The m_20189_ comparison picks the z side at plus or
				// minus 0.6, while x gets a fixed offset, +0.5 for WEST. Example: x = 10, z = 20
				// and the player's value not larger gives (10.5, y, 19.4).
				if ((entity.m_6350_()) == (Direction.WEST)) {
					{
						boolean _setval = true;
						sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.WieldingCannon = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					if ((sourceentity.m_20189_()) > (entity.m_20189_())) {
						{
							Entity _ent = sourceentity;
							_ent.m_6021_((x + 0.5), y, (z + 0.6));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((x + 0.5), y, (z + 0.6), _ent.m_146908_(), _ent.m_146909_());
						}
						{
							double _setval = (x + 0.5);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingX = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						{
							double _setval = (z + 0.6);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingZ = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
					} else {
						{
							Entity _ent = sourceentity;
							_ent.m_6021_((x + 0.5), y, (z - 0.6));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((x + 0.5), y, (z - 0.6), _ent.m_146908_(), _ent.m_146909_());
						}
						{
							double _setval = (x + 0.5);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingX = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						{
							double _setval = (z - 0.6);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingZ = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
					}
				}
				// EAST mirrors WEST on x: it places the player at x - 0.5 with the same plus or
				// minus 0.6 choice on z.
				if ((entity.m_6350_()) == (Direction.EAST)) {
					{
						boolean _setval = true;
						sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.WieldingCannon = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					if ((sourceentity.m_20189_()) > (entity.m_20189_())) {
						{
							Entity _ent = sourceentity;
							_ent.m_6021_((x - 0.5), y, (z + 0.6));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((x - 0.5), y, (z + 0.6), _ent.m_146908_(), _ent.m_146909_());
						}
						{
							double _setval = (x - 0.5);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingX = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						{
							double _setval = (z + 0.6);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingZ = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
					} else {
						{
							Entity _ent = sourceentity;
							_ent.m_6021_((x - 0.5), y, (z - 0.6));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((x - 0.5), y, (z - 0.6), _ent.m_146908_(), _ent.m_146909_());
						}
						{
							double _setval = (x - 0.5);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingX = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						{
							double _setval = (z - 0.6);
							sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LoadingZ = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
					}
				}
			}
		} else {
			// Re-reads the flag and clears it, which is the release half of the toggle. Position,
			// LoadingX, LoadingZ and CannonLoaded are left untouched.
			if (((sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).WieldingCannon)) {
				boolean _setval = false;
				sourceentity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.WieldingCannon = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
		}
	}
}
