/*
 * Enumerates the three kinds of statistics view that reports can show.
 */
package com.peltenia.kforce.reports;

public enum StatisticsViewType
{
    OVERVIEW,
    REPETITIONS,
    EXERCISE
}
