// Stand-in.
package net.minecraft.world.entity.ai.goal;

// Goals move nothing here.
public abstract class Goal {}
