/*
 * Carries the requested frequency to ChangeFrequencyInstruction, which reads the public field in
 * execute. toString shows its label, such as 25Hz.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import com.peltenia.kforce.bluetooth.InstructionParameters;

public class ChangeFrequencyInstructionParameters implements InstructionParameters {

    public final KforceFrequencyType frequencyType;

    public ChangeFrequencyInstructionParameters(KforceFrequencyType frequencyType) {
        this.frequencyType = frequencyType;
    }

    @Override public String toString() {
        return frequencyType.toString();
    }

}
