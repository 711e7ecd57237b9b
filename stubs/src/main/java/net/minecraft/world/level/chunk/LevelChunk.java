// Minecraft stand-in.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

// A view of its level, by world coordinates.
public record LevelChunk(Level level) {
    // first free y above the highest motion-blocking (non-air) block of the column
    public int m_5885_(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z) {
        int y = 320;
        while (y > -64 && level.m_8055_(new BlockPos(x, y - 1, z)).m_60795_()) y--;
        return y;
    }

    public net.minecraft.world.level.material.FluidState m_6425_(BlockPos p) { return level.m_8055_(p).m_60819_(); }
}
