/*
 * Mutable settings for a rotation exercise: an angle range with start and end tolerances, a
 * repetition count, an axis of rotation, a template and a display type. Most setters return this
 * so that calls can be chained. A copy constructor starts a new config from an existing one.
 */
package com.peltenia.kforce.models;

import com.peltenia.kforce.services.exercises.sens.RotationDirectionType;

public class SensExerciseConfig {

    /**
     * Final reference, so changes made through setAngle and adjustAngleSweep modify this one Angle
     * object.
     */
    private final Angle angle;

    private float startAngleTolerance;
    private float endAngleTolerance;

    private int repetitions;
    private float[] axisOfRotation;

    private ExerciseTemplate exerciseTemplate;

    private SensExerciseMovementDisplayType movementDisplayType;

    public SensExerciseConfig() {
        this.angle = new Angle();
        // The default axis is the unit vector along y.
        this.axisOfRotation = new float[] {0, 1, 0};
    }

    public SensExerciseConfig(SensExerciseConfig configuration) {
        this.exerciseTemplate = configuration.exerciseTemplate;
        // Builds a new Angle from the source's angle instead of sharing the field. The template
        // and display type are shared references.
        this.angle = new Angle(configuration.angle);
        this.startAngleTolerance = configuration.startAngleTolerance;
        this.endAngleTolerance = configuration.endAngleTolerance;
        this.movementDisplayType = configuration.movementDisplayType;
        this.repetitions = configuration.repetitions;

        this.axisOfRotation = new float[] {0, 0, 0};
        this.axisOfRotation = configuration.axisOfRotation;
    }

    public SensExerciseConfig setAngle(float start, float end, RotationDirectionType direction) {
        angle.setStart(start).setEnd(end).setDirection(direction);
        return this;
    }

    /**
     * Returns the live Angle, so changes made through it affect this config.
     */
    public Angle getAngle() {
        return angle;
    }

    /**
     * Sets the end angle from the start angle and a sweep. For start 30 and sweep 90,
     * COUNTER_CLOCKWISE gives end 120, while any other direction, null included, gives -60.
     */
    public void adjustAngleSweep(float sweep){
        if(angle.getDirection() == RotationDirectionType.COUNTER_CLOCKWISE) {
            angle.setEnd(angle.getStart() + sweep);
        } else {
            angle.setEnd(angle.getStart() - sweep);
        }
    }

    public float getStartAngleTolerance() {
        return startAngleTolerance;
    }

    public SensExerciseConfig setStartAngleTolerance(float startAngleTolerance) {
        this.startAngleTolerance = startAngleTolerance;
        return this;
    }

    public float getEndAngleTolerance() {
        return endAngleTolerance;
    }

    public SensExerciseConfig setEndAngleTolerance(float endAngleTolerance) {
        this.endAngleTolerance = endAngleTolerance;
        return this;
    }

    public SensExerciseMovementDisplayType getMovementDisplayType() {
        return movementDisplayType;
    }

    public SensExerciseConfig setMovementDisplayType(SensExerciseMovementDisplayType movementDisplayType) {
        this.movementDisplayType = movementDisplayType;
        return this;
    }

    public int getRepetitions() {
        return repetitions;
    }

    public SensExerciseConfig setRepetitions(int repetitions) {
        this.repetitions = repetitions;
        return this;
    }

    public ExerciseTemplate getExerciseTemplate() {
        return exerciseTemplate;
    }

    public SensExerciseConfig setExerciseTemplate(ExerciseTemplate exerciseTemplate) {
        this.exerciseTemplate = exerciseTemplate;
        return this;
    }

    /**
     * Keeps the array reference as given, and the getter returns that same array.
     */
    public SensExerciseConfig setAxisOfRotation(float[] axisOfRotation) {
        this.axisOfRotation = axisOfRotation;
        return this;
    }

    public float[] getAxisOfRotation() {
        return axisOfRotation;
    }
}
