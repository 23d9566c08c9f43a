/*
 * Device orientations; ExerciseTemplate stores one by name, or null.
 */
package com.peltenia.kforce.models;

public enum OrientationType {

    HORIZONTAL,
    VERTICAL;

}
