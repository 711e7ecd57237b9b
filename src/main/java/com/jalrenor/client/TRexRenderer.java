/*
 * Renders every rex with a single TRexModel built with the renderer and one texture, shrinking
 * babies.
 */
package com.jalrenor.client;

import com.jalrenor.entity.TRexEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TRexRenderer extends MobRenderer<TRexEntity, TRexModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("jalrenor", "textures/entity/trex.png");
    /**
     * Applied to all three axes, so a vertex 4 blocks up is drawn 1.4 blocks up on a baby.
     */
    private static final float BABY_SCALE = 0.35f;

    /**
     * 1.5f is the shadow radius; the one model, and so its one pose array, serves every rex.
     */
    public TRexRenderer(EntityRendererProvider.Context ctx) { super(ctx, new TRexModel(), 1.5f); }

    @Override public ResourceLocation m_5478_(TRexEntity rex) { return TEXTURE; }

    // a baby renders smaller
    @Override
    protected void m_7546_(TRexEntity rex, PoseStack poseStack, float partialTick) {
        if (rex.isBabyRex()) poseStack.m_85841_(BABY_SCALE, BABY_SCALE, BABY_SCALE);
    }
}
