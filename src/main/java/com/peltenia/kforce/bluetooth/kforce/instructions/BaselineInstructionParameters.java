/*
 * Holds the device configuration that BaselineCalculatorInstruction passes to
 * RawForceToForceConverter, whose coefficients and baseline values shape each computed force.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import com.peltenia.kforce.bluetooth.InstructionParameters;
import com.peltenia.kforce.bluetooth.kforce.KforceDeviceConfiguration;

public class BaselineInstructionParameters implements InstructionParameters {

    private final KforceDeviceConfiguration deviceConfiguration;

    public BaselineInstructionParameters(KforceDeviceConfiguration deviceConfiguration) {
        this.deviceConfiguration = deviceConfiguration;
    }

    public KforceDeviceConfiguration getDeviceConfiguration() {
        return deviceConfiguration;
    }

}
