package com.jalrenor.client;

import com.jalrenor.entity.TRexEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Each client tick, finds the rex nearest the player for the camera effects.
@Mod.EventBusSubscriber(modid = "jalrenor", value = Dist.CLIENT)
public class RexMusic {
    private static final double SEARCH_RANGE = 64; // blocks, past CameraFx's fear range

    public static double nearestDist = Double.MAX_VALUE; // blocks; MAX_VALUE with no rex near
    public static double nearestSpeed = 0;               // horizontal blocks per tick

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent e) {
        if (e.phase != TickEvent.Phase.END) return;
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        double dist = Double.MAX_VALUE, speed = 0;
        if (p != null) {
            for (TRexEntity rex : p.m_9236_().m_45976_(TRexEntity.class, new AABB(p.m_20183_()).m_82400_(SEARCH_RANGE))) {
                if (p.m_20270_(rex) >= dist) continue;
                dist = p.m_20270_(rex);
                speed = Math.hypot(rex.m_20185_() - rex.f_19854_, rex.m_20189_() - rex.f_19856_);
            }
        }
        nearestDist = dist;
        nearestSpeed = speed;
    }
}
