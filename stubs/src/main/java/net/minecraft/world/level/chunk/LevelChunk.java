// Stand-in.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record LevelChunk(Level level) {
    // first free y above the column's highest non-air block
    public int m_5885_(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored.
        int y = 320;
        while (y > -64 && level.m_8055_(new BlockPos(x, y - 1, z)).m_60795_()) y--;
        return y;
    }

    public net.minecraft.world.level.material.FluidState m_6425_(BlockPos p) { return level.m_8055_(p).m_60819_(); }
}
