package com.jalrenor.block;

import com.jalrenor.entity.TRexEntity;
import com.jalrenor.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * T-Rex egg. Incubates for about 3-5 minutes after being placed, then
 * disappears and hatches a baby {@link TRexEntity}. Breaking it angers
 * nearby rexes.
 */
public class TRexEggBlock extends Block {

    /**
     * Outline box from pixel 3 to 13 on X and Z at full 16 height, centred in the block.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(3, 0, 3, 13, 16, 13);

    public TRexEggBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283761_)
                .m_60978_(0.8f)
                .m_60918_(SoundType.f_56743_)
                .m_60955_());
    }

    @Override public VoxelShape m_5940_(BlockState s, BlockGetter g, BlockPos p, CollisionContext c) { return SHAPE; }

    // only survives while there's a sturdy surface beneath it
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // The top face of the block below must be sturdy.
        return Block.m_49863_(level, pos.m_7495_(), Direction.UP);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState nbr, LevelAccessor level, BlockPos pos, BlockPos nbrPos) {
        // Once the egg can no longer survive after a neighbour update, it is replaced by the
        // returned Blocks.f_50016_ state.
        return state.m_60710_(level, pos) ? super.m_7417_(state, dir, nbr, level, pos, nbrPos)
                : Blocks.f_50016_.m_49966_();
    }

    // ~3-5 minute incubation.
    public static final int HATCH_MIN_TICKS = 3600;
    /**
     * The delay is 3600 plus 0..2399, i.e. 3600 to 5999 ticks, or 180 to 300 seconds at 20 ticks
     * per second.
     */
    public static final int HATCH_RANDOM_TICKS = 2400;

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {
        // Runs only on the server, and only when the old state was not this egg, so state changes
        // of an egg already in place never schedule a second hatch.
        if (!level.f_46443_ && !old.m_60713_(this)) {
            level.m_186460_(pos, this, HATCH_MIN_TICKS + level.f_46441_.m_188503_(HATCH_RANDOM_TICKS));
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // hatch: remove the egg and spawn a baby T-Rex in its place
        level.m_7471_(pos, false);
        level.m_5594_(null, pos, SoundEvents.f_12535_, SoundSource.BLOCKS, 1.0f, 0.8f);
        level.m_46796_(2001, pos, Block.m_49956_(state));
        // The create call may return null, in which case the egg is gone and no baby appears.
        TRexEntity baby = ModEntities.TREX.get().m_20615_(level);
        if (baby != null) {
            baby.setBabyRex(true);
            // Centred on the block, with a random facing from 0 to 360 degrees.
            baby.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, random.m_188501_() * 360.0F, 0.0F);
            level.m_7967_(baby);
        }
    }

    // breaking the egg angers rexes in range
    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Anger is raised server side only, before the superclass break handling runs.
        if (!level.f_46443_) TRexEntity.angerNearby(level, pos, player);
        super.m_5707_(level, pos, state, player);
    }
}
