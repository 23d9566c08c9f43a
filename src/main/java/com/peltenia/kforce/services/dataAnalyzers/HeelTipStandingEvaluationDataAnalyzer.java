/*
 * Standing-evaluation view that treats the first plate as the heel and the second as the tip. Each
 * share is a plate mean over the total mean, so means of 30 and 70 give 0.3 and 0.7, passed to the
 * percent format as 30 and 70; a zero total gives NaN. Lateral figures come from the CoP y
 * coordinates, and longitudinal ones from x, the axis running between the two plates.
 */
package com.peltenia.kforce.services.dataAnalyzers;

import android.content.Context;

import com.peltenia.kforce.R;

public class HeelTipStandingEvaluationDataAnalyzer extends AStandingEvaluationDataAnalyzer {

  public String getTipOfTheFootMeanTitle(Context context) {
    return context.getString(R.string.standingEvaluation_tipOfTheFootTitle);
  }

  public double getTipOfTheFootMean() {
    return getRightDeviceMean() / getTotalMeanForce();
  }

  public String getTipOfTheFootMeanFormatted(Context context) {
    return context.getString(R.string.format_percent_nodecimal, 100 * getTipOfTheFootMean());
  }

  public String getHeelOfTheFootMeanTitle(Context context) {
    return context.getString(R.string.standingEvaluation_heelOfTheFootTitle);
  }

  public double getHeelOfTheFootMean() {
    return getLeftDeviceMean() / getTotalMeanForce();
  }

  public String getHeelOfTheFootMeanFormatted(Context context) {
    return context.getString(R.string.format_percent_nodecimal, 100 * getHeelOfTheFootMean());
  }

  public double getLateralStandardDeviation() {
    // Goes through the crossed accessor, which yields the y spread.
    return getXAxisStandardDeviation();
  }

  public String getLateralStandardDeviationFormatted(Context context) {
    return context.getString(R.string.format_millimetre_decimal, getLateralStandardDeviation());
  }

  public double getLongitudinalStandardDeviation() {
    return getYAxisStandardDeviation();
  }

  public String getLongitudinalStandardDeviationFormatted(Context context) {
    return context.getString(R.string.format_millimetre_decimal, getLongitudinalStandardDeviation());
  }

  public double getLateralRange() {
    // Returns copYRange, the y extent, which matches the axis of the lateral deviation.
    return getCopLongitudinalRange();
  }

  public double getLongitudinalRange() {
    return getCopLateralRange();
  }

  public String getLateralRangeFormatted(Context context) {
    return context.getString(R.string.format_millimetre_decimal, getLateralRange());
  }

  public String getLongitudinalRangeFormatted(Context context) {
    return context.getString(R.string.format_millimetre_decimal, getLongitudinalRange());
  }
}
