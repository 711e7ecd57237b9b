// Stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M f_115290_;

    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); f_115290_ = model; }

    protected void m_7546_(T e, PoseStack ps, float partialTick) {}

    // limb values from how far it moved this tick
    @Override
    public void m_7392_(T e, float yaw, float partialTick, PoseStack ps, MultiBufferSource buffers, int light) {
        float moved = (float) Math.hypot(e.m_20185_() - e.f_19854_, e.m_20189_() - e.f_19856_);
        // Applies no body turn, flip or offset, unlike the game's renderer; overlay is always 0.
        ps.m_85836_();
        m_7546_(e, ps, partialTick);
        f_115290_.m_6973_(e, e.f_19797_ * moved, Math.min(moved * 4f, 1f), e.f_19797_ + partialTick, 0f, 0f);
        f_115290_.m_7695_(ps, buffers.m_6299_(f_115290_.m_103119_(m_5478_(e))), light, 0, 1f, 1f, 1f, 1f);
        ps.m_85849_();
    }
}
