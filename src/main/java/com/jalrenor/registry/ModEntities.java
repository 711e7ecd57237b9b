/*
 * Registers the trex entity type in a deferred register and gives its attributes when the mod bus
 * fires EntityAttributeCreationEvent.
 */
package com.jalrenor.registry;

import com.jalrenor.entity.TRexEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The T-Rex entity type, and its attributes, given on the mod bus.
 */
@Mod.EventBusSubscriber(modid = "jalrenor", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {
    /**
     * Jalrenor's constructor hands this register to the mod bus; TREX.get() only works once
     * registration has run.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "jalrenor");

    // A large biped: 2 blocks wide, 4 tall.
    public static final RegistryObject<EntityType<TRexEntity>> TREX = ENTITIES.register("trex",
            () -> EntityType.Builder.m_20704_(TRexEntity::new, MobCategory.CREATURE).m_20699_(2.0f, 4.0f).m_20712_("trex"));

    @SubscribeEvent
    public static void attributes(EntityAttributeCreationEvent e) {
        // Values come from TRexEntity.createAttributes: 120 max health, 0.3 movement speed and 14
        // attack damage, on top of Mob's follow range.
        e.put(TREX.get(), TRexEntity.createAttributes().m_22265_());
    }
}
