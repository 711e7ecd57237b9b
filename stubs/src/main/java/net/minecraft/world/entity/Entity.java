// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public double f_19854_, f_19856_;
    public int f_19797_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private float yRot;
    private Vec3 motion = new Vec3(0, 0, 0);
    private boolean onGround, sprinting;

    protected Entity(EntityType<?> type, Level level) { this.level = level; m_8097_(); }

    protected abstract void m_8097_();
    /**
     * Adds the whole motion every tick with no gravity, friction or collision, unlike the game's
     * entities.
     */
    public void m_8119_() { f_19854_ = x; f_19856_ = z; m_6034_(x + motion.f_82479_, y + motion.f_82480_, z + motion.f_82481_); f_19797_++; }
    public Level m_9236_() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }
    public double m_20185_() { return x; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * xRot is ignored here, unlike the game's moveTo.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); f_19854_ = x; f_19856_ = z; this.yRot = yRot; }
    public float m_146908_() { return yRot; }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 v) { motion = v; }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean b) { onGround = b; }
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean b) { sprinting = b; }
    public boolean m_20159_() { return false; } // nothing rides here
    public float m_20270_(Entity e) { return (float) Math.sqrt((x - e.x) * (x - e.x) + (y - e.y) * (y - e.y) + (z - e.z) * (z - e.z)); }
}
