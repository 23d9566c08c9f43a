/*
 * Tracks left and right forces sample by sample. The peak pair is the one with the largest sum,
 * and ties keep the earlier pair. Averages count only samples whose sum is at least 2.5. Before a
 * positive peak, the left share of the maximum is 0 / 0, which is NaN.
 */
package com.peltenia.kforce.services.dataAnalyzers;

import com.peltenia.kforce.utils.math.Average;

public class NordicHamstringDataAnalyzer implements IDataAnalyzer {

  private static final Double MIN_FORCE_FOR_AVERAGE_CALCULATION = 2.5;

  private Double[] maxForce = {0d, 0d};

  private Average averageTotalForce = new Average();
  private Average averageLeftForce = new Average();

  public void addForces(Double left, Double right) {
    if (left + right > maxForce[0] + maxForce[1]) {
      maxForce[0] = left;
      maxForce[1] = right;
    }

    if (left + right >= MIN_FORCE_FOR_AVERAGE_CALCULATION) {
      averageTotalForce.add(left + right);
      averageLeftForce.add(left);
    }
  }

  public Double getMax() {
    return maxForce[0] + maxForce[1];
  }

  public Double getMaxPercentDistributionOnLeft() {
    return maxForce[0] / getMax();
  }

  public float getAveragePercentDistributionOnLeft() {
    return (float)(averageLeftForce.get() / averageTotalForce.get());
  }

}
