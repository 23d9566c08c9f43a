/*
 * Two sampling rates, each with a display label returned by toString and a rate in hertz.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

public enum KforceFrequencyType {

    FREQUENCY_75HZ("75Hz", 75.0),
    FREQUENCY_25HZ("25Hz", 25.0);

    private final String name;
    private final double frequencyHz;

    KforceFrequencyType(String name, double frequencyHz) {
        this.name = name;
        this.frequencyHz = frequencyHz;
    }

    @Override public String toString() {
        return this.name;
    }

    /**
     * @return the sample interval in milliseconds according to frequency type value
     */
    public double getSampleInterval() {
        // Period in milliseconds: 75 Hz gives 13.33 and 25 Hz gives 40.
        return 1000.0 / frequencyHz;
    }
}
