package com.jalrenor.client;

import org.joml.Matrix3f;
import org.joml.Vector3f;

/**
 * Client-side chest sway settings and per-joint weights.
 * {@link #apply} rocks and bounces the weighted joints about the chest joint.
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

    static final int           JOINT_FLOATS   = 12;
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

    // Rocks (about the forward axis) and bounces (about the side axis) each weighted joint about
    // the chest joint 46, phased by the key. A pose with fewer joints is left as it is.
    public static void apply(float[] pose, Object key) {
        if (pose.length < 152 * JOINT_FLOATS) return;
        double t = System.nanoTime() / 1e9 + (key.hashCode() & 0xffff) / 1000.0;
        float side = SIDE_AMPLITUDE * (float) Math.sin(t * SIDE_HZ * 2 * Math.PI);
        float up = UP_AMPLITUDE * (float) Math.sin(t * UP_HZ * 2 * Math.PI);
        int c = 46 * JOINT_FLOATS;
        Vector3f pivot = new Vector3f(pose[c + 3], pose[c + 7], pose[c + 11]);
        for (int j = 46; j < 152; j++) {
            if (weight(j) == 0f) continue;
            Matrix3f rot = new Matrix3f().rotateZ(side * weight(j)).rotateX(up * weight(j));
            for (int k = 0, o = j * JOINT_FLOATS; k < 4; k++) { // the axes, then the position
                Vector3f v = new Vector3f(pose[o + k], pose[o + 4 + k], pose[o + 8 + k]);
                if (k < 3) rot.transform(v); else rot.transform(v.sub(pivot)).add(pivot);
                pose[o + k] = v.x; pose[o + 4 + k] = v.y; pose[o + 8 + k] = v.z;
            }
        }
    }
}
