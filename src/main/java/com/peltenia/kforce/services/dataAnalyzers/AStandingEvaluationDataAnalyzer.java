/*
 * Derives standing-balance figures from two force plates, each giving two channels of force per
 * sample. analyze must run first: it fills the per-plate mean forces, the normalized grid points,
 * the centre-of-pressure points with their spreads and ranges, and the duration. Every getter only
 * reads those fields or combines them. Samples are paired by index across the plates, and samples
 * whose four forces sum to zero are skipped. Subclasses supply the lateral and longitudinal views
 * by choosing which axis accessors they expose.
 */
package com.peltenia.kforce.services.dataAnalyzers;

import android.content.Context;
import android.support.v4.util.Pair;

import com.annimon.stream.Stream;
import com.peltenia.kforce.models.Measurement;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.stat.descriptive.SummaryStatistics;

public abstract class AStandingEvaluationDataAnalyzer implements IDataAnalyzer {

  /**
   * Per-plate mean of the summed channels, which includes the zero-sum samples that the coordinate
   * steps skip.
   */
  private double leftDeviceMean;
  private double rightDeviceMean;

  private List<Pair<Double, Double>> gridCoords;
  private double xCoordsMean;
  private double yCoordsMean;

  private double xStandardDeviation;
  private double yStandardDeviation;

  private double copXRange;
  private double copYRange;
  private List<Pair<Double, Double>> copCoords;
  private double durationMs;

  /**
   * Each measurement needs at least one delta, and its channel-2 list must be at least as long as
   * its channel-1 list, or the index reads fail.
   */
  public void analyze(Measurement measurement1, Measurement measurement2) {
    SummaryStatistics leftDeviceStatistics = createStatsForMeasurement(measurement1);
    SummaryStatistics rightDeviceStatistics = createStatsForMeasurement(measurement2);

    leftDeviceMean = leftDeviceStatistics.getMean();
    rightDeviceMean = rightDeviceStatistics.getMean();

    createGridCoordinates(measurement1, measurement2);
    calculateCop(measurement1, measurement2);

    // Start is the earlier first delta and end is the earlier last delta; deltas spanning 0–5000
    // and 10–4980 give 4980 - 0 = 4980.
    long startTime = Math.min(measurement1.getDeltas().get(0), measurement2.getDeltas().get(0));
    long endTime = Math.min(
        measurement1.getDeltas().get(measurement1.getDeltas().size() - 1),
        measurement2.getDeltas().get(measurement2.getDeltas().size() - 1)
    );
    durationMs = endTime - startTime;
  }

  private void createGridCoordinates(Measurement leftDeviceData, Measurement rightDeviceData) {
    gridCoords = new ArrayList<>();
    SummaryStatistics xStatistics = new SummaryStatistics();
    SummaryStatistics yStatistics = new SummaryStatistics();

    List<Float> channel11 = leftDeviceData.getChannel1Forces();
    List<Float> channel12 = leftDeviceData.getChannel2Forces();
    List<Float> channel21 = rightDeviceData.getChannel1Forces();
    List<Float> channel22 = rightDeviceData.getChannel2Forces();

    for (int i = 0; i < channel11.size() && i < channel21.size(); i++) {
      Float v1 = channel11.get(i);
      Float v2 = channel12.get(i);
      Float v3 = channel21.get(i);
      Float v4 = channel22.get(i);
      double sum = v1 + v2 + v3 + v4;
      if (sum == 0) {
        continue;
      }
      // x is the second plate's share of the total and y is the channel-1 share; forces 1, 1, 3, 3
      // give x 0.75 and y 0.5.
      double xCoord = (v3 + v4) / sum;
      double yCoord = 1 - (v2 + v4) / sum;

      gridCoords.add(new Pair<>(xCoord, yCoord));
      xStatistics.addValue(xCoord);
      yStatistics.addValue(yCoord);
    }

    // A mean x of 0.75 maps to 41.25. The y mapping equals the mean of calculateCop's y values, so
    // the oval centres on the CoP cloud.
    xCoordsMean = xStatistics.getMean() * 165 - 82.5;
    yCoordsMean = -yStatistics.getMean() * 260 + 130;
  }

  private void calculateCop(Measurement leftDeviceData, Measurement rightDeviceData) {
    List<Float> channel11 = leftDeviceData.getChannel1Forces();
    List<Float> channel12 = leftDeviceData.getChannel2Forces();
    List<Float> channel21 = rightDeviceData.getChannel1Forces();
    List<Float> channel22 = rightDeviceData.getChannel2Forces();

    copCoords = new ArrayList<>();

    // Extra samples on the longer plate are ignored.
    int count = Math.min(channel11.size(), channel21.size());

    List<Double> xCoords = new ArrayList<>();
    List<Double> yCoords = new ArrayList<>();
    SummaryStatistics xCoordsStats = new SummaryStatistics();
    SummaryStatistics yCoordsStats = new SummaryStatistics();
    for (int i = 0; i < count; i++) {
      float s11 = channel11.get(i);
      float s12 = channel12.get(i);
      float s21 = channel21.get(i);
      float s22 = channel22.get(i);
      if (s11 + s12 + s21 + s22 == 0) {
        continue;
      }

      // y spans -130 to 130 from the channel-2 share, and x spans -82.5 to 82.5 from the second
      // plate's share; even forces give (0, 0).
      double yCoord = (double) (260 * (s12 + s22) / (s11 + s21 + s12 + s22)) - 130.0f;
      float secondDeviceTotalForce = s21 + s22;
      double xCoord = (double) (165 * secondDeviceTotalForce / (secondDeviceTotalForce + s11 + s12)) - 82.5f;

      xCoordsStats.addValue(xCoord);
      yCoordsStats.addValue(yCoord);

      xCoords.add(xCoord);
      yCoords.add(yCoord);

      copCoords.add(Pair.create(xCoord, yCoord));
    }

    // With no samples kept, the minima and maxima are NaN.
    Double xCoordsMin = Stream.of(xCoords).min(Double::compareTo).orElse(Double.NaN);
    Double xCoordsMax = Stream.of(xCoords).max(Double::compareTo).orElse(Double.NaN);
    Double yCoordsMin = Stream.of(yCoords).min(Double::compareTo).orElse(Double.NaN);
    Double yCoordsMax = Stream.of(yCoords).max(Double::compareTo).orElse(Double.NaN);
    copXRange = Math.abs(xCoordsMin - xCoordsMax);
    copYRange = Math.abs(yCoordsMin - yCoordsMax);

    // SummaryStatistics gives NaN with no values and 0 with one.
    xStandardDeviation = xCoordsStats.getStandardDeviation();
    yStandardDeviation = yCoordsStats.getStandardDeviation();
  }

  /**
   * Mean of channel 1 plus channel 2 per sample, counted over the channel-1 length.
   */
  private SummaryStatistics createStatsForMeasurement(Measurement deviceData) {
    SummaryStatistics stats = new SummaryStatistics();
    for (int i = 0; i < deviceData.getChannel1Forces().size(); i++) {
      stats.addValue(deviceData.getChannel1Forces().get(i) + deviceData.getChannel2Forces().get(i));
    }

    return stats;
  }

  abstract public double getLateralStandardDeviation();

  /**
   * Returns the spread of the y coordinates. The two axis accessors cross over, and subclasses
   * read their standard deviations through them.
   */
  protected double getXAxisStandardDeviation() {
    return getYStandardDeviation();
  }

  protected double getYAxisStandardDeviation() {
    return getXStandardDeviation();
  }

  abstract public String getLateralStandardDeviationFormatted(Context context);

  abstract public double getLongitudinalStandardDeviation();

  abstract public String getLongitudinalStandardDeviationFormatted(Context context);

  abstract public double getLateralRange();

  abstract public double getLongitudinalRange();

  abstract public String getLateralRangeFormatted(Context context);

  abstract public String getLongitudinalRangeFormatted(Context context);

  public double getTotalMeanForce() {
    return leftDeviceMean + rightDeviceMean;
  }

  public double getLeftDeviceMean() {
    return leftDeviceMean;
  }

  public double getRightDeviceMean() {
    return rightDeviceMean;
  }

  public List<Pair<Double, Double>> getGridCoords() {
    return gridCoords;
  }

  public double getxCoordsMean() {
    return xCoordsMean;
  }

  public double getyCoordsMean() {
    return yCoordsMean;
  }

  public double getXStandardDeviation() {
    return xStandardDeviation;
  }

  public double getYStandardDeviation() {
    return yStandardDeviation;
  }

  public double getCopLateralRange() {
    return copXRange;
  }

  public double getCopLongitudinalRange() {
    return copYRange;
  }

  /**
   * Adds the lengths of consecutive steps (0,1), (1,2) and so on, the whole path. Fewer than two
   * points give 0.
   */
  public double getTotalCOPDisplacement() {
    double result = 0f;

    // Loop through list since existence of enough members is checked
    for (int i = 1; i < copCoords.size(); i++) {
      Pair<Double, Double> p1 = copCoords.get(i - 1);
      Pair<Double, Double> p2 = copCoords.get(i);

      result += Math.sqrt(Math.pow(p2.first - p1.first, 2) + Math.pow(p2.second - p1.second, 2));
    }

    return result;
  }

  public double getAreaCovered() {
    // An ellipse with both semi-axes at 1.5 standard deviations: spreads of 2 and 3 give 2.25π·6,
    // about 42.4.
    return 1.5 * Math.PI * getXAxisStandardDeviation() * 1.5 * getYAxisStandardDeviation();
  }

  public double getAverageVelocity() {
    // Multiplies by 1000 over durationMs. A zero duration yields infinity, or NaN when the path
    // length is also zero, because the division is in doubles.
    return 1000 * getTotalCOPDisplacement() / durationMs;
  }

  public List<Pair<Double, Double>> getGridCopCoords() {
    return copCoords;
  }

  public Pair<Pair<Double, Double>, Pair<Double, Double>> getOval() {
    // The centre is the mean point; the radii are three x and three y standard deviations, in that
    // order.
    return Pair.create(Pair.create(xCoordsMean, yCoordsMean), Pair.create(3 * getYAxisStandardDeviation(), 3 * getXAxisStandardDeviation()));
  }
}
