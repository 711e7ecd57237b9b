/*
 * Registers the renderer for the T-Rex entity type on the client, during Forge's mod-bus renderer
 * registration, binding each rex to a new TRexRenderer.
 */
package com.jalrenor.client;

import com.jalrenor.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Uses the MOD bus because renderer registration is a mod-lifecycle event, and the CLIENT dist
 * keeps it off dedicated servers.
 */
@Mod.EventBusSubscriber(modid = "jalrenor", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {
    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
        e.registerEntityRenderer(ModEntities.TREX.get(), TRexRenderer::new);
    }
}
