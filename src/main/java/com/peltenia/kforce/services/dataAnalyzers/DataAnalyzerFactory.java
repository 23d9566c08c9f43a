/*
 * Chooses an analyzer from a template's exercise type. Standing evaluations get the regular
 * analyzer only for the STANDING_EVALUATION built-in type and the heel-tip analyzer for any other,
 * and exercise types not listed return null.
 */
package com.peltenia.kforce.services.dataAnalyzers;

import com.peltenia.kforce.models.BuiltInExerciseTemplateType;
import com.peltenia.kforce.models.ExerciseTemplate;

public class DataAnalyzerFactory {

  public static IDataAnalyzer create(ExerciseTemplate template) {
    IDataAnalyzer analyzer = null;

    switch (template.getExerciseType()) {
      case STANDING_EVALUATION:
        if (template.getBuiltInType() == BuiltInExerciseTemplateType.STANDING_EVALUATION) {
          analyzer = new RegularStandingEvaluationDataAnalyzer();
        } else {
          analyzer = new HeelTipStandingEvaluationDataAnalyzer();
        }
        break;
      case DYNAMIC_DISTRIBUTION_EVALUATION:
        analyzer = new SquatEvaluationDataAnalyzer();
        break;
      case NORDIC_HAMSTRING:
        analyzer = new NordicHamstringDataAnalyzer();
        break;
    }

    return analyzer;
  }
}
