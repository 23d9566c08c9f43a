/*
 * Builds a new exercise for a user and template and picks its starting configuration. If RealmDb
 * has a configuration this user last used for the template, the exercise starts from it. For
 * static distribution exercises without one, it falls back to the last configuration RealmDb has
 * for the template alone, reset to a 50/50 target at VERY_EASY. It then falls back to the
 * template's own configuration. Only that last fallback calls personalizeForPatient.
 */
package com.peltenia.kforce.services;

import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.models.Difficulty;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.ExerciseType;
import com.peltenia.kforce.models.User;

public class ExerciseCreator
{
    public static Excercise create(ExerciseTemplate template, User user) {
        Excercise excercise = new Excercise();
        excercise.setUser(user);
        excercise.setExerciseTemplate(template);

        ExerciseConfig lastUserConfig = RealmDb.instance().getLastUserConfigurationForExerciseTemplate(user, template);

        // Static distribution exercises get an extra fallback before the template defaults.
        if (template.getExerciseType() == ExerciseType.STATIC_DISTRIBUTION_EXERCISE) {
            if (lastUserConfig != null) {
                excercise.setConfiguration(new ExerciseConfig(lastUserConfig));

            } else {

                ExerciseConfig lastConfig = RealmDb.instance().getLastConfigurationForExerciseTemplate(template);

                if (lastConfig != null) {
                    ExerciseConfig config = new ExerciseConfig(lastConfig);
                    // The borrowed configuration keeps its other settings, but the targets and
                    // difficulty start from an even split at the lowest level.
                    config.targetLeft = 50f;
                    config.targetRight = 50f;
                    config.setDifficulty(Difficulty.VERY_EASY);
                    excercise.setConfiguration(config);
                } else {
                    ExerciseConfig config = new ExerciseConfig(template.getConfiguration());
                    excercise.setConfiguration(config);
                    // Called only after the template's own configuration is set, because
                    // personalization works on the exercise's configuration.
                    excercise.personalizeForPatient();
                }
            }

        } else {
            if (lastUserConfig != null) {
                excercise.setConfiguration(new ExerciseConfig(lastUserConfig));
            } else {
                ExerciseConfig config = new ExerciseConfig(template.getConfiguration());
                excercise.setConfiguration(config);
                excercise.personalizeForPatient();
            }
        }

        return excercise;
    }
}
