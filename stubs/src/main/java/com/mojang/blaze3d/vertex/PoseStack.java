// Stand-in.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>(List.of(new Pose(new Matrix4f())));

    public void m_85836_() { stack.push(new Pose(new Matrix4f(m_85850_().pose))); }
    public void m_85849_() { stack.pop(); }
    public void m_85841_(float x, float y, float z) { m_85850_().pose.scale(x, y, z); }
    public Pose m_85850_() { return stack.peek(); }

    /**
     * Holds no normal matrix, unlike the game's Pose.
     */
    public record Pose(Matrix4f pose) {
        public Matrix4f m_252922_() { return pose; }
    }
}
