package com.jalrenor.entity;

import com.jalrenor.client.AnimBlend;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * The T-Rex. On the client each tick advances its walk/run clip time.
 */
public class TRexEntity extends PathfinderMob {
    private static final EntityDataAccessor<Boolean> BABY = SynchedEntityData.m_135353_(TRexEntity.class, EntityDataSerializers.f_135035_);
    private static final double ANGER_RANGE = 32.0; // blocks from a broken egg
    private static final float RUN_SPEED = 0.2f;    // blocks per tick above which it runs

    // clip time in cycles, and a tick earlier so the model can interpolate
    public float animTime, prevAnimTime;

    public TRexEntity(EntityType<? extends TRexEntity> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 120.0).m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22281_, 14.0);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.3, true));
        f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8));
    }

    @Override protected void m_8097_() { super.m_8097_(); f_19804_.m_135372_(BABY, false); }
    public void setBabyRex(boolean baby) { f_19804_.m_135381_(BABY, baby); }
    public boolean isBabyRex() { return f_19804_.m_135370_(BABY); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) return;
        float moved = (float) Math.hypot(m_20185_() - f_19854_, m_20189_() - f_19856_); // 0 when standing
        prevAnimTime = animTime;
        animTime += AnimBlend.step(this, moved > RUN_SPEED, moved, moved, moved);
    }

    // every rex in range of the broken egg goes after the player who broke it
    public static void angerNearby(Level level, BlockPos pos, Player player) {
        for (TRexEntity rex : level.m_45976_(TRexEntity.class, new AABB(pos).m_82400_(ANGER_RANGE))) rex.m_6710_(player);
    }
}
