// Stand-in for com.mbientlab.metawear.android.BtleService (MetaWear Android API 3.x, not served):
// the bound service whose LocalBinder hands out the board for a BluetoothDevice, one board per
// MAC address.
package com.mbientlab.metawear.android;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.mbientlab.metawear.MetaWearBoard;
import com.mbientlab.metawear.impl.SimMetaWearBoard;

import java.util.HashMap;
import java.util.Map;

public class BtleService extends Service {

    private final Map<String, SimMetaWearBoard> boards = new HashMap<>();

    public class LocalBinder extends Binder {
        public MetaWearBoard getMetaWearBoard(BluetoothDevice device) {
            synchronized (boards) {
                SimMetaWearBoard board = boards.get(device.getAddress());
                if (board == null) {
                    board = new SimMetaWearBoard(device);
                    boards.put(device.getAddress(), board);
                }
                return board;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }
}
