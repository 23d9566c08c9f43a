/*
 * Requests the firmware string with a single command byte and collects the reply as ASCII text.
 * Nothing is decided until 16 bytes are held. From then on, each byte re-checks the whole buffer:
 * the instruction completes with the text when it contains "invent" in any letter case, and
 * otherwise fails with the text in the message.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ICharacteristicDelegate;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class ReadFirmwareInstruction extends ABleDeviceInstruction<String> {

    private static final int RESPONSE_SIZE = 16;
    private final ByteArrayOutputStream responseStream = new ByteArrayOutputStream();

    public static <T> ReadFirmwareInstruction create() {
        return new ReadFirmwareInstruction(null);
    }

    public ReadFirmwareInstruction(ICharacteristicDelegate characteristicDelegate) {
        super(null, characteristicDelegate);
    }

    @Override protected void handleResponseData(Byte data) {
        responseStream.write(data);
        if (responseStream.size() < RESPONSE_SIZE) {
            return;
        }
        try {
            String firmware = responseStream.toString("US-ASCII");
            // Lower-casing makes the match case-insensitive, while the original text is what
            // completion returns.
            String lowCasedFirmware = firmware.toLowerCase();
            if (lowCasedFirmware.contains("invent")) {
                notifyCompletion(firmware);
            } else {
                notifyError(new Exception("invalid response:" + firmware));
            }
        } catch (UnsupportedEncodingException e) {
        }
    }

    @Override protected void execute() {
        sendRequestFirmwareCommand();
    }

    private void sendRequestFirmwareCommand() {
        connectionDelegate.write((byte) 0x09);
    }
}
