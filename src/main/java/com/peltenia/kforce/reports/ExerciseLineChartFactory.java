/*
 * Maps an exercise type to the line chart provider that draws it, passing every provider the same
 * context and exercise list.
 */
package com.peltenia.kforce.reports;

import android.content.Context;

import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseType;

import java.util.List;

public class ExerciseLineChartFactory {

    /**
     * Exercise types without a provider of their own get the meter provider.
     */
    public static ExerciseLineChartProvider createProvider(Context context, List<Excercise> exercises, ExerciseType exerciseType) {
        switch (exerciseType) {
            case MAX_EVALUATION:
                return new MaxEvaluationLineChartProvider(context, exercises);
            case STANDING_EVALUATION:
                return new StandingEvaluationLineChartProvider(context, exercises);
            case DYNAMIC_DISTRIBUTION_EVALUATION:
                return new DynamicDistributionEvaluationLineChartProvider(context, exercises);
            case STATIC_DISTRIBUTION_EXERCISE:
                return new StaticDistributionExerciseLineChartProvider(context, exercises);
            case STABILITY:
                return new StabilityLineChartProvider(context, exercises);
            case METER:
            // A null type never reaches default: switching on a null enum throws
            // NullPointerException before any case is chosen.
            default:
                return new MeterExerciseLineChartProvider(context, exercises);
        }
    }
}
