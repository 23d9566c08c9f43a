// Stand-in for the Bluetooth devices these machines lack: an rxandroidble RxBleClient whose scan
// finds simulated kforce devices and MetaWear boards, named so the app's classifiers take them as
// grip, muscle, plate L/R, bubble and sens. Which devices exist and their profiles are settings
// (system properties, see README):
//   kforce.sim.devices           comma list of grip, muscle, plate-l, plate-r, bubble, sens; unset: none
//   kforce.sim.profile.<device>  force in kg per channel (sens: angle in degrees), see SimProfile;
//                                <device>.<n> for the n-th device of that kind, if set
//   kforce.sim.coeff             the kforce devices' coefficient, kg per count (default 0.02)
//   kforce.sim.sensitivity       their load cells' true kg per count (default the coefficient)
//   kforce.sim.battery           the kforce devices' battery in percent (default 100)
// The Robolectric shadow of RxBleClient.create (src/launcher) hands this client to the app.
package com.peltenia.kforce.sim;

import android.bluetooth.BluetoothDevice;

import com.mbientlab.metawear.android.BtleService;
import com.mbientlab.metawear.data.Quaternion;
import com.mbientlab.metawear.impl.SimMetaWearBoard;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.RxBleScanResult;
import com.polidea.rxandroidble.scan.ScanCallbackType;
import com.polidea.rxandroidble.scan.ScanFilter;
import com.polidea.rxandroidble.scan.ScanResult;
import com.polidea.rxandroidble.scan.ScanSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class SimRxBleClient extends RxBleClient {

    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("grip", "KFORCE Grip");
        NAMES.put("muscle", "KFORCE Muscle");
        NAMES.put("plate-l", "KFORCE Plate L");
        NAMES.put("plate-r", "KFORCE Plate R");
        NAMES.put("bubble", "KFORCE Bubble");
        NAMES.put("sens", "MetaWear");
    }

    private final Map<String, SimRxBleDevice> devices = new LinkedHashMap<>();
    private final Map<SimRxBleDevice, SimProfile> angleProfiles = new HashMap<>();
    private final BehaviorSubject<Boolean> closed = BehaviorSubject.create(false);
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sim-ble-radio");
        thread.setDaemon(true);
        return thread;
    });

    /** bluetoothDevices makes the named BluetoothDevice for a MAC address and name. */
    public SimRxBleClient(BiFunction<String, String, BluetoothDevice> bluetoothDevices) {
        double coefficient = Double.parseDouble(System.getProperty("kforce.sim.coeff", "0.02"));
        double sensitivity = Double.parseDouble(System.getProperty("kforce.sim.sensitivity", String.valueOf(coefficient)));
        int battery = Integer.parseInt(System.getProperty("kforce.sim.battery", "100"));
        Map<String, Integer> counts = new HashMap<>();
        for (String id : System.getProperty("kforce.sim.devices", "").split(",")) {
            id = id.trim();
            if (id.isEmpty()) {
                continue;
            }
            if (!NAMES.containsKey(id)) {
                throw new IllegalArgumentException("kforce.sim.devices: unknown device " + id + ", known: " + NAMES.keySet());
            }
            int count = counts.merge(id, 1, Integer::sum);
            String name = NAMES.get(id) + (count > 1 ? " " + count : "");
            String mac = String.format("C0:FF:EE:00:00:%02X", devices.size() + 1);
            String shared = System.getProperty("kforce.sim.profile." + id, "0");
            SimProfile profile = new SimProfile(System.getProperty("kforce.sim.profile." + id + "." + count, shared));
            boolean sens = id.equals("sens");
            SimRxBleDevice device = new SimRxBleDevice(bluetoothDevices.apply(mac, name),
                    sens ? null : new SimKforceFirmware(radio, profile, coefficient, sensitivity, battery), radio);
            devices.put(mac, device);
            if (sens) {
                angleProfiles.put(device, profile);
            }
        }
    }

    /** Every second (the first at once) a result for each device that is on; the filters are not applied. */
    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... scanFilters) {
        return Observable.interval(1, TimeUnit.SECONDS)
                .startWith(0L)
                .takeUntil(closed.filter(c -> c))
                .concatMapIterable(tick -> {
                    List<SimRxBleDevice> on = new ArrayList<>();
                    for (SimRxBleDevice device : devices.values()) {
                        if (device.getFirmware() == null || device.getFirmware().isPowered()) {
                            on.add(device);
                        }
                    }
                    return on;
                })
                .map(device -> new ScanResult(device, -60, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, null));
    }

    @Override
    public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) {
        return Observable.error(new UnsupportedOperationException("legacy scan is not simulated"));
    }

    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        return devices.get(macAddress);
    }

    @Override
    public Set<RxBleDevice> getBondedDevices() {
        return Collections.emptySet();
    }

    @Override
    public Observable<State> observeStateChanges() {
        return Observable.never();
    }

    @Override
    public State getState() {
        return State.READY;
    }

    /**
     * The MetaWear boards behind BtleService's binder stream quaternions at 100 Hz while their
     * fusion runs: a tilt about x by the profile's angle, the profile's time counting streamed
     * samples.
     */
    public void streamAngles(BtleService.LocalBinder binder) {
        for (Map.Entry<SimRxBleDevice, SimProfile> entry : angleProfiles.entrySet()) {
            SimMetaWearBoard board = (SimMetaWearBoard) binder.getMetaWearBoard(entry.getKey().getBluetoothDevice());
            SimProfile profile = entry.getValue();
            long[] samples = {0};
            radio.scheduleAtFixedRate(() -> {
                if (board.isStreamingQuaternions()) {
                    double half = Math.toRadians(profile.value(0, samples[0]++ / 100d)) / 2;
                    board.publish(new Quaternion((float) Math.cos(half), (float) Math.sin(half), 0, 0));
                }
            }, 10, 10, TimeUnit.MILLISECONDS);
        }
    }

    /** Ends scans and stops the devices, for a client that is no longer in use. */
    public void close() {
        closed.onNext(true);
        radio.shutdownNow();
    }
}
