package com.jalrenor.client;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Smoothly mixes the walk and run clips on the client.
 *
 * Each clip is sampled as a pose (sequence of part transforms).
 * Clips run at different speeds, so when the target clip changes we
 * search for the time-offset into the new clip whose pose best matches
 * the current one and continue from there (align flag) instead of
 * snapping, then lerp between the two clips.
 */
public final class AnimBlend {
    private AnimBlend() {}

    private static final float WALK_STRIDE = 2.9425f; // walk speed baseline (anchor for the blend-in ratio)
    private static final float NAT_WALK    = 0.025f;  // walk-clip natural speed, in cycles per block
    private static final float NAT_RUN     = 1.0f / 15f; // run-clip natural speed
    private static final float BLEND_PER_TICK = 0.08f; // ~0.6s ramp at 20tps

    private static final class State {
        float blend, prevBlend;
        boolean target, init, align;
        float walkOff = 0f, runOff = 0f; // fixed starting time into each clip
    }

    /**
     * Entries drop once a key is no longer referenced elsewhere. Lookup uses the key's
     * equals/hashCode.
     */
    private static final Map<Object, State> STATES = new WeakHashMap<>();
    private static State st(Object k) {
        State s = STATES.get(k);
        if (s == null) { s = new State(); STATES.put(k, s); }
        return s;
    }

    // Advances the blend one step. Handles state switching (startup, target flip-flop)
    // and returns the blended limb-cycle rate so the legs can keep ticking.
    public static float step(Object key, boolean target, float walkLimb, float speed, float walkSpeed) {
        State s = st(key);
        // The first call snaps straight to the target with no ramp or alignment. Later flips set
        // align, which the next pose call consumes once.
        if (!s.init) { s.init = true; s.target = target; s.blend = s.prevBlend = target ? 1f : 0f; }
        else if (s.target != target) { s.target = target; s.align = true; } // just changed mode

        s.prevBlend = s.blend;     // remember for interpolation between ticks
        // The change is capped at 0.08 per tick, so a full 0 to 1 switch takes 13 ticks, about
        // 0.65 s at 20 tps.
        float d = (target ? 1f : 0f) - s.blend;
        if (d >  BLEND_PER_TICK) d =  BLEND_PER_TICK;
        if (d < -BLEND_PER_TICK) d = -BLEND_PER_TICK;
        s.blend += d; // close to the target by a fixed step

        if (walkSpeed == 0f) return 0f; // standing still so the legs aren't moving
        // The result is clamped to [0.01, 0.0625]. For example, walkLimb 0.1 gives 0.1 / 2.9425 ≈
        // 0.034.
        float rate = walkLimb / WALK_STRIDE;
        if (rate < 0.010000001f) rate = 0.010000001f; else if (rate > 0.0625f) rate = 0.0625f;
        // ease from the walk rate to the run clip's natural rate so legs speed up smoothly
        return rate + (NAT_RUN - rate) * ease(s.blend);
    }

    /**
     * Smoothstep: 0 -> 0, 0.5 -> 0.5, 1 -> 1, with zero slope at both ends.
     */
    private static float ease(float t) { return t * t * (3f - 2f * t); }

    // Samples one of the clips at a given time, wrapping around the loop, and lerps between keyframes.
    private static float[] frame(TRexModel.Anim a, float time, float[] out) {
        // time - floor(time) is in [0, 1) even for negative time. The % in the next line guards ct
        // rounding up to exactly frames.
        float ct = (time - (float) Math.floor(time)) * a.frames; // wrapped time in frames
        int i0 = (int) Math.floor(ct) % a.frames; // current frame
        int i1 = (i0 + 1) % a.frames; // next frame
        float f = ct - (float) Math.floor(ct); // fractional part, 0-1
        float[] m0 = a.mats[i0], m1 = a.mats[i1];
        for (int i = 0; i < out.length; i++) out[i] = m0[i] + (m1[i] - m0[i]) * f; // linear interpolation
        return out;
    }

    /**
     * Sum of absolute differences, over a's length. b must be at least as long.
     */
    private static float diff(float[] a, float[] b) {
        float s = 0; for (int i = 0; i < a.length; i++) s += Math.abs(a[i] - b[i]); return s;
    }

    // Builds the blended pose for this frame and writes it into model.pose.
    public static void pose(TRexModel m, Object key, float time, float amt, float t) {
        State s = st(key);
        int n = m.pose.length;
        float[] w = new float[n], r = new float[n];
        // Samples the outgoing clip at its current offset, then searches the incoming clip for the
        // closest pose. This runs once per flip.
        if (s.align) {
            s.align = false;
            // keep the legs where they are, just continue the new clip from the best-matching phase
            if (s.target) { frame(m.walk, time + s.walkOff, w); s.runOff = best(m.run, w, time); }
            else          { frame(m.run, time + s.runOff, r); s.walkOff = best(m.walk, r, time); }
        }
        // t interpolates between the last two tick values of blend.
        float bl = s.prevBlend + (s.blend - s.prevBlend) * t;
        if (bl < 0f) bl = 0f; else if (bl > 1f) bl = 1f;
        bl = ease(bl);
        float[] idle = m.idle.mats[0];
        // amt scales from idle frame 0 to the clip pose, so amt 0 yields the idle pose.
        if (bl <= 0f) { frame(m.walk, time + s.walkOff, w); for (int i = 0; i < n; i++) m.pose[i] = idle[i] + (w[i] - idle[i]) * amt; }
        else if (bl >= 1f) { frame(m.run, time + s.runOff, r); for (int i = 0; i < n; i++) m.pose[i] = idle[i] + (r[i] - idle[i]) * amt; }
        else {
            frame(m.walk, time + s.walkOff, w); frame(m.run, time + s.runOff, r);
            for (int i = 0; i < n; i++) { float z = w[i] + (r[i] - w[i]) * bl; m.pose[i] = idle[i] + (z - idle[i]) * amt; }
        }
    }

    private static float best(TRexModel.Anim a, float[] target, float time) {
        float[] tmp = new float[target.length];
        float bd = Float.MAX_VALUE, bt = 0f;
        // Tests 72 offsets 1/72 cycle apart, giving a result in [0, 71/72]. A tie keeps the
        // earlier offset.
        for (int i = 0; i < 72; i++) {
            float t = i / 72f; float d = diff(frame(a, time + t, tmp), target);
            if (d < bd) { bd = d; bt = t; }
        }
        return bt;
    }
}
