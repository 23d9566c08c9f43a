package com.peltenia.kforce.services.dataAnalyzers;

import com.peltenia.kforce.models.Measurement;

/**
 * Common calls of the analyzers; callers cast to the concrete analyzer to read results. Analyzers
 * that work only on stored measurements keep the empty defaults.
 */
interface IDataAnalyzer {
  default void addLiveMeasurement(double leftForce, double rightForce) {
  }

  default void analyze(Measurement leftDeviceData, Measurement rightDeviceData) {
  }

  default void reset() {
  }

  default boolean isProcessing() {
    return false;
  }

  default void test(double x0, double fmin, double fmax) {
  }
}
