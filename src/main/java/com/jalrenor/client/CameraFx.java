package com.jalrenor.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Proximity camera effects: as the nearest rex gets closer, a smoothed "fear" level drives a
// head shake, a footfall-like thump and an FOV push. Also carries a head bob, strafe lean and
// a turning roll (the "dutch angle").

@Mod.EventBusSubscriber(modid = "jalrenor", value = Dist.CLIENT)
public class CameraFx {

    private static float smooth(float cur, float target, float rate, float dt) {
        // Frame-rate independent smoothing. Rate 3 at dt 0.016 moves about 4.7% of the gap per
        // frame.
        return cur + (target - cur) * (1f - (float) Math.exp(-rate * dt));
    }
    private static float clamp(float v, float lo, float hi) { return v < lo ? lo : (v > hi ? hi : v); }

    private static final double FEAR_RANGE = 44;   // distance in blocks at which fear drops to 0
    private static long lastNs = 0;

    // ---- locomotion state ----
    private static float moveAmt = 0;           // 0..1 smoothed moving amount (drives head-bob amplitude)
    private static float bob = 0;               // running bob phase
    private static float lean = 0;              // smoothed strafe lean (deg)
    private static float turnRoll = 0;          // smoothed turning roll, the "dutch angle" (deg)
    private static float lastYaw = 0;
    private static boolean haveYaw = false;
    // If a compute ever throws, the effects are permanently silenced for the session
    // (vanilla camera) instead of breaking rendering.
    private static boolean failed = false;

    @SubscribeEvent
    public static void onAngles(ViewportEvent.ComputeCameraAngles e) {
        // After any throw, both onAngles and onFov return immediately for the rest of the session.
        if (failed) return;
        try {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc == null ? null : mc.f_91074_;
        if (p == null) return;

        long now = System.nanoTime();
        // The first frame assumes 16 ms. The clamp below caps a stall at 0.1 s, so nothing jumps
        // after a pause.
        float dt = (lastNs == 0) ? 0.016f : (now - lastNs) / 1e9f;
        lastNs = now;
        dt = clamp(dt, 0.0001f, 0.1f);
        double t = now / 1e9;

        // fear rises as the nearest rex closes in
        float prox = (float) Math.max(0.0, Math.min(1.0, 1.0 - RexMusic.nearestDist / FEAR_RANGE));
        fear = smooth(fear, prox * prox, 3f, dt);   // 0 (far) .. 1 (on top of it)

        // --- footfall thump: a pulse whose rate follows the nearest rex's speed ---
        float spd = clamp((float)(RexMusic.nearestSpeed / 0.35), 0, 1);
        // A nearestSpeed of 0 gives 1.1 Hz, and 0.35 or more gives the maximum of 4.1 Hz.
        float thumpF = 1.1f + 3.0f * spd;                                           // pulse rate (Hz)
        // The phase is kept in [0, 1). onFov reads the same phase.
        ph += thumpF * dt; ph -= Math.floor(ph);
        // Only the positive half of the sine counts, and the sixth power narrows it to a short
        // peak per cycle.
        float thump = (float) Math.pow(Math.max(0, Math.sin(ph * 2 * Math.PI)), 6); // 0..1 spiky pulse
        // shake: sums of sines at unrelated rates so no regular pattern shows
        float shakeRoll  = fear * (1.4f * (float) Math.sin(t * 17.3)   + 0.9f * (float) Math.sin(t * 29.1 + 1.3));
        float shakePitch = fear * (0.9f * (float) Math.sin(t * 21.7 + 0.4) + 0.5f * (float) Math.sin(t * 33.0))
                         + fear * thump * 1.6f;   // + a jolt on each pulse
        float shakeYaw   = fear * 0.6f * (float) Math.sin(t * 13.9 + 2.1);

        // --- locomotion ---
        Vec3 v = p.m_20184_();
        double speed = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        float yawRad = (float) Math.toRadians(p.m_146908_());
        double sideX = -Math.cos(yawRad), sideZ = -Math.sin(yawRad);
        float strafe = (float) (v.f_82479_ * sideX + v.f_82481_ * sideZ);
        float grounded = p.m_20096_() ? 1f : 0f;
        moveAmt = smooth(moveAmt, grounded * clamp((float) speed * 6f, 0f, 1f), 8f, dt); // needs speed + grounded
        bob += dt * (6f + (float) speed * 28f);
        // strafe * -28 is capped at +-5 degrees.
        lean = smooth(lean, clamp(strafe * -28f, -5f, 5f), 8f, dt);  // counter-lean the strafe

        // --- turning roll: tilt keyed to the yaw rate, settling back when the view stops turning ---
        float yaw = e.getYaw();
        if (!haveYaw) { lastYaw = yaw; haveYaw = true; }
        // Wraps the step into [-180, 180], so going from 179 to -179 gives d = 2, not -358.
        float d = yaw - lastYaw; while (d > 180) d -= 360; while (d < -180) d += 360; lastYaw = yaw;
        float rate = d / dt;                                            // deg/sec, signed
        // 500 deg/s yields -3 degrees of roll, capped at +-4.
        float tgt  = clamp(rate * -0.006f, -4f, 4f);
        turnRoll = smooth(turnRoll, tgt, 10f, dt);                      // settles to 0 the moment you stop turning

        // --- apply ---
        float rollDeg  = (float) Math.sin(bob * 0.5f) * 1.1f * moveAmt + lean + turnRoll;
        float pitchDeg = shakePitch + (float) Math.abs(Math.cos(bob * 0.5f)) * 0.7f * moveAmt;
        e.setRoll(e.getRoll() + shakeRoll + rollDeg);
        e.setPitch(e.getPitch() + pitchDeg);
        e.setYaw(e.getYaw() + shakeYaw);
        } catch (Throwable t) { failed = true; t.printStackTrace(); }
    }

    // fear level and footfall-thump phase (also read by onFov)
    private static float fear = 0, ph = 0;

    // FOV: widens with fear (pulsing with the thump) and slightly with movement.
    @SubscribeEvent
    public static void onFov(ViewportEvent.ComputeFov e) {
        if (failed) return;
        try {
        float thump = (float) Math.pow(Math.max(0, Math.sin(ph * 2 * Math.PI)), 6);
        // At full fear the FOV widens 10 to 13 degrees, plus up to 2 from movement.
        e.setFOV(e.getFOV() + fear * (10f + 3f * thump) + moveAmt * 2f);
        } catch (Throwable t) { failed = true; t.printStackTrace(); }
    }
}
