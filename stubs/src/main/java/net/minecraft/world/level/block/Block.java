// Stand-in.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.*;

public class Block {
    private static final List<Block> IDS = new ArrayList<>(); // id: place in creation order
    private final BlockState defaultState = new BlockState(this);

    /**
     * Properties are ignored.
     */
    public Block(BlockBehaviour.Properties p) { IDS.add(this); }

    /**
     * Ignores its coordinates and returns an empty shape, unlike Minecraft's box.
     */
    public static VoxelShape m_49796_(double x0, double y0, double z0, double x1, double y1, double z1) { return new VoxelShape(); }
    public static int m_49956_(BlockState s) { return IDS.indexOf(s.m_60734_()); }
    // a dry, solid block holds up what stands on it
    public static boolean m_49863_(LevelReader l, BlockPos p, Direction d) { BlockState s = l.m_8055_(p); return !s.m_60795_() && s.m_60819_().m_76178_(); }
    public final BlockState m_49966_() { return defaultState; }
    public FluidState m_5888_(BlockState s) { return new FluidState(true); }
    public VoxelShape m_5940_(BlockState s, BlockGetter g, BlockPos p, CollisionContext c) { return m_49796_(0, 0, 0, 16, 16, 16); }
    public boolean m_7898_(BlockState s, LevelReader l, BlockPos p) { return true; }
    public BlockState m_7417_(BlockState s, Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos np) { return s; }
    public void m_6807_(BlockState s, Level l, BlockPos p, BlockState old, boolean moving) {}
    public void m_213897_(BlockState s, ServerLevel l, BlockPos p, RandomSource r) {}
    /**
     * Empty, unlike Minecraft, which spawns break particles.
     */
    public void m_5707_(Level l, BlockPos p, BlockState s, Player player) {}
}
