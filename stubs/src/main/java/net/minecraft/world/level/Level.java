// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

// Blocks over a stone floor below y 64, entities, and block ticks.
public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>("overworld"), f_46429_ = new ResourceKey<>("the_nether");
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Tick> ticks = new ArrayList<>();
    private long time;

    private record Tick(BlockPos pos, Block block, long due) {}

    protected Level(ResourceKey<Level> dimension, boolean client) { this.dimension = dimension; f_46443_ = client; }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public LevelChunk m_6325_(int x, int z) { return new LevelChunk(this); }
    @Override public BlockState m_8055_(BlockPos p) { return blocks.getOrDefault(p, (p.m_123342_() < 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_()); }
    /**
     * Always writes air and ignores moving; Minecraft writes the position's fluid block instead.
     */
    public boolean m_7471_(BlockPos p, boolean moving) { return m_7731_(p, Blocks.f_50016_.m_49966_(), 3); }
    public void m_186460_(BlockPos p, Block b, int delay) { ticks.add(new Tick(p, b, time + delay)); }
    public boolean m_7967_(Entity e) { return entities.add(e); }
    /**
     * Makes no sound, unlike Minecraft.
     */
    public void m_5594_(Player player, BlockPos p, SoundEvent s, SoundSource source, float v, float pitch) {}
    public void m_46796_(int event, BlockPos p, int data) {}
    /**
     * Tests each entity's position only; Minecraft tests its bounding box for overlap.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> c, AABB box) { return entities.stream().filter(c::isInstance).map(c::cast).filter(e -> box.m_82390_(e.m_20182_())).toList(); }

    /**
     * Returns true even when the state is unchanged and ignores flags, unlike Minecraft.
     */
    public boolean m_7731_(BlockPos p, BlockState state, int flags) {
        BlockState old = m_8055_(p);
        blocks.put(p, state);
        state.m_60696_(this, p, old, false);
        for (Direction d : Direction.values()) {
            BlockPos n = p.m_121945_(d);
            BlockState was = m_8055_(n), now = was.m_60728_(d.m_122424_(), state, this, n, p);
            if (now != was) m_7731_(n, now, flags);
        }
        return true;
    }

    // stand-in only: runs n game ticks
    public void runTicks(int n) {
        for (int i = 0; i < n; i++) {
            time++;
            for (Tick t : List.copyOf(ticks)) {
                if (t.due > time || !ticks.remove(t) || !m_8055_(t.pos).m_60713_(t.block)) continue;
                t.block.m_213897_(m_8055_(t.pos), (ServerLevel) this, t.pos, f_46441_);
            }
            List.copyOf(entities).forEach(Entity::m_8119_);
        }
    }
}
