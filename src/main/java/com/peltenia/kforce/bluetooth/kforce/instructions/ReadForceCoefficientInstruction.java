/*
 * Reads one channel's force coefficient, which the plate sends as six ASCII digits forming the
 * fraction 0.dddddd. execute writes a request byte chosen by the channel in the parameters.
 * handleResponseData accumulates bytes and, once at least six are held, validates and converts the
 * last six. It then completes with the value passed through MathUtils.toSixPlaces, or fails.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ICharacteristicDelegate;
import com.peltenia.kforce.utils.math.MathUtils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class ReadForceCoefficientInstruction extends ABleDeviceInstruction<Double> {
    private static final String TAG = "ReadForceCoefficientInstruction";
    private final ByteArrayOutputStream responseStream = new ByteArrayOutputStream();

    private static final int RESPONSE_SIZE = 6;

    public ReadForceCoefficientInstruction(ReadForceCoefficientInstructionParameters params, ICharacteristicDelegate connection) {
        super(params, connection);
    }

    @Override protected void handleResponseData(Byte data) {
        responseStream.write(data);
        if (responseStream.size() < RESPONSE_SIZE) {
            return;
        }
        // More than 1000 bytes without completion ends the read with an error instead of letting
        // the buffer grow.
        if (responseStream.size() > 1000) {
            notifyError(new Exception("response didn't contain coefficient"));
            return;
        }

        // Only the newest six bytes are examined, so leading bytes are tolerated as long as those
        // six are digits. If any of them is not a digit, the instruction fails on that byte rather
        // than waiting for more.
        final byte[] bytesArray = Arrays.copyOfRange(responseStream.toByteArray(), responseStream.size() - RESPONSE_SIZE, responseStream.size());

        if (!bytesAreValid(bytesArray)) {
            notifyError(new Exception("Invalid coeff bytes"));
            return;
        }

        double coeff = calculateCoeff(bytesArray);
        // A value below 1e-7 is rejected as an invalid coefficient.
        if (coeff > 1.0 || coeff < 1e-7f) {
            notifyError(new Exception("Invalid coeff value:" + coeff));
            return;
        }
        notifyCompletion(MathUtils.toSixPlaces(coeff));
    }

    private boolean bytesAreValid(byte[] bytesArray) {
        boolean resultIsValid = true;
        for (byte b : bytesArray) {
            int ub = MathUtils.unsignByte(b);
            // Compares the unsigned byte against the ASCII codes of '0' and '9', so anything
            // outside that range marks the whole six as invalid.
            if (ub < '0'|| ub > '9') {
                resultIsValid = false;
            }
        }
        return resultIsValid;
    }

    @Override protected void execute() {
        read(((ReadForceCoefficientInstructionParameters) parameters).forceChannelType);
    }


    private void read(ForceChannelType forceChannelType) {
        if (forceChannelType == ForceChannelType.CHANNEL_1) {
            connectionDelegate.write((byte) 0x21);
        } else if (forceChannelType == ForceChannelType.CHANNEL_2) {
            connectionDelegate.write((byte) 0x31);
        } else if (forceChannelType == ForceChannelType.CHANNEL_3) {
            connectionDelegate.write((byte) 0x41);
        }
  }

    private double calculateCoeff(byte[] bytesArray) {
        // Subtracting 48 turns an ASCII digit into its value, and each position weights one
        // decimal place. For example, bytes "050000" give 0*0.1 + 5*0.01 = 0.05.
        return (MathUtils.unsignByte(bytesArray[ 0 ]) - 48) * .1
                + (MathUtils.unsignByte(bytesArray[ 1 ]) - 48) * .01
                + (MathUtils.unsignByte(bytesArray[ 2 ]) - 48) * .001
                + (MathUtils.unsignByte(bytesArray[ 3 ]) - 48) * .0001
                + (MathUtils.unsignByte(bytesArray[ 4 ]) - 48) * .00001
                + (MathUtils.unsignByte(bytesArray[ 5 ]) - 48) * .000001;
    }
}
