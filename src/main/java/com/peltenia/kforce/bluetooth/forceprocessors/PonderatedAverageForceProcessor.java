/*
 * Smooths force readings held in a ten-sample queue and picks a method from the jump between the
 * two newest samples. Until the queue is full it returns the plain average. When the jump is
 * between 2 and 20, it weights the newest readings more heavily. Otherwise it takes a trimmed
 * average of the sorted samples. Results below the configured minimum become zero, and the minimum
 * starts at 0.0.
 */
package com.peltenia.kforce.bluetooth.forceprocessors;

import com.annimon.stream.Stream;
import com.google.common.collect.EvictingQueue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PonderatedAverageForceProcessor extends ADataTransformer {

    private static final int PREPROCESS_SAMPLE_COUNT = 10;

    private final EvictingQueue<Double> preProcessedForces = EvictingQueue.create(PREPROCESS_SAMPLE_COUNT);
    private double minNonZeroForce;

    @Override
    public Double add(Double rawForce) {
        preProcessedForces.add(rawForce);
        return get();
    }

    @Override
    public Double get() {
        Double[] preProcessedForcesArray = preProcessedForces.toArray(new Double[0]);

        double processedForce;

        if (preProcessedForcesArray.length < PREPROCESS_SAMPLE_COUNT) {
            // Plain mean while fewer than ten samples exist; with none it fails, as the average is
            // empty.
            processedForce = Stream.of(preProcessedForcesArray).mapToDouble(x -> x).average().getAsDouble();

        } else {
            double forceVariation = Math.abs(preProcessedForcesArray[preProcessedForcesArray.length-1] - preProcessedForcesArray[preProcessedForcesArray.length-2]);

            // A moderate jump, from 2 to 20 inclusive, is treated as real movement and weighted
            // toward the newest values. Smaller or larger jumps go to the trimmed average instead.
            if (forceVariation >= 2 && forceVariation <= 20) {
                // Holds all ten samples, not four; the extra entries below extend it to fourteen.
                List<Double> lastFourForces = new ArrayList<>(Arrays.asList(preProcessedForcesArray));
                Double lastForce = lastFourForces.get(lastFourForces.size()-1);
                Double secondLastForce = lastFourForces.get(lastFourForces.size()-2);
                // Adds the newest value three more times and the second newest once more. Example:
                // nine 10s then 15 gives 90 + 15 + 45 + 10 = 160, and 160 / 14 ≈ 11.43.
                lastFourForces.add(lastForce);
                lastFourForces.add(lastForce);
                lastFourForces.add(lastForce);
                lastFourForces.add(secondLastForce);

                processedForce = Stream.of(lastFourForces).mapToDouble(x -> x).average().getAsDouble();

            } else {
                Arrays.sort(preProcessedForcesArray);
                // Keeps sorted indices 1 to 7, so the lowest sample and the two highest are
                // dropped before averaging.
                preProcessedForcesArray = Arrays.copyOfRange(preProcessedForcesArray, 1, preProcessedForces.size() - 2);
                processedForce = Stream.of(preProcessedForcesArray).mapToDouble(x -> x).average().getAsDouble();
            }
        }

        // if smaller than the minimum non-zero value, round to zero
        if (processedForce < minNonZeroForce) {
            processedForce = 0.0;
        }

        return processedForce;
    }

    @Override
    public void reset() {
        preProcessedForces.clear();
    }

    @Override
    public void setMinNonZeroValue(Double minNonZeroValue) {
        this.minNonZeroForce = minNonZeroValue;
    }
}
