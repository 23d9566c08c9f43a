/*
 * Carries the force channel for a read-coefficient instruction as an immutable
 * InstructionParameters value; toString returns only the channel's own string form.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import com.peltenia.kforce.bluetooth.InstructionParameters;

public class ReadForceCoefficientInstructionParameters implements InstructionParameters {


    public final ForceChannelType forceChannelType;

    public ReadForceCoefficientInstructionParameters(ForceChannelType forceChannelType) {
        this.forceChannelType = forceChannelType;
    }

    @Override
    public String toString() {
        return forceChannelType.toString();
    }
}
