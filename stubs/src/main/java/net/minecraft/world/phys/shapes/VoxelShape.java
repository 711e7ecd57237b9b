// Minecraft stand-in.
package net.minecraft.world.phys.shapes;

// Shapes only matter to the real game.
public class VoxelShape {}
