/*
 * Mutable holder for a rotation: a three-element axis u and an angle theta in degrees, both zero
 * by default.
 */
package com.peltenia.kforce.utils.data;

public final class AxisAngleRepresentation {

    private float[] u;
    private float   theta;

    public AxisAngleRepresentation() {
        u = new float[]{
                0.0f,   // x
                0.0f,   // y
                0.0f    // z
        };
        theta = 0.0f; // deg
    }

    public AxisAngleRepresentation(float[] u, float theta) {
        // The array is kept by reference, so later changes made through the caller's array or
        // through u() show up here.
        this.u = u;
        this.theta = theta;
    }

    public float[] u() {
        return u;
    }

    public float theta() {
        return theta;
    }

    public void u(float[] u) {
        this.u = u;
    }

    public void theta(float theta) {
        this.theta = theta;
    }

    @Override
    public String toString() {
        return "u=(" + u[0] + "," + u[1] + "," + u[2] + ") , theta=" + theta + " deg";
    }
}
