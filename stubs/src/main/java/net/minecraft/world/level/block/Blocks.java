// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Blocks {
    public static final Block f_50016_ = new Block(Properties.m_284310_()), f_50069_ = new Block(Properties.m_284310_()); // AIR, STONE
    /**
     * This water never flows.
     */
    public static final Block f_49990_ = new Block(Properties.m_284310_()) { // WATER
        @Override public FluidState m_5888_(BlockState s) { return new FluidState(false); }
    };
}
