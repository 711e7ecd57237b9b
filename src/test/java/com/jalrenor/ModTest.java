/*
 * Drives the whole mod through the test host, posting events as the game does and reading back
 * state. It covers the rex spawned at login, egg hatching and breaking, the walk-to-run blend and
 * baby scale, chest wobble, and the camera's pitch, roll and FOV.
 */
package com.jalrenor;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import com.jalrenor.client.*;
import com.jalrenor.entity.TRexEntity;
import com.jalrenor.registry.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.ViewportEvent.*;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent;
import org.junit.jupiter.api.*;
import standin.Host;

// Each job through the mod as the stand-in host loads it, events posted as the game posts them.
// The test trex.txt has one quad on one joint, and its run frame moves x by 1.
class ModTest {
    /**
     * The egg's block; a hatched baby is expected at its centre, x 5.5.
     */
    static final BlockPos EGG = new BlockPos(5, 0, 5);
    final Block egg = ModBlocks.TREX_EGG.get();
    ServerLevel level = new ServerLevel(Level.f_46428_);
    ServerPlayer player;
    ClientLevel client = new ClientLevel();
    LocalPlayer me = new LocalPlayer(client);
    /**
     * Carried across frames calls within one test, so turns add up.
     */
    float yaw;

    /**
     * Runs once before any test, loading the mod from its entry class.
     */
    @BeforeAll static void load() throws Exception { Host.load(Jalrenor.class); }

    /**
     * Makes me the client's player and puts it on the ground before each test; the head-bob test
     * needs it grounded.
     */
    @BeforeEach void join() { Minecraft.m_91087_().f_91074_ = me; me.m_6853_(true); }

    /**
     * Places a rex at (x, 0, 0) moving speed blocks per tick along x, and adds it to the level.
     */
    static TRexEntity rex(Level l, double x, double speed) {
        TRexEntity rex = ModEntities.TREX.get().m_20615_(l);
        rex.m_7678_(x, 0, 0, 0f, 0f);
        rex.m_20256_(new Vec3(speed, 0, 0));
        l.m_7967_(rex);
        return rex;
    }

    static List<TRexEntity> rexes(Level l) { return l.m_45976_(TRexEntity.class, new AABB(EGG).m_82400_(120)); }

    /**
     * Logs a new player in at (0.5, 64, 0.5) and returns the rexes found afterwards.
     */
    List<TRexEntity> login(ServerLevel l) {
        player = new ServerPlayer(l);
        player.m_7678_(0.5, 64, 0.5, 0f, 0f);
        EVENT_BUS.post(new PlayerLoggedInEvent(player));
        return rexes(l);
    }

    // vertex coordinates drawn by the registered renderer
    static List<Float> draw(TRexEntity rex) {
        List<Float> out = new ArrayList<>();
        // Keeps only x, y and z of each vertex, so index 0 is the first vertex's x and index 7 the
        // third vertex's y.
        Host.render(ModEntities.TREX.get(), rex, 1f, type -> (x, y, z, r, g, b, a, u, v, o, l, nx, ny, nz) -> out.addAll(List.of(x, y, z)));
        return out;
    }

    // n frames 20 ms apart, turning yawStep a frame; the last one's pitch, roll and FOV push
    float[] frames(int n, float yawStep) throws InterruptedException {
        var a = new ComputeCameraAngles(0f, 0f, 0f);
        var f = new ComputeFov(70);
        for (int i = 0; i < n; i++, Thread.sleep(20)) {
            EVENT_BUS.post(new ClientTickEvent(Phase.END));
            EVENT_BUS.post(a = new ComputeCameraAngles(yaw += yawStep, 0f, 0f));
            EVENT_BUS.post(f = new ComputeFov(70));
        }
        // The last value is the FOV minus the 70 it was posted with.
        return new float[] {a.getPitch(), a.getRoll(), (float) f.getFOV() - 70};
    }

    @Test void firstOverworldLoginSpawnsOnePersistentRexOnTheRingFacingThePlayer() {
        TRexEntity rex = login(level).get(0);
        assertEquals(30, rex.m_20270_(player), 1.0);
        assertTrue(rex.m_21532_());
        // The facing vector (-sin yaw, cos yaw) dotted with the unit direction to the player is 1
        // only when the rex looks straight at the player.
        double yaw = Math.toRadians(rex.m_146908_()), dx = player.m_20185_() - rex.m_20185_(), dz = player.m_20189_() - rex.m_20189_();
        assertEquals(1, (-Math.sin(yaw) * dx + Math.cos(yaw) * dz) / Math.hypot(dx, dz), 1e-3);
        // A second login must not add a rex, and a login in the other dimension must add none.
        EVENT_BUS.post(new PlayerLoggedInEvent(player));
        assertEquals(1, rexes(level).size());
        assertTrue(login(new ServerLevel(Level.f_46429_)).isEmpty());
    }

    @Test void rexStandsOnTheOnlyDryPatchOfAFloodedRing() {
        // Fills the ring 26 to 34 blocks out at y 63 with Blocks.f_49990_, except where the angle
        // is from 0 up to 25 degrees, which stays dry.
        for (int x = -34; x <= 34; x++) for (int z = -34; z <= 34; z++) {
            double a = Math.toDegrees(Math.atan2(z, x));
            if (Math.abs(Math.hypot(x, z) - 30) < 4 && (a < 0 || a >= 25)) level.m_7731_(new BlockPos(x, 63, z), Blocks.f_49990_.m_49966_(), 3);
        }
        TRexEntity rex = login(level).get(0);
        double a = Math.toDegrees(Math.atan2(rex.m_20189_() - 0.5, rex.m_20185_() - 0.5));
        assertTrue(a >= 0 && a < 25 && rex.m_20182_().f_82480_ == 64, "at " + a);
    }

    @Test void placedEggHatchesABabyAfterItsIncubationButNotOnTheClient() {
        level.m_7731_(EGG, egg.m_49966_(), 3);
        client.m_7731_(EGG, egg.m_49966_(), 3);
        // At 3599 ticks the egg is still there; after 2400 more, 5999 in all, it must have
        // hatched, while the client copy keeps its egg even after 6000.
        level.runTicks(3599);
        assertTrue(level.m_8055_(EGG).m_60713_(egg));
        level.runTicks(2400);
        client.runTicks(6000);
        assertTrue(level.m_8055_(EGG).m_60795_() && client.m_8055_(EGG).m_60713_(egg));
        assertTrue(rexes(level).get(0).isBabyRex());
        assertEquals(5.5, rexes(level).get(0).m_20185_());
    }

    @Test void brokenEggAngersRexesInRangeAndAnUnsupportedEggFalls() {
        // near, at x 10, is inside the 32-block box around the egg; far, at x 100, is outside it.
        TRexEntity near = rex(level, 10, 0), far = rex(level, 100, 0);
        level.m_7731_(EGG, egg.m_49966_(), 3);
        egg.m_5707_(level, EGG, level.m_8055_(EGG), player = new ServerPlayer(level));
        assertSame(player, near.m_5448_());
        assertNull(far.m_5448_());
        // With the block under it removed, the egg's position must end up empty.
        level.m_7471_(EGG.m_7495_(), false);
        assertTrue(level.m_8055_(EGG).m_60795_());
    }

    @Test void speedingUpBlendsFromTheWalkToTheRunFrameWithoutAJump() {
        // 0.15 blocks per tick is below RUN_SPEED 0.2, so the rex walks, and the walk frame leaves
        // the first vertex at x 0.
        TRexEntity rex = rex(client, 0, 0.15);
        client.runTicks(20);
        float x = draw(rex).get(0);
        assertEquals(0, x, 1e-4);
        rex.m_20256_(new Vec3(0.3, 0, 0));
        // At 0.3 it runs: each tick x may only grow, by less than 0.2, and must reach 1, so the
        // blend spans at least five ticks.
        for (int i = 0; i < 20; i++, x = draw(rex).get(0)) {
            client.runTicks(1);
            assertTrue(draw(rex).get(0) >= x && draw(rex).get(0) - x < 0.2);
        }
        assertEquals(1, x, 1e-3);
    }

    @Test void babyRendersSmallerAndStepIsZeroStandingAndClamped() {
        TRexEntity rex = rex(client, 0, 0);
        float adult = draw(rex).get(7);
        rex.setBabyRex(true);
        assertTrue(draw(rex).get(7) > 0 && draw(rex).get(7) < adult);
        // step must be 0 when standing, cap at 0.0625 for speed 5, and give 0.010000001 for speed
        // 0.001.
        assertEquals(0f, AnimBlend.step(rex, false, 0f, 0f, 0f));
        assertEquals(0.0625f, AnimBlend.step(rex, false, 5f, 5f, 5f));
        assertEquals(0.010000001f, AnimBlend.step(rex, false, 0.001f, 0.001f, 0.001f));
    }

    @Test void chestWobbleMovesWeightedJointsOnly() {
        // 152 joints of 12 floats each, with each joint's x translation, at offset 3, set to its
        // index.
        float[] pose = new float[152 * 12], small = {0, 0, 0, 1};
        for (int j = 0; j < 152; j++) pose[j * 12 + 3] = j; // joint j at x = j
        ChestWobble.apply(pose, "rex");
        ChestWobble.apply(small, "rex");
        // 663 is 55·12+3 and 667 is 55·12+7, so joint 55 keeps x 55 and y 0; 1207 is joint 100's
        // y, which must move; the 4-float array must stay unchanged.
        assertTrue(pose[3] == 0 && pose[663] == 55 && pose[667] == 0 && pose[1207] != 0 && small[3] == 1);
    }

    @Test void nearestOfTwoRexesIsReportedAndWidensTheFov() throws Exception {
        float calm = frames(60, 0)[2];
        rex(client, 4, 0.3);
        rex(client, 20, 0);
        // One tick moves the near rex to x 4.3, its distance from the player at the origin.
        client.runTicks(1);
        assertTrue(frames(60, 0)[2] > calm + 3);
        assertEquals(4.3, RexMusic.nearestDist, 1e-3);
        assertEquals(0.3, RexMusic.nearestSpeed, 1e-6);
    }

    @Test void movingGroundedPlayerGetsAHeadBob() throws Exception {
        frames(60, 0);
        float still = 0, moving = 0;
        // Largest pitch over 25 single frames standing still, then moving 0.2 along x.
        for (int i = 0; i < 25; i++) still = Math.max(still, Math.abs(frames(1, 0)[0]));
        me.m_20256_(new Vec3(0.2, 0, 0));
        for (int i = 0; i < 25; i++) moving = Math.max(moving, frames(1, 0)[0]);
        assertTrue(still < 0.1 && moving > 0.3, still + " " + moving);
        assertTrue(frames(1, 0)[1] > -2); // CameraFx counter-leans DynamicCamera's -4.4 strafe tilt
    }

    @Test void sprintPushesTheFovAndTurningRollsWithTheTurn() throws Exception {
        frames(50, 0);
        me.m_6858_(true);
        assertTrue(frames(30, 0)[2] > 4);
        me.m_6858_(false);
        // Turning +10 degrees a frame must roll positive, and -10 negative.
        assertTrue(frames(15, 10f)[1] > 0.2);
        assertTrue(frames(15, -10f)[1] < -0.2);
    }
}
