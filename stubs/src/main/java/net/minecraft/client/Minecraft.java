// Stand-in.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public net.minecraft.client.player.LocalPlayer f_91074_;

    /**
     * Instance exists from class load, unlike the game's, made at client start.
     */
    public static Minecraft m_91087_() { return INSTANCE; }
}
