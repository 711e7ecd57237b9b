package com.jalrenor;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrenor.client.*;
import com.jalrenor.entity.TRexEntity;
import com.jalrenor.registry.ModEntities;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import org.junit.jupiter.api.*;
import standin.Host;

// Rendering and camera effects, through the registered renderer and events posted as the game
// posts them each frame. The test trex.txt has one quad on one joint; its run frame moves x by 1.
class ClientTest {
    ClientLevel level = new ClientLevel();
    LocalPlayer me = new LocalPlayer(level);

    @BeforeAll static void load() throws Exception { Host.load(Jalrenor.class); }

    @BeforeEach void join() { Minecraft.m_91087_().f_91074_ = me; me.m_6853_(true); }

    TRexEntity rex(double x, double speed) {
        TRexEntity rex = ModEntities.TREX.get().m_20615_(level);
        rex.m_7678_(x, 0, 0, 0f, 0f);
        rex.m_20256_(new Vec3(speed, 0, 0));
        level.m_7967_(rex);
        return rex;
    }

    // vertex coordinates of one frame of the rex, drawn through its registered renderer
    static List<Float> draw(TRexEntity rex) {
        List<Float> out = new ArrayList<>();
        Host.render(ModEntities.TREX.get(), rex, 1f, type -> (x, y, z, r, g, b, a, u, v, o, l, nx, ny, nz) -> out.addAll(List.of(x, y, z)));
        return out;
    }

    // n frames about 20 ms apart, turning yawStep a frame; the last frame's pitch, roll and FOV push
    float[] frames(int n, float yawStep) throws InterruptedException {
        float[] out = null;
        for (int i = 0; i < n; i++, Thread.sleep(20)) {
            MinecraftForge.EVENT_BUS.post(new ClientTickEvent(Phase.END));
            me.m_146922_(me.m_146908_() + yawStep);
            ComputeCameraAngles a = new ComputeCameraAngles(me.m_146908_(), 0f, 0f);
            ComputeFov f = new ComputeFov(70);
            MinecraftForge.EVENT_BUS.post(a);
            MinecraftForge.EVENT_BUS.post(f);
            out = new float[] {a.getPitch(), a.getRoll(), (float) f.getFOV() - 70};
        }
        return out;
    }

    @Test void speedingUpBlendsFromTheWalkToTheRunFrameWithoutAJump() {
        TRexEntity rex = rex(0, 0.15);
        level.runTicks(20);
        float x = draw(rex).get(0);
        assertEquals(0, x, 1e-4);
        rex.m_20256_(new Vec3(0.3, 0, 0));
        for (int i = 0; i < 20; i++, x = draw(rex).get(0)) {
            level.runTicks(1);
            assertTrue(draw(rex).get(0) >= x && draw(rex).get(0) - x < 0.2);
        }
        assertEquals(1, x, 1e-3);
    }

    @Test void babyRendersSmaller() {
        TRexEntity rex = rex(0, 0);
        float adult = draw(rex).get(7);
        rex.setBabyRex(true);
        assertTrue(draw(rex).get(7) > 0 && draw(rex).get(7) < adult);
    }

    @Test void stepIsZeroStandingAndClampsTheRate() {
        Object key = new Object();
        assertEquals(0f, AnimBlend.step(key, false, 0f, 0f, 0f));
        assertEquals(0.0625f, AnimBlend.step(key, false, 5f, 5f, 5f));
        assertEquals(0.010000001f, AnimBlend.step(key, false, 0.001f, 0.001f, 0.001f));
    }

    @Test void chestWobbleMovesWeightedJointsOnly() {
        float[] pose = new float[152 * 12];
        for (int j = 0; j < 152; j++) { pose[j * 12] = pose[j * 12 + 5] = pose[j * 12 + 10] = 1; pose[j * 12 + 7] = j; }
        float[] before = pose.clone();
        ChestWobble.apply(pose, "rex");
        for (int j : new int[] {0, 55}) assertArrayEquals(Arrays.copyOfRange(before, j * 12, j * 12 + 12), Arrays.copyOfRange(pose, j * 12, j * 12 + 12));
        assertNotEquals(before[100 * 12 + 3], pose[100 * 12 + 3]);
        float[] small = new float[12];
        ChestWobble.apply(small, "rex");
        assertArrayEquals(new float[12], small);
    }

    @Test void nearestOfTwoRexesIsReported() {
        rex(10, 0.3);
        rex(20, 0);
        level.runTicks(1);
        MinecraftForge.EVENT_BUS.post(new ClientTickEvent(Phase.END));
        assertEquals(10.3, RexMusic.nearestDist, 1e-3);
        assertEquals(0.3, RexMusic.nearestSpeed, 1e-6);
    }

    @Test void rexNearbyWidensTheFov() throws Exception {
        float calm = frames(60, 0)[2];
        rex(4, 0);
        assertTrue(frames(60, 0)[2] > calm + 3);
    }

    @Test void movingGroundedPlayerGetsAHeadBob() throws Exception {
        frames(60, 0);
        float still = 0, moving = 0;
        for (int i = 0; i < 25; i++) still = Math.max(still, Math.abs(frames(1, 0)[0]));
        me.m_20256_(new Vec3(0.2, 0, 0));
        for (int i = 0; i < 25; i++) moving = Math.max(moving, frames(1, 0)[0]);
        assertTrue(still < 0.1 && moving > 0.3, still + " " + moving);
    }

    @Test void sprintPushesTheFovAndTurningRollsWithTheTurn() throws Exception {
        frames(50, 0);
        me.m_6858_(true);
        assertTrue(frames(30, 0)[2] > 4);
        me.m_6858_(false);
        assertTrue(frames(15, 5f)[1] > 0.5);
        assertTrue(frames(15, -5f)[1] < -0.5);
    }
}
