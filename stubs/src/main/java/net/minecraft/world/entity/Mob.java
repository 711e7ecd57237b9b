// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private boolean persistent;
    private LivingEntity target;

    /**
     * Registers goals on clients too; the game skips them client-side.
     */
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); m_8099_(); }

    protected void m_8099_() {}
    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder().m_22268_(Attributes.f_22277_, 16.0); }
    public void m_21530_() { persistent = true; }
    public boolean m_21532_() { return persistent; }
    public void m_6710_(LivingEntity t) { target = t; }
    public LivingEntity m_5448_() { return target; }
}
