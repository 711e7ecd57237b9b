package com.jalrenor;

import com.jalrenor.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The first time a player logs in while in the overworld, picks a random
 * point on a ring 30 blocks away and spawns a T-Rex there. The "already
 * rolled" flag rides on a custom tag under the player's persisted data,
 * so relogging doesn't duplicate the spawn.
 */
@Mod.EventBusSubscriber(modid = "jalrenor")
public class JoinSpawn {

    // Ring distance from the player.
    private static final double DISTANCE = 30.0;
    private static final String PERSISTED = "PlayerPersisted";
    private static final String FLAG = "jalrenor_join_rex_spawned";

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player entity = event.getEntity();
        // Only a server player standing in a ServerLevel passes, so a client-side copy of the
        // event never spawns anything.
        if (!(entity instanceof ServerPlayer player) || !(player.m_9236_() instanceof ServerLevel level)) return;
        if (level.m_46472_() != Level.f_46428_) return; // spawn only on the overworld

        CompoundTag persisted = player.getPersistentData().m_128469_(PERSISTED);
        if (persisted.m_128471_(FLAG)) return; // already rolled for this player

        // The flag is set before the spot search and spawn, so a login whose spawn fails is not
        // retried on later logins.
        persisted.m_128379_(FLAG, true);
        // Storing the nested tag back under the persisted data keeps the flag in place across
        // relogs.
        player.getPersistentData().m_128365_(PERSISTED, persisted);

        double px = player.m_20185_();
        double pz = player.m_20189_();

        // Try to find a dry spot: start at a random point on the ring, check up to 24 points around it.
        double baseAngle = Math.random() * Math.PI * 2.0;
        int bestX = 0, bestY = 0, bestZ = 0;
        boolean found = false;
        // 24 points spaced 2π/24 (15 degrees) apart cover the whole ring once. With baseAngle 0, i
        // = 6 lands at 90 degrees, i.e. (px, pz + 30).
        for (int i = 0; i < 24; i++) {
            double angle = baseAngle + i * (2 * Math.PI / 24);
            int x = (int) Math.floor(px + Math.cos(angle) * DISTANCE);
            int z = (int) Math.floor(pz + Math.sin(angle) * DISTANCE);

            // x >> 4 floors toward negative infinity, so x = -1 maps to chunk -1, not 0.
            var chunk = level.m_6325_(x >> 4, z >> 4); // forces loading if needed
            int y = chunk.m_5885_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);

            // The first point is kept as a fallback so the rex still spawns when all 24 points
            // have fluid.
            if (!found) { bestX = x; bestY = y; bestZ = z; found = true; }

            BlockPos pos = new BlockPos(x, y, z);
            if (chunk.m_6425_(pos).m_76178_()
                    && chunk.m_6425_(pos.m_7495_()).m_76178_()) {
                bestX = x; bestY = y; bestZ = z; break; // no fluid at the spot or just below it
            }
        }

        Entity rex = ModEntities.TREX.get().m_20615_(level);
        // No entity means no spawn, and the flag is already set.
        if (rex == null) return;

        double sx = bestX + 0.5, sz = bestZ + 0.5;
        // Faces the rex toward the player. Player at (0, 0) and rex at (0.5, 30.5) gives
        // atan2(0.5, -30.5), about 179 degrees, looking back along -Z.
        float yaw = (float) (Math.atan2(-(px - sx), pz - sz) * 180.0 / Math.PI);
        rex.m_7678_(sx, bestY, sz, yaw, 0f);
        if (rex instanceof Mob mob) mob.m_21530_(); // never despawn
        level.m_7967_(rex);
    }
}
