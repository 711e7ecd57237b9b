// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // a type given no attributes can't be made; players have the game's own
        if (!(this instanceof net.minecraft.world.entity.player.Player) && DefaultAttributes.m_22297_(type) == null) throw new IllegalStateException("no attributes");
    }

    @Override protected void m_8097_() {}
    public boolean m_21255_() { return false; } // no elytra here
}
