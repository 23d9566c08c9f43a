/*
 * Recognizes sensor boards by advertised name: a device qualifies when its lowercased name
 * contains "metawear", "sens" or "force", and every qualifying device is typed SENS.
 */
package com.peltenia.kforce.bluetooth.mbient;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.peltenia.kforce.bluetooth.ADeviceClassifier;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;

public class SensDeviceClassifier extends ADeviceClassifier
{
	@Override
	public boolean canClassify(BluetoothDevice btDevice)
	{
		String name =btDevice.getName();
		// Devices with a null or empty name are never classified.
		if(TextUtils.isEmpty(name)) {
			return false;
		}
		name = name.toLowerCase();

		return name.contains("metawear") || name.contains("sens") || name.contains("force");
	}

	@Override
	public BluetoothDeviceType classify(BluetoothDevice btDevice)
	{
		// Returns SENS for any device without checking its name.
		return BluetoothDeviceType.SENS;
	}
}
