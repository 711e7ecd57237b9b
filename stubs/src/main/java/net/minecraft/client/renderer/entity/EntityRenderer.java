// Stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;

public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity> {
    /**
     * Ignores the context, which the game's renderer reads.
     */
    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public abstract net.minecraft.resources.ResourceLocation m_5478_(T e);
    public abstract void m_7392_(T e, float yaw, float partialTick, PoseStack ps, MultiBufferSource buffers, int light);
}
