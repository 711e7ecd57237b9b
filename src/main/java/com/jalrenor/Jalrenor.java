package com.jalrenor;

import com.jalrenor.registry.ModBlocks;
import com.jalrenor.registry.ModEntities;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: hands the mod's registers to the mod bus.
 */
@Mod("jalrenor")
public class Jalrenor {
    public Jalrenor() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.ENTITIES.register(bus);
        ModBlocks.BLOCKS.register(bus);
        ModBlocks.ITEMS.register(bus);
    }
}
