/*
 * Sends the single byte 0x7a to switch the device off and reports completion right after the
 * write. turnOff is public, so callers can also invoke it directly without going through execute.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ICharacteristicDelegate;

public class TurnOffInstruction extends ABleDeviceInstruction<Void> {
    public TurnOffInstruction(ICharacteristicDelegate delegate) {
        super(null, delegate);
    }

    @Override
    protected void execute() {
        turnOff();
    }

     public  void turnOff(){
        connectionDelegate.write((byte) 0x7a);
        notifyCompletion(null);
    }
    @Override
    protected void handleResponseData(Byte data) {

    }
}
