package com.jalrenor.client;

/**
 * Client-side chest sway settings and per-joint weights.
 * {@link #apply} currently leaves the pose unchanged.
 */
public final class ChestWobble {
    private ChestWobble() {}

    // Sway tuning, kept small on purpose.
    private static final float SIDE_AMPLITUDE = 0.07f;  // rad, side-to-side rock (~4 deg)
    /**
     * 0.05 rad is about 2.9 degrees.
     */
    private static final float UP_AMPLITUDE   = 0.05f;  // rad, up bounce         (~3 deg)
    private static final float SIDE_HZ        = 1.1f;   // side rock frequency (Hz)
    private static final float UP_HZ          = 1.9f;   // slightly faster bounce (Hz)

    private static final int   JOINT_FLOATS   = 12;
    // Per-joint weight: how fully each joint follows the chest motion. Ramps up over
    // joints 46-48 and is full from 49 on through the listed ranges; everything else is 0.
    private static float weight(int j) {
        // Joint 55 falls to the default case and gets weight 0.
        switch (j) {
            case 46: return 0.15f;
            case 47: return 0.40f;
            case 48: return 0.70f;
            case 49: return 1.0f;
            case 50: return 1.0f;
            default:
                if (j >= 51 && j <= 54) return 1.0f;
                // Together with the next range, joints 56 through 151 get full weight.
                if (j >= 56 && j <= 121) return 1.0f;
                if (j >= 122 && j <= 151) return 1.0f;
                return 0f;
        }
    }

    public static void apply(float[] pose, Object key) {
    }
}
