/*
 * Declares the mod's entity types in a deferred register that HpwMod attaches to the mod bus:
 * three 0.5-sized MISC projectile types and a 1.2-sized MONSTER cannon. Each type is built from
 * its builder only when the register fires. On the mod bus the class also supplies the cannon's
 * attribute set, which a living entity type needs before it can be spawned.
 */
package dev.zalberex.hpw.init;

import dev.zalberex.hpw.entity.CannonEntity;
import dev.zalberex.hpw.entity.FlintlockEntity;
import dev.zalberex.hpw.entity.MusketEntity;
import dev.zalberex.hpw.entity.RevolverEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HpwModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, "hpw");
	public static final RegistryObject<EntityType<FlintlockEntity>> FLINTLOCK = register("projectile_flintlock",
			EntityType.Builder.<FlintlockEntity>m_20704_(FlintlockEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<RevolverEntity>> REVOLVER = register("projectile_revolver",
			EntityType.Builder.<RevolverEntity>m_20704_(RevolverEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<MusketEntity>> MUSKET = register("projectile_musket",
			EntityType.Builder.<MusketEntity>m_20704_(MusketEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<CannonEntity>> CANNON = register("cannon",
			EntityType.Builder.<CannonEntity>m_20704_(CannonEntity::new, MobCategory.MONSTER).m_20699_(1.2f, 1.2f));

	/**
	 * The builder is captured now, but m_20712_ runs only inside the supplier when the register
	 * fires, under the same name passed to REGISTRY. The cast only narrows the built type to
	 * EntityType<T>.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Only CANNON gets attributes because the other three types are arrows, not living
		// entities. CANNON.get() works here because this event fires after entity registration.
		event.put(CANNON.get(), CannonEntity.createAttributes().m_22265_());
	}
}
