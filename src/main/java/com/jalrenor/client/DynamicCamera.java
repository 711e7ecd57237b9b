package com.jalrenor.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subtle, vanilla-camera friendly movement effects:
 *
 *  1. A slight tilt when turning or strafing, through the vanilla
 *     {@link ViewportEvent.ComputeCameraAngles} roll hook. Yaw VELOCITY
 *     is used, so gradual turns tilt less than a hard whip, and it rolls
 *     back to level on its own.
 *  2. A pitch kick on jumping and a dip on landing.
 *  3. A small FOV push from sprinting, horizontal speed and elytra flight
 *     through {@link ViewportEvent.ComputeFov}.
 *
 * Roll is capped at +-7 deg, the FOV push at +23 deg.
 */
@Mod.EventBusSubscriber(modid = "jalrenor", value = Dist.CLIENT)
public class DynamicCamera {

    private static final float TURN_ROLL = 0.012f;     // roll per deg/s of yaw rate
    private static final float STRAFE_ROLL = 22f;      // roll per unit of sideways velocity
    private static final float MAX_ROLL = 7f;
    private static final float SPRINT_FOV = 9f;
    private static final float SPEED_FOV = 25f;        // FOV per unit of horizontal speed
    private static final float MAX_FOV_BOOST = 14f;    // cap for the speed part

    private static float smooth(float cur, float target, float rate, float dt) {
        return cur + (target - cur) * (1f - (float) Math.exp(-rate * dt));
    }
    private static float clamp(float v, float lo, float hi) { return v < lo ? lo : (v > hi ? hi : v); }

    private static long lastAngleNs = 0; // timestamp of the last angle update, for dt
    private static float lastYaw = 0;
    private static boolean haveYaw = false;
    private static float yawVel = 0;
    private static float roll = 0;
    private static float kick = 0;
    private static boolean wasOnGround = true;

    private static double lastVy = 0;

    @SubscribeEvent
    public static void onAngles(ViewportEvent.ComputeCameraAngles e) {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        long now = System.nanoTime();
        float dt = (lastAngleNs == 0) ? 0.016f : (now - lastAngleNs) / 1e9f;
        lastAngleNs = now;
        dt = clamp(dt, 0.0001f, 0.1f);
        // With no player, the turn and jump state is reset so the next world starts level. The
        // timestamp above is still updated first.
        if (p == null) { haveYaw = false; roll = 0; kick = 0; return; }

        // --- 1. turning roll: carried yaw VELOCITY (deg/s), so smooth turns tilt less ---
        float yaw = e.getYaw();
        // The first frame after a reset yields a yaw change of 0.
        if (!haveYaw) { lastYaw = yaw; haveYaw = true; }
        float dyaw = yaw - lastYaw;
        while (dyaw > 180) dyaw -= 360;  // wrap at +-180
        while (dyaw < -180) dyaw += 360;
        lastYaw = yaw;
        yawVel = smooth(yawVel, dyaw / dt, 14f, dt);                 // smoothed deg/s

        // strafe lean from the velocity sideways to the view
        Vec3 v = p.m_20184_();
        double yawRad = Math.toRadians(p.m_146908_());
        // Velocity dotted with the sideways axis (-cos yaw, -sin yaw). At yaw 0 that axis is (-1,
        // 0), so moving +X gives negative s.
        double s = v.f_82479_ * (-Math.cos(yawRad)) + v.f_82481_ * (-Math.sin(yawRad));

        // For example, 300 deg/s of yaw gives 3.6 degrees, and s = 0.1 adds 2.2.
        float rollTarget = yawVel * TURN_ROLL + (float) s * STRAFE_ROLL; // yaw-rate + strafe -> tilt
        if (p.m_20159_()) rollTarget *= 0.3f;                        // littler tilt when riding
        rollTarget = clamp(rollTarget, -MAX_ROLL, MAX_ROLL);         // fixed +-7 cap
        roll = smooth(roll, rollTarget, 9f, dt);

        // --- 2. jump kick + landing clench ---
        boolean grounded = p.m_20096_();
        // Landing at lastVy -0.5 gives a 4.5 degree dip, capped at 7. Math.max keeps a deeper dip
        // that is still decaying.
        if (grounded && !wasOnGround && lastVy < -0.1) {             // just landed
            kick = Math.max(kick, clamp((float) -lastVy * 9f, 0f, 7f)); // dip down, harder = deeper
        } else if (!grounded && wasOnGround && v.f_82480_ > 0.1) {   // just left the ground
            // Math.min keeps a stronger nose-up already in progress.
            kick = Math.min(kick, -1.5f);                           // kick the nose up
        }
        wasOnGround = grounded;
        // Saved after the checks, so the next frame's landing test sees this frame's vertical
        // speed.
        lastVy = v.f_82480_;
        // Decays by e^(-7) per second, so about half remains after 0.1 s.
        kick *= (float) Math.exp(-dt * 7f);                         // spring back to level

        e.setRoll(e.getRoll() + roll);
        e.setPitch(e.getPitch() + kick);
    }

    // --- 3. a small FOV push on speed/sprint/elytra flight ---
    private static long lastFovNs = 0;
    private static float fovBoost = 0;

    @SubscribeEvent
    public static void onFov(ViewportEvent.ComputeFov e) {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        long now = System.nanoTime();
        float dt = (lastFovNs == 0) ? 0.016f : (now - lastFovNs) / 1e9f;
        lastFovNs = now;
        dt = clamp(dt, 0.0001f, 0.1f);
        if (p == null) { fovBoost = 0; return; }

        Vec3 v = p.m_20184_();
        float horizSpeed = (float) Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        float wantedBoost = (p.m_20142_() ? SPRINT_FOV : 0f)
                + clamp(horizSpeed * SPEED_FOV - 3f, 0f, MAX_FOV_BOOST); // real speed widens it, capped
        if (p.m_21255_()) wantedBoost += 6f;                         // extra push while gliding
        // Sprint 9 + speed 14 + glide 6 = 29, cut to 23.
        wantedBoost = clamp(wantedBoost, 0f, 23f);
        fovBoost = smooth(fovBoost, wantedBoost, 6f, dt);           // smooth growth AND decay
        e.setFOV(e.getFOV() + fovBoost);
    }
}
