/*
 * Standing-evaluation view that treats the first plate as the left limb and the second as the
 * right. Each share is a plate mean over the total mean, so means of 40 and 60 give 0.4 and 0.6,
 * passed to the percent format as 40 and 60; a zero total gives NaN. Lateral figures come from the
 * CoP x coordinates, the axis between the plates, and longitudinal ones from y.
 */
package com.peltenia.kforce.services.dataAnalyzers;

import android.content.Context;

import com.peltenia.kforce.R;

public class RegularStandingEvaluationDataAnalyzer extends AStandingEvaluationDataAnalyzer {

  public String getLeftLimbMeanTitle(Context context) {
    return context.getString(R.string.standingEvaluation_leftLimbTitle);
  }

  public double getLeftLimbMean() {
    return getLeftDeviceMean() / getTotalMeanForce();
  }

  public String getLeftLimbMeanFormatted(Context context) {
    return context.getString(R.string.format_percent_nodecimal, 100 * getLeftLimbMean());
  }

  public String getRightLimbMeanTitle(Context context) {
    return context.getString(R.string.standingEvaluation_rightLimbTitle);

  }
  public double getRightLimbMean() {
    return getRightDeviceMean() / getTotalMeanForce();
  }

  public String getRightLimbMeanFormatted(Context context) {
    return context.getString(R.string.format_percent_nodecimal, 100 * getRightLimbMean());
  }

  public double getLateralStandardDeviation() {
    // The crossed accessor returns the x spread, the same axis that getLateralRange uses.
    return getYAxisStandardDeviation();
  }

  public String getLateralStandardDeviationFormatted(Context context) {
    return context.getString(R.string.format_millimetre_decimal, getLateralStandardDeviation());
  }

  public double getLongitudinalStandardDeviation() {
    return getXAxisStandardDeviation();
  }

  public String getLongitudinalStandardDeviationFormatted(Context context) {
    return context.getString(R.string.format_millimetre_decimal, getLongitudinalStandardDeviation());
  }

  public double getLateralRange() {
    // Returns copXRange, the x extent.
    return getCopLateralRange();
  }

  public double getLongitudinalRange() {
    return getCopLongitudinalRange();
  }

  public String getLateralRangeFormatted(Context context) {
    return context.getString(R.string.format_millimetre_decimal, getLateralRange());
  }

  public String getLongitudinalRangeFormatted(Context context) {
    return context.getString(R.string.format_millimetre_decimal, getLongitudinalRange());
  }
}
