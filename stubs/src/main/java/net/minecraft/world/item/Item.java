// Stand-in.
package net.minecraft.world.item;

public class Item {
    /**
     * Properties are ignored.
     */
    public Item(Properties p) {}

    public static class Properties {}
}
