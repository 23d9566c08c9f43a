/*
 * Holds a target's speed and position ratio, with a compact text form for display or logging.
 */
package com.peltenia.kforce.services;

import java.util.Locale;

public class KinesthesiaTargetModel
{
    // Properties

    private float speed;
    private float positionRatio;

    // Getters/Setters

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getPositionRatio() {
        return positionRatio;
    }

    public void setPositionRatio(float positionRatio) {
        this.positionRatio = positionRatio;
    }

    // Overrides

    @Override
    public String toString() {
        // The US locale keeps a decimal point, e.g. speed 2.5 and ratio 0.5 give "speed: 2.5
        // pos:0.50".
        return String.format(Locale.US, "speed: %1$.1f pos:%2$.2f", speed, positionRatio);
    }
}
