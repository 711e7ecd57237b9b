/*
 * Declares the egg block and the block item that places it, in two deferred registers that
 * Jalrenor's constructor hands to the mod bus.
 */
package com.jalrenor.registry;

import com.jalrenor.block.TRexEggBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The T-Rex egg block and the item that places it.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "jalrenor");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "jalrenor");

    public static final RegistryObject<Block> TREX_EGG = BLOCKS.register("trex_egg", TRexEggBlock::new);
    /**
     * The supplier reads TREX_EGG only when the item is built, and Forge registers blocks before
     * items, so the block exists by then.
     */
    public static final RegistryObject<Item> TREX_EGG_ITEM = ITEMS.register("trex_egg", () -> new BlockItem(TREX_EGG.get(), new Item.Properties()));
}
