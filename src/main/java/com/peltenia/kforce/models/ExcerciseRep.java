/*
 * Realm-persisted record of one repetition: its ordinal within the exercise, its body side,
 * summary statistics, and the raw force samples grouped into one Measurement per device. Samples
 * arrive through addForceData, which needs setStartTime to have been called first and stores each
 * sample's time relative to that start. The owning exercises are reached through a Realm backlink
 * on Excercise.reps, not through a stored field. Equality and hashing rely on the same set of
 * summary values and leave out id, start time and measurements.
 */
package com.peltenia.kforce.models;

import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

public class ExcerciseRep extends RealmObject {

    private static final String TAG = ExcerciseRep.class.getSimpleName();

    @PrimaryKey
    private int id;
    private int ordinal;

    private double maxValue;
    private double averageValue;
    private long overTargetDurationMilis;
    private double maxLeftRatio;

    /**
     * Boxed so an unset start can be detected; addForceData refuses samples while it is null.
     */
    private Long startTime;

    /**
     * The side is kept in its string form for storage and converted back through
     * BodyPartSide.valueOf on every read.
     */
    private String bodyPartSide;
    private RealmList<Measurement> measurements;

    /**
     * Realm fills this backlink with the exercises whose reps list contains this rep; the code
     * never assigns the field.
     */
    @LinkingObjects("reps")
    private final RealmResults<Excercise> exercise = null;

    /**
     * Ignored by Realm, so points live only in memory and are not stored.
     */
    @Ignore
    private int points;

    public ExcerciseRep() {
        setId(-1);
        measurements = new RealmList<>();
    }

    public ExcerciseRep(int ordinal) {
        this();
        setOrdinal(ordinal);

    }

    /**
     * Without a start time, the sample is logged and dropped. Otherwise the first measurement for
     * the device is reused, or a new one tagged with the device and this rep's side is appended.
     * The sample is stored with a relative time: a start of 1000 and a reference of 1250 store
     * 250. Creating a measurement reads the body side, so the side must be set before the first
     * sample from a device.
     */
    public void addForceData(long timeReference, BluetoothDeviceType device, float value, Float x, Float y, Float z) {

        if (startTime == null) {
            Log.e(TAG, "No start time set");
            return;
        }

        Optional<Measurement> existingMeasurement = getFirstMeasurementsForDevice(device);
        Measurement measurement;
        if (existingMeasurement.isPresent()) {
            measurement = existingMeasurement.get();
        } else {
            measurement = new Measurement();
            measurement.setDevice(device);
            measurement.setBodyPartSide(getBodyPartSide());
            getMeasurements().add(measurement);
        }
        measurement.add(timeReference - getStartTime(), value, x, y, z);
    }

    /**
     * Returns the first measurement whose device is the same reference as the argument, or an
     * empty Optional.
     */
    public Optional<Measurement> getFirstMeasurementsForDevice(BluetoothDeviceType device) {
        return Stream.of(getMeasurements())
                .filter(m -> m.getDevice() == device)
                .findFirst();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getAverageValue() {
        return averageValue;
    }

    public void setAverageValue(double averageValue) {
        this.averageValue = averageValue;
    }

    public double getMaxLeftRatio() {
        return maxLeftRatio;
    }

    public void setMaxLeftRatio(double maxLeftRatio) {
        this.maxLeftRatio = maxLeftRatio;
    }

    public long getOverTargetDurationMilis() {
        return overTargetDurationMilis;
    }

    public void setOverTargetDurationMilis(long overTargetDurationMilis) {
        this.overTargetDurationMilis = overTargetDurationMilis;
    }

    public BodyPartSide getBodyPartSide() {
        return BodyPartSide.valueOf(bodyPartSide);
    }

    public void setBodyPartSide(BodyPartSide bodyPartSide) {
        this.bodyPartSide = bodyPartSide.toString();
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Left share of the peak: a max of 50 with a ratio of 0.4 gives 20, which leaves 30 for the
     * right.
     */
    public double getMaxLeftValue() {
        return maxValue * maxLeftRatio;
    }

    public double getMaxRightValue() {
        return maxValue - getMaxLeftValue();
    }

    /**
     * Unboxes the stored Long, so calling this before a start time is set throws a
     * NullPointerException.
     */
    public long getStartTime() {
        return startTime;
    }

    public RealmList<Measurement> getMeasurements() {
        return measurements;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return String.format("%1$d avg:%2$.2f max:%3$.2f overTargetMs:%4$d", getOrdinal(), getAverageValue(),
                getMaxValue(), getOverTargetDurationMilis());
    }

    /**
     * Compares the ordinal, the three double statistics, the over-target duration, points and
     * side; id, start time and measurements do not take part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ExcerciseRep excerciseRep = (ExcerciseRep) o;

        if (ordinal != excerciseRep.ordinal)
            return false;
        if (Double.compare(excerciseRep.maxValue, maxValue) != 0)
            return false;
        if (Double.compare(excerciseRep.averageValue, averageValue) != 0)
            return false;
        if (Double.compare(excerciseRep.maxLeftRatio, maxLeftRatio) != 0)
            return false;
        if (overTargetDurationMilis != excerciseRep.overTargetDurationMilis)
            return false;
        if (points != excerciseRep.points)
            return false;
        return bodyPartSide != null ? bodyPartSide.equals(excerciseRep.bodyPartSide) : excerciseRep.bodyPartSide == null;

    }

    /**
     * Built from exactly the fields that equals compares, so equal reps hash alike.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = ordinal;
        temp = Double.doubleToLongBits(maxValue);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(averageValue);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(maxLeftRatio);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (int) (overTargetDurationMilis ^ (overTargetDurationMilis >>> 32));
        result = 31 * result + (bodyPartSide != null ? bodyPartSide.hashCode() : 0);
        result = 31 * result + points;
        return result;
    }

    public RealmResults<Excercise> exercise() {
        return exercise;
    }

}
