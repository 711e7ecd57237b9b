package com.jalrenor;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrenor.entity.TRexEntity;
import com.jalrenor.registry.*;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent;
import org.junit.jupiter.api.*;
import standin.Host;

// First-login spawn and the egg, through the mod as the stand-in host loads it.
class WorldTest {
    static final BlockPos EGG = new BlockPos(5, 64, 5);
    ServerLevel level = new ServerLevel(Level.f_46428_);

    @BeforeAll static void load() throws Exception { Host.load(Jalrenor.class); }

    static List<TRexEntity> rexes(Level l) { return l.m_45976_(TRexEntity.class, new AABB(EGG).m_82400_(120)); }

    ServerPlayer login(ServerLevel l) {
        ServerPlayer p = new ServerPlayer(l);
        p.m_7678_(0.5, 64, 0.5, 0f, 0f);
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(p));
        return p;
    }

    TRexEntity rexAt(double x) {
        TRexEntity rex = ModEntities.TREX.get().m_20615_(level);
        rex.m_7678_(x, 64, 0, 0f, 0f);
        level.m_7967_(rex);
        return rex;
    }

    @Test void firstLoginSpawnsOnePersistentRexOnTheRingFacingThePlayer() {
        ServerPlayer p = login(level);
        TRexEntity rex = rexes(level).get(0);
        assertEquals(30, rex.m_20270_(p), 1.0);
        assertEquals(64, rex.m_20182_().f_82480_);
        assertTrue(rex.m_21532_());
        double yaw = Math.toRadians(rex.m_146908_()), dx = p.m_20185_() - rex.m_20185_(), dz = p.m_20189_() - rex.m_20189_();
        assertEquals(1, (-Math.sin(yaw) * dx + Math.cos(yaw) * dz) / Math.hypot(dx, dz), 1e-3);
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(p));
        assertEquals(1, rexes(level).size());
    }

    @Test void loginInTheNetherSpawnsNothing() {
        ServerLevel nether = new ServerLevel(Level.f_46429_);
        login(nether);
        assertTrue(rexes(nether).isEmpty());
    }

    @Test void rexStandsOnTheOnlyDryPatchOfAFloodedRing() {
        for (int x = -34; x <= 34; x++) for (int z = -34; z <= 34; z++) {
            double r = Math.hypot(x, z), a = Math.toDegrees(Math.atan2(z, x));
            if (r > 26 && r < 34 && (a < 0 || a >= 25)) level.m_7731_(new BlockPos(x, 63, z), Blocks.f_49990_.m_49966_(), 3);
        }
        login(level);
        TRexEntity rex = rexes(level).get(0);
        double a = Math.toDegrees(Math.atan2(rex.m_20189_() - 0.5, rex.m_20185_() - 0.5));
        assertTrue(a >= 0 && a < 25, "angle " + a);
    }

    @Test void placedEggHatchesABabyAfterItsIncubationButNotOnTheClient() {
        Block egg = ModBlocks.TREX_EGG.get();
        level.m_7731_(EGG, egg.m_49966_(), 3);
        level.runTicks(3599);
        assertTrue(level.m_8055_(EGG).m_60713_(egg));
        level.runTicks(2400);
        assertTrue(level.m_8055_(EGG).m_60795_());
        TRexEntity baby = rexes(level).get(0);
        assertTrue(baby.isBabyRex());
        assertEquals(5.5, baby.m_20185_());
        ClientLevel client = new ClientLevel();
        client.m_7731_(EGG, egg.m_49966_(), 3);
        client.runTicks(6000);
        assertTrue(client.m_8055_(EGG).m_60713_(egg));
    }

    @Test void breakingAnEggAngersOnlyRexesInRange() {
        ServerPlayer p = new ServerPlayer(level);
        TRexEntity near = rexAt(10), far = rexAt(100);
        Block egg = ModBlocks.TREX_EGG.get();
        level.m_7731_(EGG, egg.m_49966_(), 3);
        egg.m_5707_(level, EGG, level.m_8055_(EGG), p);
        assertSame(p, near.m_5448_());
        assertNull(far.m_5448_());
    }

    @Test void eggWithoutSupportTurnsToAir() {
        level.m_7731_(EGG, ModBlocks.TREX_EGG.get().m_49966_(), 3);
        level.m_7471_(EGG.m_7495_(), false);
        assertTrue(level.m_8055_(EGG).m_60795_());
    }
}
