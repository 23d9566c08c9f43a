package com.peltenia.kforce.services.dataAnalyzers;

import android.support.v4.util.Pair;
import android.util.Log;

import com.peltenia.kforce.models.Measurement;
import com.peltenia.kforce.utils.math.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.math3.stat.descriptive.SummaryStatistics;

import rx.subjects.PublishSubject;

/**
 * Counts squats live from the summed force of both plates, measured against a baseline f0 taken as
 * the median of the first samples; analyze() then derives per-leg means and left-leg load shares
 * from recorded measurements.
 */
public class SquatEvaluationDataAnalyzer implements IDataAnalyzer {
    private static final String TAG = SquatEvaluationDataAnalyzer.class.getSimpleName();
    /**
     * gatherSamples adds while size <= NUM_SAMPLES, so 21 samples are kept; the 22nd reading only
     * triggers the switch to PROCESSING and is itself dropped.
     */
    private static final int NUM_SAMPLES = 20;
    /**
     * Milliseconds. A rise above the upper bound within this time of the last counted squat is not
     * counted, though isRaising still flips back to true.
     */
    private static final long TIME_BETWEEN_SQUATS = 390;

    // A squat is counted when the force rises above this times f0
    private static final double SQUAT_UPPER_FORCE_BOUND_MULTIPLIER = 1.15;
    // The descent is detected when the force drops below this times f0
    private static final double SQUAT_BOTTOM_FORCE_BOUND_MULTIPLIER = 0.85;

    public enum Mode {
        // At the beginning samples are gathered,
        // so that the median can be calculated
        GATHER_SAMPLES, PROCESSING
    }

    private Mode mode = Mode.GATHER_SAMPLES;

    // NUMBER OF SQUATS
    private boolean isRaising = true;
    private long tRaising = -1000; // Using a -number, so that the first time it will store always a squat
    private int numberOfSquats;
    public final PublishSubject<Integer> onSquatSubject = PublishSubject.create();

    // Median force of the gathered samples
    private double f0;
    /**
     * Derived from f0 in both gatherSamples() and test(); with f0 = 800 the bottom bound is 680
     * and the upper bound 920.
     */
    private double f0BottomSquatMultiplied;
    private double f0UpperSquatMultiplied;
    private double previousF;

    // The min and max values of the force
    private double fmin;
    private double fmax;

    private Measurement leftDeviceData;
    private Measurement rightDeviceData;

    private final List<Double> samples = new ArrayList<>();

    private double leftDeviceMean;
    private double rightDeviceMean;
    private double averageF;
    private double sigmaF;

    // The first number is between 0 and 1 (left deviceId is 0, right deviceId is 1)
    // The second number is between 0 and 1 (fmax is 0, f0 is 0.5, fmin is 1)
    private List<Pair<Double, Double>> gridCoords;
    private Pair<Double, Double> currentGridCoords;

    // Small loads are forces that are smaller than the
    // average force minus half sigma
    // Normal loads are forces that are in the interval
    // of average plus minus half sigma
    // Big loads are forces that are bigger than the
    // average force plus half sigma
    private double smallLoadsLeftLimbRatio;
    private double normalLoadsLeftLimbRatio;
    private double bigLoadsLeftLimbRatio;

    public SquatEvaluationDataAnalyzer() {
    }

    public void addLiveMeasurement(double leftForce, double rightForce) {
        double totalForce = leftForce + rightForce;

        if (Mode.GATHER_SAMPLES.equals(mode)) {
            gatherSamples(totalForce, rightForce);
        } else {
            processSquatSequence(totalForce);

            if (totalForce != 0) {
                currentGridCoords = createGridCoordsFromMeasurement(totalForce, rightForce);
            }

            // Must follow processSquatSequence(), which compares this reading against the previous
            // one to detect a crossing.
            previousF = totalForce;
        }
    }

    public void analyze(Measurement leftDeviceData, Measurement rightDeviceData) {
        this.leftDeviceData = leftDeviceData;
        this.rightDeviceData = rightDeviceData;

        // Must run first: findAverageDistributionLoads() reads averageF and sigmaF set here.
        findSequenceStats();
        findAverageDistributionLoads();
    }

    public void reset() {
        // f0, the bounds, fmin and fmax keep their old values until the next baseline is gathered;
        // gatherSamples() sets previousF again.
        mode = Mode.GATHER_SAMPLES;

        samples.clear();

        isRaising = true;

        // Using a -number, so that the first time it will store always a squat
        tRaising = -1000;

        leftDeviceData = null;
        rightDeviceData = null;

        numberOfSquats = 0;
    }

    public boolean isProcessing() {
        return Mode.PROCESSING.equals(mode);
    }

    public void test(double x0, double fmin, double fmax) {
        mode = Mode.PROCESSING;

        f0 = x0;
        f0BottomSquatMultiplied = x0 * SQUAT_BOTTOM_FORCE_BOUND_MULTIPLIER;
        f0UpperSquatMultiplied = x0 * SQUAT_UPPER_FORCE_BOUND_MULTIPLIER;

        this.fmin = fmin;
        this.fmax = fmax;
        previousF = x0;

        log(x0 + ", " + f0BottomSquatMultiplied + ", " + f0UpperSquatMultiplied);
    }

    // Create pairs of coordinate that change by
    // percentage every time
    // (each point is expressed in percentage
    // from zero to one in the two dimensions)
    private Pair<Double, Double> createGridCoordsFromMeasurement(double totalForce, double rightForce) {
        // First do corrections in fmin and in fmax
        double correctedTotalForce = totalForce > fmax ? fmax :
                totalForce < fmin ? fmin : totalForce;

        // Uses the unclamped total, so x is the right leg's share of the load (0 to 1 while both
        // forces are non-negative).
        double x = rightForce / totalForce;

        // Y value is defined as the relative distance of the
        // corrected total force from f0, shifted by 0.5,
        // then inverted so that bigger forces are lower
        double dy = (correctedTotalForce - f0) / f0 + 0.5;
        // With f0 = 800, fmin = 400 and fmax = 1200: 1200 gives y = 0, 800 gives 0.5, and 400 or
        // less gives 1.
        double y =  1 - dy;

        return new Pair<>(x, y);
    }

    // 1) While raising, when the force drops below the bottom bound - isRaising = false
    // 2) Then, when the force rises above the upper bound - squat++, isRaising = true
    private void processSquatSequence(double totalForce) {
        // The gap between the 0.85 and 1.15 bounds means small swings around f0 never register; a
        // squat needs a full drop below the bottom bound followed by a rise above the upper one.
        if (isRaising) {
            // If we were looking for the bottom position and we reach the bottom boundary
            if (previousF >= f0BottomSquatMultiplied && totalForce < f0BottomSquatMultiplied) {
                isRaising = false;
            }
        } else {
            // If we were looking for the upper position and we reach the upper boundary
            if (previousF <= f0UpperSquatMultiplied && totalForce > f0UpperSquatMultiplied) {
                isRaising = true;

                long timeFromLastRaising = System.currentTimeMillis() - tRaising;
                // Against the initial tRaising of -1000 this difference always exceeds the limit,
                // so the first squat is always counted.
                if(timeFromLastRaising > TIME_BETWEEN_SQUATS) {
                    tRaising = System.currentTimeMillis();

                    ++numberOfSquats;
                    onSquatSubject.onNext(numberOfSquats);
                }
            }
        }
    }

    private void findSequenceStats() {
        SummaryStatistics totalStats = new SummaryStatistics();
        SummaryStatistics stats1Leg = new SummaryStatistics();
        SummaryStatistics stats2Leg = new SummaryStatistics();

        // Loop through the whole raw values
        for (int i = 0; i < leftDeviceData.getDeltas().size() &&
                i < rightDeviceData.getDeltas().size(); i++) {

            double force1Leg = leftDeviceData.getChannel1Forces().get(i) +
                    leftDeviceData.getChannel2Forces().get(i);

            double force2Leg = rightDeviceData.getChannel1Forces().get(i) +
                    rightDeviceData.getChannel2Forces().get(i);

            stats1Leg.addValue(force1Leg);
            stats2Leg.addValue(force2Leg);

            double totalForce = force1Leg + force2Leg;
            totalStats.addValue(totalForce);
        }

        leftDeviceMean = stats1Leg.getMean();
        rightDeviceMean = stats2Leg.getMean();
        averageF = totalStats.getMean();
        // With no samples the means and sigma are NaN; with one sample sigma is 0.
        sigmaF = totalStats.getStandardDeviation();
    }

    /**
     * Splits the loads in 3 categories, based on their forces:
     * One below the average force minus half sigma
     * One in the interval of average plus minus half sigma
     * One bigger than the average force plus half sigma
     */
    private void findAverageDistributionLoads() {
        SummaryStatistics statsSmall = new SummaryStatistics();
        SummaryStatistics statsSmallTotal = new SummaryStatistics();

        SummaryStatistics statsNormal = new SummaryStatistics();
        SummaryStatistics statsNormalTotal = new SummaryStatistics();

        SummaryStatistics statsBig = new SummaryStatistics();
        SummaryStatistics statsBigTotal = new SummaryStatistics();

        double halfSigma = sigmaF / 2.;

        // A ratio is mean(left) / mean(total) over the same samples, i.e. the left leg's share of
        // the summed load, e.g. 450 of 1000 gives 0.45 left and 0.55 right. A category with no
        // samples yields NaN.
        for (int i = 0; i < leftDeviceData.getDeltas().size() &&
                i < rightDeviceData.getDeltas().size(); i++) {
            double force1Leg = leftDeviceData.getChannel1Forces().get(i) +
                    leftDeviceData.getChannel2Forces().get(i);

            double force2Leg = rightDeviceData.getChannel1Forces().get(i) +
                    rightDeviceData.getChannel2Forces().get(i);

            double totalForce = force1Leg + force2Leg;

            if (totalForce < averageF - halfSigma) {
                statsSmallTotal.addValue(totalForce);
                statsSmall.addValue(force1Leg);
            } else if (totalForce >= averageF - halfSigma &&
                    totalForce <= averageF + halfSigma) {
                statsNormalTotal.addValue(totalForce);
                statsNormal.addValue(force1Leg);
            } else {
                statsBigTotal.addValue(totalForce);
                statsBig.addValue(force1Leg);
            }
        }

        smallLoadsLeftLimbRatio = statsSmall.getMean() / statsSmallTotal.getMean();
        normalLoadsLeftLimbRatio = statsNormal.getMean() / statsNormalTotal.getMean();
        bigLoadsLeftLimbRatio = statsBig.getMean() / statsBigTotal.getMean();
    }

    private void createGridCoordinates() {
        gridCoords = new ArrayList<>();

        // Loop through the whole raw values
        for (int i = 0; i < leftDeviceData.getDeltas().size() &&
                i < rightDeviceData.getDeltas().size(); i++) {

            double leftForce = leftDeviceData.getChannel1Forces().get(i) +
                    leftDeviceData.getChannel2Forces().get(i);

            double rightForce = rightDeviceData.getChannel1Forces().get(i) +
                    rightDeviceData.getChannel2Forces().get(i);

            double totalForce = leftForce + rightForce;
            if (totalForce == 0) {
                continue;
            }

            gridCoords.add(createGridCoordsFromMeasurement(totalForce, rightForce));
        }
    }

    private void gatherSamples(double totalForce, double rightForce) {
        if(samples.size() <= NUM_SAMPLES) {
            samples.add(totalForce);
        } else {
            // Sorts the sample list in place before the median is taken.
            Collections.sort(samples);
            f0 = MathUtils.median(samples.toArray(new Double[]{}));

            f0BottomSquatMultiplied = f0 * SQUAT_BOTTOM_FORCE_BOUND_MULTIPLIER;
            f0UpperSquatMultiplied = f0 * SQUAT_UPPER_FORCE_BOUND_MULTIPLIER;

            // Clamp range for grid coordinates, so y runs from 0 at 1.5·f0 to 1 at 0.5·f0.
            fmin = f0 * 0.5;
            fmax = f0 * 1.5;

            // Starting from f0, which lies between both bounds, lets the very first processed
            // reading register a descent.
            previousF = f0;

            mode = Mode.PROCESSING;
        }
    }

    private void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * Getters
     */

    public Pair<Double, Double> getCurrentGridCoords() {
        return currentGridCoords;
    }

    public int getNumberOfSquats() {
        return numberOfSquats;
    }

    public List<Pair<Double, Double>> getGridCoords() {
        return gridCoords;
    }

    public double getLeftDeviceMean() {
        return leftDeviceMean;
    }

    public double getRightDeviceMean() {
        return rightDeviceMean;
    }

    /**
     * Equals the mean of the summed force over the same samples; only meaningful after analyze().
     */
    public double getTotalForce() {
        return leftDeviceMean + rightDeviceMean;
    }

    public double getSmallLoadsLeftLimbRatio() {
        return smallLoadsLeftLimbRatio;
    }

    public double getSmallLoadsRightLimbRatio() {
        return 1 - smallLoadsLeftLimbRatio;
    }

    public double getNormalLoadsLeftLimbRatio() {
        return normalLoadsLeftLimbRatio;
    }

    public double getNormalLoadsRightLimbRatio() {
        return 1 - normalLoadsLeftLimbRatio;
    }

    public double getBigLoadsLeftLimbRatio() {
        return bigLoadsLeftLimbRatio;
    }

    public double getBigLoadsRightLimbRatio() {
        return 1 - bigLoadsLeftLimbRatio;
    }
}
