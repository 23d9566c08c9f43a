/*
 * Immutable channel-and-value pair that WriteForceCoefficientInstruction casts its parameters to.
 * toString prints the value to six decimals, for example 0.0125 as 0.012500.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import com.peltenia.kforce.bluetooth.InstructionParameters;

public class WriteForceCoefficientInstructionParameters implements InstructionParameters {


    public final ForceChannelType forceChannelType;
    public final Double value;

    public WriteForceCoefficientInstructionParameters(ForceChannelType forceChannelType, Double value) {
        this.forceChannelType = forceChannelType;
        this.value = value;
    }

    @Override
    public String toString() {
        return String.format("%1$s - %2$.6f", forceChannelType.toString(), value);
    }
}
