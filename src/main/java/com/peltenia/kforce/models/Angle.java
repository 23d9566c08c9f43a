/*
 * Mutable arc in degrees, given by a start, an end and a rotation direction. The setters return
 * this so calls can be chained. moveStart, moveEnd and addAngles wrap their results with the same
 * modulo arithmetic.
 */
package com.peltenia.kforce.models;

import com.peltenia.kforce.services.exercises.sens.RotationDirectionType;

public class Angle {
    private float start;
    private float end;
    private RotationDirectionType direction;

    public Angle() {
    }

    public Angle(Angle a) {
        this.start = a.start;
        this.end = a.end;
        this.direction = a.direction;
    }

    public Angle(float start, float end, RotationDirectionType direction) {
        this.start = start;
        this.end = end;
        this.direction = direction;
    }

    /**
     * Degrees travelled from start to end in the given direction. Clockwise with start 30 and end
     * 350 gives (30 − 350 + 360) % 360 = 40; counter-clockwise gives 320. Any direction but
     * CLOCKWISE, null included, takes the counter-clockwise branch.
     */
    public float sweepAngle() {
        if (this.direction == RotationDirectionType.CLOCKWISE) {
            return (this.start - this.end + 360.0F) % 360.0F;
        } else {
            return (this.end - this.start + 360.0F) % 360.0F;
        }
    }

    public Angle setStart(float start) {
        this.start = start;
        return this;
    }

    public float getStart() {
        return start;
    }

    public Angle setEnd(float end) {
        this.end = end;
        return this;
    }

    public float getEnd() {
        return end;
    }

    public Angle setDirection(RotationDirectionType direction) {
        this.direction = direction;
        return this;
    }

    public RotationDirectionType getDirection() {
        return direction;
    }

    public void moveStart(int degrees) {
        this.start = Angle.addAngles(this.start, degrees);
    }

    public void moveEnd(int degrees) {
        this.end = Angle.addAngles(this.end, degrees);
    }

    /**
     * Adding 360 before % keeps sums down to −360 non-negative: 10 + (−30) gives 340. Since Java's
     * % keeps the sign, −400 still gives −40.
     */
    public static float addAngles(float angle1, float angle2) {
        return (angle1 + angle2 + 360.0F) % 360.0F;
    }

}
