package com.peltenia.kforce.fragments;

/**
 * The section an exercise screen shows: its configuration, the running workout or the results.
 */
public enum ActivityViewType {
    CONFIGURATION,
    WORKOUT,
    RESULTS
}
