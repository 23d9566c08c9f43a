/*
 * Starts the device's force stream. execute writes the single command byte 0x11 through the
 * characteristic delegate and reports completion at once, with a null result and no parameters, so
 * any reply bytes reach an empty handler.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ICharacteristicDelegate;

public class StartSendingForceInstruction extends ABleDeviceInstruction<Void> {
    public StartSendingForceInstruction(ICharacteristicDelegate delegate) {
        super(null, delegate);
    }

    @Override
    protected void execute() {
        sendStartSendingForceCommand();
    }

    private void sendStartSendingForceCommand() {
        connectionDelegate.write((byte) 0x11);

        this.notifyCompletion(null);
    }

    @Override
    protected void handleResponseData(Byte data) {

    }
}
