// Stand-in.
package net.minecraft.world.entity.ai.goal;

public class MeleeAttackGoal extends Goal {
    /**
     * Arguments are discarded.
     */
    public MeleeAttackGoal(net.minecraft.world.entity.PathfinderMob mob, double speed, boolean followUnseen) {}
}
