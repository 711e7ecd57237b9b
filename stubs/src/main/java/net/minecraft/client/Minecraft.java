// Minecraft stand-in.
package net.minecraft.client;

// Just the player the mod reads.
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public net.minecraft.client.player.LocalPlayer f_91074_;

    public static Minecraft m_91087_() { return INSTANCE; }
}
