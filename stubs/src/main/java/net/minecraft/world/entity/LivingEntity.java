// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // as in the game, a type given no attributes can't be made (players have the game's own)
        if (!(this instanceof Player) && DefaultAttributes.m_22297_(type) == null) throw new IllegalStateException("Entity " + type + " has no attributes");
    }

    @Override protected void m_8097_() {}
    public boolean m_21255_() { return false; } // no elytra here

    @Override
    public void m_8119_() {
        super.m_8119_();
        f_267362_.m_267566_(Math.min((float) Math.hypot(m_20185_() - f_19854_, m_20189_() - f_19856_) * 4f, 1f), 0.4f);
    }
}
