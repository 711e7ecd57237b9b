/*
 * Loads the T-Rex mesh and its idle, walk and run clips from trex.txt when the model is built,
 * then draws the mesh each frame. m_6973_ interpolates the rex's clip time between ticks, passes
 * this model to AnimBlend.pose and the pose array to ChestWobble.apply. m_7695_ then skins every
 * vertex with whatever pose holds, so setup must run before each draw. pose is one mutable array
 * per model, shared by every rex the model draws.
 */
package com.jalrenor.client;

import java.util.Locale;
import java.util.Scanner;

import com.jalrenor.entity.TRexEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * The T-Rex mesh and its idle, walk and run clips, read from trex.txt. A pose is a row-major 3x4
 * transform per joint; each vertex moves by its joint's, and four make a quad.
 */
public class TRexModel extends EntityModel<TRexEntity> {

    public static final class Anim {
        public final int frames;
        /**
         * One row per frame, each holding the size floats read by clip, so frames always equals
         * mats.length.
         */
        public final float[][] mats;

        Anim(int frames, float[][] mats) { this.frames = frames; this.mats = mats; }
    }

    /**
     * Starts as a copy of idle frame 0, so later writes to it never change the clip data.
     */
    public final float[] pose;
    public final Anim idle, walk, run;
    private final float[][] verts; // joint, x, y, z, u, v

    public TRexModel() {
        // Locale.ROOT keeps a dot as the decimal mark on any system; the file is read in order:
        // joint count, three clips, vertex count, then six floats per vertex.
        Scanner in = new Scanner(TRexModel.class.getResourceAsStream("/assets/jalrenor/models/entity/trex.txt")).useLocale(Locale.ROOT);
        int size = in.nextInt() * ChestWobble.JOINT_FLOATS;
        idle = clip(in, size); walk = clip(in, size); run = clip(in, size);
        verts = new float[in.nextInt()][6];
        for (float[] v : verts) for (int i = 0; i < 6; i++) v[i] = in.nextFloat();
        pose = idle.mats[0].clone();
    }

    private static Anim clip(Scanner in, int size) {
        float[][] mats = new float[in.nextInt()][size];
        for (float[] m : mats) for (int i = 0; i < size; i++) m[i] = in.nextFloat();
        return new Anim(mats.length, mats);
    }

    @Override
    public void m_6973_(TRexEntity rex, float limbSwing, float amt, float ageInTicks, float headYaw, float headPitch) {
        // ageInTicks is the tick count plus the partial tick, so partial is the fraction of this
        // tick; prevAnimTime 1.2, animTime 1.4 and partial 0.5 give clip time 1.3.
        float partial = ageInTicks - rex.f_19797_;
        AnimBlend.pose(this, rex, rex.prevAnimTime + (rex.animTime - rex.prevAnimTime) * partial, amt, partial);
        ChestWobble.apply(pose, rex);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        Matrix4f m = poseStack.m_85850_().m_252922_();
        Vector3f[] quad = new Vector3f[4];
        for (int v = 0; v < verts.length; v++) {
            float[] x = verts[v];
            // The joint index is stored as a float and truncated here; o is the start of that
            // joint's row-major 3x4 block.
            int o = (int) x[0] * ChestWobble.JOINT_FLOATS;
            quad[v % 4] = m.transformPosition(new Vector3f(
                    pose[o] * x[1] + pose[o + 1] * x[2] + pose[o + 2] * x[3] + pose[o + 3],
                    pose[o + 4] * x[1] + pose[o + 5] * x[2] + pose[o + 6] * x[3] + pose[o + 7],
                    pose[o + 8] * x[1] + pose[o + 9] * x[2] + pose[o + 10] * x[3] + pose[o + 11]));
            // Only every fourth vertex completes a quad, so a trailing group of fewer than four is
            // never drawn.
            if (v % 4 < 3) continue;
            // quad complete: draw it with its face normal
            Vector3f n = new Vector3f(quad[1]).sub(quad[0]).cross(new Vector3f(quad[2]).sub(quad[0])).normalize();
            for (int k = 0; k < 4; k++) {
                // y is the source vertex of corner k, read for its texture u and v.
                float[] y = verts[v - 3 + k];
                buffer.m_5954_(quad[k].x, quad[k].y, quad[k].z, r, g, b, a, y[4], y[5], overlay, light, n.x, n.y, n.z);
            }
        }
    }
}
