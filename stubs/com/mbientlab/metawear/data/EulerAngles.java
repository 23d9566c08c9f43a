// Stand-in for com.mbientlab.metawear.data.EulerAngles (MetaWear Android API 3.x, not served):
// heading, pitch, roll and yaw in degrees.
package com.mbientlab.metawear.data;

public class EulerAngles {

    private final float heading;
    private final float pitch;
    private final float roll;
    private final float yaw;

    public EulerAngles(float heading, float pitch, float roll, float yaw) {
        this.heading = heading;
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    public float roll() {
        return roll;
    }
}
