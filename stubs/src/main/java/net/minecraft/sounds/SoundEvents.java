// Stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12535_ = new SoundEvent(); // TURTLE_EGG_HATCH
}
