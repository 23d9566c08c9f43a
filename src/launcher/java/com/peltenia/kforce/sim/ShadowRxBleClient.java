package com.peltenia.kforce.sim;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;

import com.mbientlab.metawear.android.BtleService;
import com.polidea.rxandroidble.RxBleClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the simulated Bluetooth devices (stubs/com/peltenia/kforce/sim): RxBleClient.create
 * returns one SimRxBleClient per application, so every activity sees the same devices. It names the
 * devices' BluetoothDevices, switches the Bluetooth adapter on and binds BtleService to a real binder
 * (Robolectric hands over a null one by default), whose boards stream the angle profiles.
 */
@Implements(RxBleClient.class)
public class ShadowRxBleClient {

    private static Context application;
    private static SimRxBleClient client;

    @Implementation
    protected static synchronized RxBleClient create(Context context) {
        Context app = context.getApplicationContext();
        if (client == null || application != app) {
            if (client != null) {
                client.close();
            }
            application = app;
            client = new SimRxBleClient((mac, name) -> {
                BluetoothDevice device = ShadowBluetoothDevice.newInstance(mac);
                shadowOf(device).setName(name);
                return device;
            });
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            BtleService.LocalBinder binder = (BtleService.LocalBinder) new BtleService().onBind(null);
            shadowOf((Application) app).setComponentNameAndServiceForBindService(new ComponentName(app, BtleService.class), binder);
            client.streamAngles(binder);
        }
        return client;
    }

    /** Ends the client's scans and devices, as the radio of a process ends with it. */
    public static synchronized void close() {
        if (client != null) {
            client.close();
        }
        client = null;
        application = null;
    }
}
