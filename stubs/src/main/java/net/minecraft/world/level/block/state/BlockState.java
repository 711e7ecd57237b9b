// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.FluidState;

/**
 * One state per block; Minecraft's states also carry property values.
 */
public record BlockState(Block m_60734_) {
    public boolean m_60713_(Block b) { return m_60734_ == b; }
    public boolean m_60795_() { return m_60734_ == Blocks.f_50016_; }
    public FluidState m_60819_() { return m_60734_.m_5888_(this); }
    public boolean m_60710_(LevelReader l, BlockPos p) { return m_60734_.m_7898_(this, l, p); }
    public BlockState m_60728_(Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos np) { return m_60734_.m_7417_(this, d, n, l, p, np); }
    public void m_60696_(Level l, BlockPos p, BlockState old, boolean moving) { m_60734_.m_6807_(this, l, p, old, moving); }
}
