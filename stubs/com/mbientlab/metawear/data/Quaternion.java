// Stand-in for com.mbientlab.metawear.data.Quaternion (MetaWear Android API 3.x, not served): a
// rotation as (w, x, y, z), equal by value.
package com.mbientlab.metawear.data;

import java.util.Arrays;

public class Quaternion {

    private final float[] values;

    public Quaternion(float w, float x, float y, float z) {
        values = new float[] {w, x, y, z};
    }

    public float w() {
        return values[0];
    }

    public float x() {
        return values[1];
    }

    public float y() {
        return values[2];
    }

    public float z() {
        return values[3];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Quaternion && Arrays.equals(values, ((Quaternion) o).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        return String.format("{w: %.3f, x: %.3f, y: %.3f, z: %.3f}", w(), x(), y(), z());
    }
}
