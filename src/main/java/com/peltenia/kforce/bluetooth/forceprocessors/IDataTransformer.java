/*
 * Stateful conversion: add a sample, read the current result, reset.
 */
package com.peltenia.kforce.bluetooth.forceprocessors;

public interface IDataTransformer<InputType, OutputType> {
    OutputType add(InputType data);
    OutputType get();
    void reset();
}
