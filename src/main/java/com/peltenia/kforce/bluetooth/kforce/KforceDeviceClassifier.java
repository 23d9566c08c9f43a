/*
 * Decides from a Bluetooth device's advertised name whether it is one of the supported force
 * devices, and which type it is. canClassify screens the name by lowercased substring matching,
 * and classify then picks the type, so classify expects a name that has passed canClassify.
 */
package com.peltenia.kforce.bluetooth.kforce;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.peltenia.kforce.bluetooth.ADeviceClassifier;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;

import static com.peltenia.kforce.bluetooth.BluetoothDeviceType.BUBBLE;
import static com.peltenia.kforce.bluetooth.BluetoothDeviceType.KFORCE_GRIP;
import static com.peltenia.kforce.bluetooth.BluetoothDeviceType.MUSCLE_CONTROLLER;
import static com.peltenia.kforce.bluetooth.BluetoothDeviceType.PLATES_LEFT;
import static com.peltenia.kforce.bluetooth.BluetoothDeviceType.PLATES_RIGHT;

public class KforceDeviceClassifier extends ADeviceClassifier
{
    private static final String PLATES_ALIAS = "plate";
    private static final char LEFT_PLATE_LETTER = 'l';
    private static final char RIGHT_PLATE_LETTER = 'r';

    @Override
    public boolean canClassify(BluetoothDevice candidate)
    {
        // Null or empty names are rejected here, which lets classify call toLowerCase on the name
        // without a null check.
        if (TextUtils.isEmpty(candidate.getName()))
            return false;

        String candidateName = candidate.getName().toLowerCase();
        // The name is lowercased before matching, so an alias can only match if its own text is
        // lowercase.
        return candidateName.contains(KFORCE_GRIP.getAlias()) ||
               candidateName.contains(MUSCLE_CONTROLLER.getAlias()) ||
               candidateName.contains(PLATES_ALIAS) ||
               candidateName.contains(BUBBLE.getAlias());
    }

    @Override
    public BluetoothDeviceType classify(BluetoothDevice bluetoothDevice)
    {
        BluetoothDeviceType gossipsForcePlateType = null;

        String deviceName = bluetoothDevice.getName().toLowerCase();

        // The checks run in this order and the first hit wins, so a name containing both the grip
        // alias and "plate" is classified as grip.
        if (deviceName.contains(KFORCE_GRIP.getAlias()))
            gossipsForcePlateType = KFORCE_GRIP;
        else if (deviceName.contains(MUSCLE_CONTROLLER.getAlias()))
            gossipsForcePlateType = MUSCLE_CONTROLLER;
        else if (deviceName.contains(PLATES_ALIAS))
        {
            // The side letter is searched for only after the "plate" text, and 'l' is tried before
            // 'r'. Example: "kforce plate r" gives a start of 12, there is no 'l' from there on,
            // and 'r' is at 13, so the result is PLATES_RIGHT. A plate name with neither letter
            // leaves the result null.
            int leftPlateIndexStart = deviceName.indexOf(PLATES_ALIAS) + PLATES_ALIAS.length();
            if (deviceName.indexOf(LEFT_PLATE_LETTER, leftPlateIndexStart) != -1)
                gossipsForcePlateType = PLATES_LEFT;
            else if (deviceName.indexOf(RIGHT_PLATE_LETTER, leftPlateIndexStart) != -1)
                gossipsForcePlateType = PLATES_RIGHT;
        }
        else if (deviceName.contains(BUBBLE.getAlias()))
            gossipsForcePlateType = BUBBLE;

        return gossipsForcePlateType;
    }
}
