/*
 * Writes one command byte, then blocks the calling thread for six seconds with SystemClock.sleep
 * before completing. Incoming response bytes are ignored, and no parameters are used.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import android.os.SystemClock;

import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ICharacteristicDelegate;

public class IdentifyDeviceInstruction extends ABleDeviceInstruction<Void> {

    public IdentifyDeviceInstruction(ICharacteristicDelegate connectionDelegate) {
        super(null, connectionDelegate);
    }

    @Override protected void handleResponseData(Byte data) {
    }

    @Override protected void execute() {
        identify();
    }

    public void identify() {
        connectionDelegate.write((byte) 0x20);
        SystemClock.sleep(6000);
        notifyCompletion(null);
    }

}
