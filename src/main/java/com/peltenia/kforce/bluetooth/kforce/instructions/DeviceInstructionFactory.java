/*
 * Maps an instruction class to a new instance bound to the given connection. The chained
 * conditional compares with equals, so only the exact listed classes match; a subclass or any
 * other class yields null.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ICharacteristicDelegate;
import com.peltenia.kforce.bluetooth.InstructionParameters;

public class DeviceInstructionFactory {

    public static ABleDeviceInstruction create(Class<? extends ABleDeviceInstruction> clazz, InstructionParameters clazzParameters, ICharacteristicDelegate connection) {
        // Parameters are cast to the type each constructor expects, so passing the wrong
        // parameters object throws ClassCastException. ReadFirmware, IdentifyDevice, TurnOff,
        // StartSendingForce and StopSendingForce are built without clazzParameters, and
        // EmptyDeviceBuffer accepts any InstructionParameters. Callers must check for null,
        // because unlisted classes fall through to it.
        return clazz.equals(ReadFirmwareInstruction.class) ? new ReadFirmwareInstruction(connection) :
                clazz.equals(IdentifyDeviceInstruction.class) ? new IdentifyDeviceInstruction(connection) :
                        clazz.equals(ChangeFrequencyInstruction.class) ? new ChangeFrequencyInstruction((ChangeFrequencyInstructionParameters) clazzParameters, connection) :
                                clazz.equals(ReadForceCoefficientInstruction.class) ? new ReadForceCoefficientInstruction((ReadForceCoefficientInstructionParameters) clazzParameters, connection) :
                                        clazz.equals(TurnOffInstruction.class) ? new TurnOffInstruction(connection) :
                                                clazz.equals(EmptyDeviceBufferInstruction.class) ? new EmptyDeviceBufferInstruction(clazzParameters, connection) :
                                                        clazz.equals(StartSendingForceInstruction.class) ? new StartSendingForceInstruction(connection) :
                                                                clazz.equals(StopSendingForceInstruction.class) ? new StopSendingForceInstruction(connection) :
                                                                        clazz.equals(BaselineCalculatorInstruction.class) ? new BaselineCalculatorInstruction((BaselineInstructionParameters) clazzParameters, connection) :
                                                                                clazz.equals(WriteForceCoefficientInstruction.class) ? new WriteForceCoefficientInstruction((WriteForceCoefficientInstructionParameters) clazzParameters, connection) :
                                                                                        null;

    }

}
