/*
 * Empty package-private type that the factory's return value is declared as.
 */
package com.peltenia.kforce.services.dataAnalyzers;

interface IDataAnalyzer {
}
