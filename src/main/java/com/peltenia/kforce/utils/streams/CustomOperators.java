/*
 * Two stream reducers that each turn a stream into its arithmetic mean in one pass over its
 * iterator. Each reducer counts elements and sums them, and returns 0 for an empty stream.
 */
package com.peltenia.kforce.utils.streams;

import com.annimon.stream.DoubleStream;
import com.annimon.stream.IntStream;
import com.annimon.stream.function.Function;
import com.annimon.stream.iterator.PrimitiveIterator;

/**
 * Custom implementations of stream reduce operators
 */

public final class   CustomOperators {

    private CustomOperators() {}

    /**
     * Reduces doubles to their mean, for example 1.0, 2.0, 4.0 gives 7.0 / 3 ≈ 2.33.
     */
    public static class Average implements Function<DoubleStream, Double> {

        @Override
        public Double apply(final DoubleStream stream) {
            final PrimitiveIterator.OfDouble iterator = stream.iterator();
            long count = 0;
            double average = 0;
            double sum = 0;
            while (iterator.hasNext()) {
                count++;
                sum += iterator.next();
            }
            // An empty stream leaves count at 0, so the default 0 is returned instead of dividing
            // 0 by 0.
            if (count != 0) {
                average = sum / count;
            }
            return average;
        }


    }


    public static class Average2 implements Function<IntStream, Double> {

        @Override
        public Double apply(final IntStream stream) {
            final PrimitiveIterator.OfInt iterator = stream.iterator();
            long count = 0;
            // The ints are summed in a long.
            long sum = 0;
            while (iterator.hasNext()) {
                count++;
                sum += iterator.nextInt();
            }
            // Casting count to double keeps the fraction, for example 1 and 2 give 1.5 rather than
            // 1.
            return (count == 0) ? 0 :  sum / (double) count;
        }

    }
}
