/*
 * Writes a force coefficient for one channel. execute unpacks the parameters, and write validates
 * the value, sends a channel prefix byte, pauses, then sends the value's six decimal digits as
 * ASCII. No device reply is awaited before completion.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import android.util.Log;

import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ICharacteristicDelegate;

import java.util.Locale;

public class WriteForceCoefficientInstruction extends ABleDeviceInstruction<Void> {
    private static final String TAG = WriteForceCoefficientInstruction.class.getSimpleName();

    public WriteForceCoefficientInstruction(WriteForceCoefficientInstructionParameters parameters, ICharacteristicDelegate delegate) {
        super(parameters, delegate);
    }

    @Override
    protected void execute() {
        this.write(((WriteForceCoefficientInstructionParameters) parameters).forceChannelType, ((WriteForceCoefficientInstructionParameters) parameters).value);
    }

    private void write(ForceChannelType forceChannelType, Double value) {
        // Only 0 <= value < 0.1 is accepted; anything else reports an error and sends nothing. A
        // null value throws NullPointerException on unboxing.
        if (value < 0 || value >= 0.1) {
            notifyError(new Exception("Invalid coeff value:" + value));
            return;
        }

        // CHANNEL_1, CHANNEL_2 and CHANNEL_3 map to 0x20, 0x30 and 0x40. Any other channel sends
        // no prefix, but the digits still follow.
        if (forceChannelType == ForceChannelType.CHANNEL_1) {
            connectionDelegate.write((byte) 0x20);
        } else if (forceChannelType == ForceChannelType.CHANNEL_2) {
            connectionDelegate.write((byte) 0x30);
        } else if (forceChannelType == ForceChannelType.CHANNEL_3) {
            connectionDelegate.write((byte) 0x40);
        }

        // If the 50 ms pause is interrupted, it ends early and is logged, and the digits are sent
        // anyway.
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Log.w(TAG, "write. sleep", e);
        }

        // Locale.US guarantees a '.' separator for the split below. For example, 0.012345 becomes
        // "0.012345", then "012345", which is sent as six ASCII bytes.
        String valueStr = String.format(Locale.US, "%1$.6f", value);
        valueStr = valueStr.substring(valueStr.indexOf(".") + 1);

        connectionDelegate.write(valueStr.getBytes());

        this.notifyCompletion(null);
    }

    @Override
    protected void handleResponseData(Byte data) {
    }
}
