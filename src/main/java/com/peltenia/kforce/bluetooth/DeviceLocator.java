/*
 * Scans for Bluetooth LE devices through an RxBleClient and hands out matching devices one by one.
 * Each scan result updates a map of nearby devices, where each device keeps a capped history of
 * timestamped signal strengths, and is re-emitted on deviceDiscovered. scanningSubject reports
 * scan start and stop. locateDevices returns an Observable that starts the scan on demand and
 * repeatedly polls the map until the classifiers recognise a wanted device type. It completes when
 * no wanted types remain or the scan ends. The RxBleClient must be set with setRxBleClient before
 * any scan starts.
 */
package com.peltenia.kforce.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.SystemClock;
import android.support.v4.util.Pair;
import android.util.Log;

import com.annimon.stream.Stream;
import com.google.common.collect.EvictingQueue;
import com.peltenia.kforce.bluetooth.kforce.KforceDeviceClassifier;
import com.peltenia.kforce.bluetooth.mbient.SensDeviceClassifier;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.scan.ScanFilter;
import com.polidea.rxandroidble.scan.ScanResult;
import com.polidea.rxandroidble.scan.ScanSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.observables.AsyncOnSubscribe;
import rx.subjects.PublishSubject;

public class DeviceLocator {

    private static final String TAG = DeviceLocator.class.getSimpleName();
    /**
     * Samples kept per device; once 200 are stored, each new sample evicts the oldest.
     */
    private static final Integer NEARBY_DEVICE_HISTORY_LENGTH = 200;

    private RxBleClient rxBleClient;

    /**
     * Written by the scan callback while getNextDeviceToConnect iterates its keys during polling,
     * hence the concurrent map; entries are never removed here.
     */
    private Map<BluetoothDevice, EvictingQueue<Pair<Date, Integer>>> nearbyDevices = new ConcurrentHashMap<>();
    /**
     * Order matters: identifyDevice uses the first classifier that accepts a device, so a device
     * accepted by both gets the Kforce classification.
     */
    private List<ADeviceClassifier> deviceClassifiers;
    private Subscription scanningSubscription;

    /**
     * Emits true when a scan starts and false when an existing scan is stopped.
     */
    public final PublishSubject<Boolean> scanningSubject = PublishSubject.create();
    public final PublishSubject<ScanResult> deviceDiscovered = PublishSubject.create();

    public DeviceLocator() {
        deviceClassifiers = new ArrayList<>();
        deviceClassifiers.add(new KforceDeviceClassifier());
        deviceClassifiers.add(new SensDeviceClassifier());
    }

    public void startDiscoveringNearbyDevices() {

        // A non-null subscription means a scan is already running, so repeated calls, such as one
        // per locateDevices request, reuse it.
        if (scanningSubscription != null)
            return;

        Log.d(TAG, "scan [started]");
        scanningSubject.onNext(true);

        scanningSubscription = rxBleClient
                .scanBleDevices(
                        new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .build(),
                        new ScanFilter.Builder().build()
                )
                .subscribe(
                        scanResult -> {

                            // First sighting of a device creates its history queue; later results
                            // only append to it.
                            if (!nearbyDevices.containsKey(scanResult.getBleDevice().getBluetoothDevice())) {
                                Log.d(TAG, String.format("discovered device: %1$s (%2$s)", scanResult.getBleDevice().getName(), scanResult.getBleDevice().getMacAddress()));
                                nearbyDevices.put(scanResult.getBleDevice().getBluetoothDevice(), EvictingQueue.create(NEARBY_DEVICE_HISTORY_LENGTH));
                            }

                            nearbyDevices.get(scanResult.getBleDevice().getBluetoothDevice()).add(Pair.create(new Date(), scanResult.getRssi()));
                            deviceDiscovered.onNext(scanResult);
                        },
                        e -> {
                            Log.e(TAG, "scan", e);
                            // Stopping here clears the field, which also ends the polling loop in
                            // locateDevices because its condition checks the subscription.
                            stopDiscoveringNearbyDevices();
                        }
                );

        // An error raised during subscribe arrives before the field is set, so clear it here.
        if (scanningSubscription != null && scanningSubscription.isUnsubscribed())
            stopDiscoveringNearbyDevices();
    }

    public void stopDiscoveringNearbyDevices() {
        // Safe to call repeatedly: false is emitted only when a subscription was actually present,
        // so a second call only logs.
        Log.d(TAG, "scan [stopped]");
        if (scanningSubscription != null) {
            scanningSubscription.unsubscribe();
            scanningSubscription = null;
            scanningSubject.onNext(false);
        }
    }

    /**
     * Each downstream request triggers one next call, which emits at most one device.
     * macAddressesToSkip must be mutable, because found addresses are appended to it.
     */
    public Observable<Pair<BluetoothDeviceType, RxBleDevice>> locateDevices(List<BluetoothDeviceType> devices, List<String> macAddressesToSkip) {

        // Copied so found types can be removed without changing the caller's list.
        List<BluetoothDeviceType> remainingDevices = new ArrayList<>(devices);
        Log.d(TAG, "locateDevices. Devices:" + remainingDevices);

        return Observable.create(new AsyncOnSubscribe<Object, Pair<BluetoothDeviceType, RxBleDevice>>() {

            @Override
            protected Object generateState() {
                // No generator state is needed; progress lives in the captured remainingDevices
                // and macAddressesToSkip lists.
                return null;
            }

            @Override
            protected Object next(Object o, long l, Observer<Observable<? extends Pair<BluetoothDeviceType, RxBleDevice>>> observer) {

                Log.d(TAG, "locateDevices. Remaining: " + remainingDevices);
                Pair<BluetoothDeviceType, RxBleDevice> result = null;

                // An empty list skips the search and falls through to completion.
                if (remainingDevices.size() > 0) {
                    startDiscoveringNearbyDevices();
                    Pair<BluetoothDevice, BluetoothDeviceType> device;

                    // poll the scanned devices until a matching one shows up or scanning stops
                    do {
                        device = getNextDeviceToConnect(remainingDevices, macAddressesToSkip);
                        if (device == null) {
                            // Blocks the requesting thread between checks, so one next call can
                            // wait until a device appears or the scan stops.
                            SystemClock.sleep(350);
                        }

                    } while (scanningSubscription != null && !scanningSubscription.isUnsubscribed() && device == null);

                    if (device != null) {
                        Log.i(TAG, String.format("locateDevices. found: %1$s(%2$s) as %3$s", device.first.getName(), device.first.getAddress(), device.second.getAlias()));
                        BluetoothDeviceType applyToDeviceType = device.second;
                        RxBleDevice rxBleDevice = rxBleClient.getBleDevice(device.first.getAddress());
                        result = Pair.create(applyToDeviceType, rxBleDevice);

                        // Skipping the address stops one device from matching twice. Example: for
                        // [PLATES_LEFT, PLATES_RIGHT], once a left plate at address A is found, A
                        // is skipped and PLATES_LEFT removed, so the next request can only match a
                        // right plate.
                        macAddressesToSkip.add(rxBleDevice.getMacAddress());
                        remainingDevices.remove(applyToDeviceType);
                    }
                }

                if (result != null) {
                    Log.d(TAG, String.format("locateDevices. %1$s as %2$s-%3$s [located]", result.first, result.second.getName(), result.second.getMacAddress()));
                    // Each result is wrapped in a one-item Observable, as AsyncOnSubscribe
                    // expects, and merged into the returned stream.
                    observer.onNext(Observable.just(result));

                } else {
                    Log.d(TAG, "locateDevices. completed");
                    // Reached both when every type is found and when the scan ended without a
                    // match; either way the scan is stopped before completing.
                    stopDiscoveringNearbyDevices();
                    observer.onCompleted();
                }

                return null;
            }

            @Override
            protected void onUnsubscribe(Object state) {
                // Unsubscribing early also stops the scan, so it does not keep running for an
                // abandoned search.
                stopDiscoveringNearbyDevices();
            }

        });
    }

    private Pair<BluetoothDevice, BluetoothDeviceType> getNextDeviceToConnect(List<BluetoothDeviceType> devices, List<String> macAddressesToSkip) {

        // Takes the first device that is recognised, not skipped and of a still-wanted type. With
        // several candidates, which one wins depends on the map's iteration order, which is
        // unspecified.
        BluetoothDevice deviceToUse = Stream.of(nearbyDevices.keySet())
                .filter(this::isKnownDevice)
                .filter(bd -> !(Stream.of(macAddressesToSkip).anyMatch(macAddress -> macAddress.equals(bd.getAddress()))))
                .filter(bd -> devices.contains(identifyDevice(bd)))
                .findFirst().orElse(null);

        return deviceToUse != null ? Pair.create(deviceToUse, identifyDevice(deviceToUse)) : null;
    }

    /**
     * True when at least one classifier accepts the device.
     */
    private boolean isKnownDevice(BluetoothDevice device) {
        boolean isKnown = false;
        for (ADeviceClassifier deviceClassifier : deviceClassifiers) {
            if (deviceClassifier.canClassify(device)) {
                isKnown = true;
                break;
            }
        }

        return isKnown;
    }

    /**
     * Returns null when no classifier accepts the device, so an unrecognised device never matches
     * a wanted type in getNextDeviceToConnect.
     */
    public BluetoothDeviceType identifyDevice(BluetoothDevice rxDevice) {

        BluetoothDeviceType deviceType = null;

        for (ADeviceClassifier deviceClassifier : deviceClassifiers) {
            if (deviceClassifier.canClassify(rxDevice)) {
                deviceType = deviceClassifier.classify(rxDevice);
                break;
            }
        }

        return deviceType;
    }

    public void setRxBleClient(RxBleClient rxBleClient) {
        this.rxBleClient = rxBleClient;
    }

    public RxBleClient getRxBleClient() {
        return rxBleClient;
    }

    public boolean isScanning() {
        // True from the start of a scan until stopDiscoveringNearbyDevices clears the
        // subscription.
        return scanningSubscription != null;
    }

}
