package com.peltenia.kforce.reports;

/**
 * Base of the ways statistics data is projected onto a chart.
 */
public abstract class AProjection {
}
