/*
 * Running mean updated incrementally: a mean of 2 over two items, plus 5, gives (4+5)/3 = 3.
 */
package com.peltenia.kforce.utils.math;

public class Average {

    private Double average = 0.0;
    private Integer numberOfItems = 0;

    public Double add(Double item) {
        average = (average * numberOfItems + item) / (numberOfItems + 1);
        ++numberOfItems;
        return average;
    }

    public Double get() {
        return average;
    }
}
