/*
 * Smooths a stream of values by averaging the recent samples held in a bounded queue. Once at
 * least ten samples are present, they are sorted and the lowest one and highest two are dropped
 * before averaging. Results below the configured minimum become zero. Each add returns the updated
 * smoothed value.
 */
package com.peltenia.kforce.bluetooth.forceprocessors;

import com.annimon.stream.Stream;
import com.google.common.collect.EvictingQueue;

import java.util.Arrays;

public class AverageDataTransformer extends ADataTransformer {

    public static final int DEFAULT_PREPROCESS_SAMPLE_COUNT = 10;

    private final EvictingQueue<Double> preProcessedData;
    private double minNonZeroValue;

    /**
     * Sets how many recent samples the queue keeps; older samples are evicted as new ones arrive.
     */
    public AverageDataTransformer(int preProcessedSampleCount) {
        preProcessedData = EvictingQueue.create(preProcessedSampleCount);
    }

    public AverageDataTransformer() {
        preProcessedData = EvictingQueue.create(DEFAULT_PREPROCESS_SAMPLE_COUNT);
    }

    @Override
    public synchronized Double add(Double value) {
        preProcessedData.add(value);
        return get();
    }

    @Override
    public synchronized Double get() {
        Double[] preProcessedDataArray = preProcessedData.toArray(new Double[0]);

        // Trimming applies only once ten samples are present. Example: samples 1 to 10 sort to
        // indices 0 to 9, indices 1 to 7 (values 2 to 8) are kept, and the average is 5.
        if (preProcessedDataArray.length >= DEFAULT_PREPROCESS_SAMPLE_COUNT) {
            Arrays.sort(preProcessedDataArray);
            preProcessedDataArray = Arrays.copyOfRange(preProcessedDataArray, 1, preProcessedData.size() - 2);
        }
        // With no samples the average is empty and getAsDouble fails, so get needs at least one
        // add since the last reset.
        double processedValue = Stream.of(preProcessedDataArray).mapToDouble(x -> x).average().getAsDouble();

        // if smaller than the minimum non-zero value, round to zero
        if (processedValue < minNonZeroValue) {
            processedValue = 0.0;
        }

        return processedValue;
    }

    @Override
    public synchronized void reset() {
        // Clears the history; get then has no samples until the next add.
        preProcessedData.clear();
    }

    @Override
    public void setMinNonZeroValue(Double minNonZeroValue) {
        this.minNonZeroValue = minNonZeroValue;
    }

}
