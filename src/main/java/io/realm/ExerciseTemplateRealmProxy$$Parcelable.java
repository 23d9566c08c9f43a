/*
 * Lets a Realm-backed ExerciseTemplate proxy be wrapped as a Parcelable by handing it to the
 * model's parcelable superclass constructor.
 */
package io.realm;

import com.peltenia.kforce.models.ExerciseTemplate$$Parcelable;

/**
 * Parcelable implementation for io.realm.ExerciseTemplateRealmProxy
 */
public class ExerciseTemplateRealmProxy$$Parcelable extends ExerciseTemplate$$Parcelable {

    public ExerciseTemplateRealmProxy$$Parcelable(ExerciseTemplateRealmProxy exerciseTemplate) {
        super(exerciseTemplate);
    }
}
