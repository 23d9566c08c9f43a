/*
 * Declares a class with no members, fields or behaviour.
 */
package com.peltenia.kforce.views.adapters;

public class AggregatedExercisesAdapter {
}
