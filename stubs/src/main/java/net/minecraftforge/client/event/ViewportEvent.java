// Stand-in.
package net.minecraftforge.client.event;

public class ViewportEvent extends net.minecraftforge.eventbus.api.Event {
    public static class ComputeCameraAngles extends ViewportEvent {
        private float yaw, pitch, roll;

        public ComputeCameraAngles(float yaw, float pitch, float roll) { this.yaw = yaw; this.pitch = pitch; this.roll = roll; }

        public float getYaw() { return yaw; }
        public void setYaw(float v) { yaw = v; }
        public float getPitch() { return pitch; }
        public void setPitch(float v) { pitch = v; }
        public float getRoll() { return roll; }
        public void setRoll(float v) { roll = v; }
    }

    public static class ComputeFov extends ViewportEvent {
        private double fov;

        public ComputeFov(double fov) { this.fov = fov; }

        public double getFOV() { return fov; }
        public void setFOV(double v) { fov = v; }
    }
}
