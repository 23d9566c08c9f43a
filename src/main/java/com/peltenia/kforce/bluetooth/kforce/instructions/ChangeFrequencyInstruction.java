/*
 * Asks the plate to switch its sampling frequency and waits for a text acknowledgement. execute
 * writes a single command byte chosen from the requested KforceFrequencyType. Each response byte
 * is appended to responseStream, and once at least six bytes are held, the accumulated ASCII text
 * is checked for a trailing acknowledgement.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ICharacteristicDelegate;

import java.io.ByteArrayOutputStream;

public class ChangeFrequencyInstruction extends ABleDeviceInstruction<Void> {
    private final ByteArrayOutputStream responseStream = new ByteArrayOutputStream();

    private static final String FREQUENCY_25_RESPONSE = "F=75Hz";
    private static final String FREQUENCY_75_RESPONSE = "F=25Hz";
    private static final int RESPONSE_SIZE = FREQUENCY_25_RESPONSE.length();

    public ChangeFrequencyInstruction(ChangeFrequencyInstructionParameters parameters, ICharacteristicDelegate connectionDelegate) {
        super(parameters, connectionDelegate);
    }

    @Override protected void handleResponseData(Byte data) {
        responseStream.write(data);
        if (responseStream.size() < RESPONSE_SIZE) {
            return;
        }
        // Gives up once more than 500 bytes have arrived without completion. This check runs
        // before matching, so the 501st byte fails even if it would have finished a match.
        if (responseStream.size() > 500) {
            notifyError(new Exception("couldn't read response"));
            return;
        }
        try {
            String response = responseStream.toString("US-ASCII");
            // Either acknowledgement string completes the instruction, whichever frequency was
            // requested. Matching is on the end of the buffer, so earlier unrelated bytes are
            // tolerated.
            if (response.endsWith(FREQUENCY_25_RESPONSE) || response.endsWith(FREQUENCY_75_RESPONSE)) {
                notifyCompletion(null);
            }
        } catch (Exception e) {
        }
    }

    @Override protected void execute() {
        sendChangeFrequencyCommand(((ChangeFrequencyInstructionParameters) parameters).frequencyType);
    }

    private void sendChangeFrequencyCommand(KforceFrequencyType type) {
        if (type.equals(KforceFrequencyType.FREQUENCY_25HZ)) {
            connectionDelegate.write((byte) 0x66);
        } else if (type.equals(KforceFrequencyType.FREQUENCY_75HZ)) {
            connectionDelegate.write((byte) 0x46);
        }
    }
}
