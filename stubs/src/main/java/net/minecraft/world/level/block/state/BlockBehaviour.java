// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public class BlockBehaviour {
    /**
     * Every setter ignores its argument.
     */
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor c) { return this; }
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60918_(SoundType s) { return this; }
        public Properties m_60955_() { return this; }
    }
}
