/*
 * Ways ExerciseTemplatesPresenter can group templates under subheaders.
 */
package com.peltenia.kforce.presenters;

public enum ExerciseTemplatesGroupingType {
    NONE,
    DEVICE_TYPE,
    ACTIVITY_TYPE
}
