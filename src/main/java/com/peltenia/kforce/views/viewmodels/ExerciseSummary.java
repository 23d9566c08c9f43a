/*
 * Builds a display summary from an exercise result: the resolved title, the device icon and a list
 * of per-side stats. Grip, muscle tester and bubble devices get one stats entry per body side.
 * Plate devices get a single entry whose contents depend on the exercise type. Any other device
 * leaves the list empty. One Average operator instance is passed to every reduction.
 */
package com.peltenia.kforce.views.viewmodels;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.annimon.stream.Stream;
import com.peltenia.kforce.R;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.ExerciseType;
import com.peltenia.kforce.utils.UiUtils;
import com.peltenia.kforce.utils.streams.CustomOperators;

import java.util.ArrayList;
import java.util.List;

public class ExerciseSummary {

  public ExerciseTemplate exerciseTemplate;
  public String title;
  public @DrawableRes int deviceIcon;
  public List<ExerciseSideStats> sideStats;

  public ExerciseSummary() {
    this.sideStats = new ArrayList<>();
  }

  public static ExerciseSummary fromExercise(Excercise result, Context context) {
    ExerciseSummary summary = new ExerciseSummary();
    CustomOperators.Average average = new CustomOperators.Average();
    summary.exerciseTemplate = result.getExerciseTemplate();
    summary.title = UiUtils.resolveStringResource(result.getExerciseTemplate().getTitle(), context);
    summary.deviceIcon = result.getExerciseTemplate().getCompatibleDevice().icon;

    DeviceType deviceType = result.getExerciseTemplate().getCompatibleDevice();

    if (deviceType.equals(DeviceType.GRIP) || deviceType.equals(DeviceType.MUSCLE_TESTER) || deviceType.equals(DeviceType.BUBBLE)) {
      // Reps are grouped by body side, and each stats title is the enum constant's name, such as
      // LEFT.
      Stream.of(result.getReps())
        .groupBy(ExcerciseRep::getBodyPartSide)
        .forEach(entry -> {
          ExerciseSideStats stats = new ExerciseSideStats();
          stats.title = entry.getKey().name();
          genericStats(stats, result, entry.getKey(), entry.getValue(), average);
          summary.sideStats.add(stats);
        });
    } else if (deviceType.equals(DeviceType.PLATES)) {
      ExerciseSideStats stats = new ExerciseSideStats();
      if (result.getExerciseTemplate().getExerciseType().equals(ExerciseType.STATIC_DISTRIBUTION_EXERCISE)) {
        // The goal combines both targets through the string resource. The success rate is the mean
        // of the per-rep rates, followed by a percent sign.
        stats.goal = String.format(context.getString(R.string.weightDistribution_targetCombined), result.getConfiguration().realmGet$targetLeft(), result.getConfiguration().realmGet$targetRight());
        stats.difficulty = context.getString(result.getConfiguration().getDifficulty().getStringResId());
        stats.successRate = String.format("%1$.1f%%", Stream.of(result.getReps()).mapToDouble(rep -> result.getRepSuccessRate(rep)).custom(average));
      } else if (result.getExerciseTemplate().getExerciseType().equals(ExerciseType.MAX_EVALUATION)) {
        // The goal comes from the template's first body side; if that list is empty, get(0)
        // throws.
        genericStats(stats, result, result.getExerciseTemplate().getBodyPartSides().get(0), result.getReps(), average);
      } else if (result.getExerciseTemplate().getExerciseType().equals(ExerciseType.STABILITY)) {
        stats.difficulty = context.getString(result.getConfiguration().getDifficulty().getStringResId());
        // Efficiency is formatted without a percent sign, unlike the other success rates.
        stats.successRate = String.format("%1$.1f", result.getEfficiency());
      }

      // Plate exercises of other types still add an entry, but with every field null, so
      // supportsIcons returns false for it.
      summary.sideStats.add(stats);
    }

    return summary;
  }

  private static void genericStats(ExerciseSideStats stats, Excercise result, BodyPartSide side, List<ExcerciseRep> reps, CustomOperators.Average average) {
    // Formats use the default locale, so the decimal separator can be a comma. average is the mean
    // of the per-rep averages.
    stats.average = String.format("%1$.1f", Stream.of(reps).mapToDouble(ExcerciseRep::getAverageValue).custom(average));
    // max is the mean of the per-rep maxima; for maxima of 10 and 20 it shows 15.0.
    stats.max = String.format("%1$.1f", Stream.of(reps).mapToDouble(ExcerciseRep::getMaxValue).custom(average));
    // LEFT uses targetLeft, RIGHT uses targetRight, and any other side uses targetKg.
    stats.goal = String.format("%1$.1f", (side.equals(BodyPartSide.LEFT) ? result.getConfiguration().realmGet$targetLeft() : (side.equals(BodyPartSide.RIGHT) ? result.getConfiguration().realmGet$targetRight() : result.getConfiguration().realmGet$targetKg())));
    stats.successRate = String.format("%1$.1f%%", Stream.of(reps).mapToDouble(rep -> result.getRepSuccessRate(rep)).custom(average));
  }
}
