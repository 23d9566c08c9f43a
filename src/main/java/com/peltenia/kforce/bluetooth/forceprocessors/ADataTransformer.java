/*
 * Base for Double-to-Double smoothing transformers that zero small results.
 */
package com.peltenia.kforce.bluetooth.forceprocessors;

public abstract class ADataTransformer implements IDataTransformer<Double, Double> {
    public abstract void setMinNonZeroValue(Double minNonZeroValue);
}
