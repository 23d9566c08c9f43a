/*
 * Keeps the set of devices in use and reconciles it against a requested list of types.
 * prepareDevices disposes or reuses existing devices and asks DeviceLocator to scan for the types
 * still missing. It creates each device that is found through BleDeviceFactory on the UI thread,
 * and connects all in-use devices once the scan completes. Each device that joins the set is
 * announced on newDeviceSubject. Start, stop, turn-off and identify commands reach kforce devices
 * as queued instructions and Sens devices as direct calls.
 */
package com.peltenia.kforce.bluetooth;

import android.util.Log;

import com.annimon.stream.Stream;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.bluetooth.kforce.instructions.IdentifyDeviceInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.StartSendingForceInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.StopSendingForceInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.TurnOffInstruction;
import com.peltenia.kforce.bluetooth.mbient.SensDevice;
import com.polidea.rxandroidble.RxBleClient;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DeviceCoordinator {
    private static final String TAG = DeviceCoordinator.class.getSimpleName();

    private boolean researchMode;
    private final RxAppCompatActivity activity;
    /**
     * Live set of current devices, hashed by MAC address; getInUseDevices() returns this same set.
     */
    private final HashSet<ABleDevice> inUseDevices;
    public final PublishSubject<ABleDevice> newDeviceSubject;
    private final DeviceLocator deviceLocator = new DeviceLocator();
    /**
     * Kept so that a newer prepareDevices call can cancel a scan still running from an earlier
     * one.
     */
    private Subscription lastLocateSubscription;
    private RxBleClient rxBleClient;

    public DeviceCoordinator(RxAppCompatActivity activity, RxBleClient rxBleClient) {
        this.activity = activity;
        this.inUseDevices = new HashSet<>();
        this.newDeviceSubject = PublishSubject.create();
        this.rxBleClient = rxBleClient;
        deviceLocator.setRxBleClient(rxBleClient);
    }

    /**
     * The list may name a type more than once, for example two devices of one kind, and the steps
     * below count occurrences.
     */
    public void prepareDevices(Collection<BluetoothDeviceType> wantedDeviceTypes){
        Log.d(TAG, "preparing:"+ Arrays.toString(wantedDeviceTypes.toArray()));

        final List<BluetoothDeviceType> wantedDevices = new ArrayList<>(wantedDeviceTypes);
        // Every current device starts as a candidate for reuse; the set is then rebuilt from
        // recycled devices and newly found ones.
        final HashSet<ABleDevice> unwantedDevices = new HashSet<>(inUseDevices);
        inUseDevices.clear();

        disconnectUnwantedDevices(unwantedDevices, wantedDevices);

        forgetNonReadyDevices(unwantedDevices);

        if(!unwantedDevices.isEmpty()){
            // Example: with wanted [PLATES_LEFT, PLATES_RIGHT] and a READY left plate left over,
            // the left plate is re-added and announced. One PLATES_LEFT entry is dropped from
            // wanted, so only PLATES_RIGHT remains to be located.
            ABleDevice aBleDevice = getMatchingDevice(wantedDevices, unwantedDevices);
            while (aBleDevice != null) {
                Log.i(TAG, "recycling device:"+aBleDevice.getDeviceType());
                inUseDevices.add(aBleDevice);
                unwantedDevices.remove(aBleDevice);
                // List.remove(Object) drops only the first occurrence, so a type wanted twice
                // still needs one more match.
                wantedDevices.remove(aBleDevice.getDeviceType());
                newDeviceSubject.onNext(aBleDevice);
                aBleDevice = getMatchingDevice(wantedDevices, unwantedDevices);
            }
        }

        // wantedDevices now only holds the types that could not be recycled
        if(!wantedDevices.isEmpty()){
            // An earlier scan is cancelled so that its results are not added alongside this one.
            if(lastLocateSubscription != null && !lastLocateSubscription.isUnsubscribed()) {
                lastLocateSubscription.unsubscribe();
                lastLocateSubscription = null;
            }
            // The MAC addresses of the devices already in use are passed to the locator together
            // with the missing types.
            final List<String> alreadyLocatedDeviceMacAddresses = Stream.of(inUseDevices)
                    .map(d -> d.getRxBleDevice().getMacAddress())
                    .toList();
            // Scanning runs off the main thread, but each result becomes a device on the UI
            // thread, as does the final connect loop. An error is only logged, and in that case no
            // connect() call is made.
            lastLocateSubscription = deviceLocator.locateDevices(wantedDevices, alreadyLocatedDeviceMacAddresses)
                    .subscribeOn(Schedulers.io())
                    .onBackpressureBuffer()
                    .observeOn(Schedulers.io())
                    .subscribe(data -> activity.runOnUiThread(() -> {
                        Log.i(TAG, "found device:"+data.second.getName());
                        ABleDevice newDevice = BleDeviceFactory.create(data.first, data.second
                                , activity, isResearchMode());
                        inUseDevices.add(newDevice);
                        newDeviceSubject.onNext(newDevice);
                    }), e-> Log.e(TAG,"prepare devices", e)
                    , () -> activity.runOnUiThread(() -> {
                        Log.d(TAG, "prepareDevices: all needed devices were found");
                        // Connecting waits for the locator stream to complete, and it also covers
                        // recycled devices.
                        for (ABleDevice bleDevice : inUseDevices) {
                            bleDevice.connect();
                        }
                    }));
        }else{
            // Nothing is missing, so discovery stops and the in-use devices connect at once.
            deviceLocator.stopDiscoveringNearbyDevices();
            for (ABleDevice bleDevice : inUseDevices) {
                bleDevice.connect();
            }
        }
    }

    /**
     * Only READY leftovers may be reused; any other leftover, ERROR included, is disposed and
     * dropped from the candidates here.
     */
    private void forgetNonReadyDevices(HashSet<ABleDevice> unwantedDevices) {
        final List<ABleDevice> nonReadyUnwantedDevices = Stream.of(unwantedDevices)
                .filter(device -> device.getState() != BleDeviceState.READY)
                .toList();
        for (ABleDevice nonReadyUnwantedDevice : nonReadyUnwantedDevices) {
            Log.d(TAG,"removing non ready device:"+nonReadyUnwantedDevice);
            nonReadyUnwantedDevice.dispose();
            unwantedDevices.remove(nonReadyUnwantedDevice);
        }
    }

    private void disconnectUnwantedDevices(HashSet<ABleDevice> unwantedDevices,
                                           List<BluetoothDeviceType> wantedDevices) {
        {
            //disconnect & remove all unwanted devices.
            final Iterator<ABleDevice> iterator = unwantedDevices.iterator();
            while (iterator.hasNext()) {
                final ABleDevice next = iterator.next();
                // A leftover whose type is not requested at all is disposed and removed.
                if (!wantedDevices.contains(next.deviceType)) {
                    next.dispose();
                    iterator.remove();
                }
            }
        }

        final List<BluetoothDeviceType> distinctWantedDevices =
                Stream.of(wantedDevices).distinct().toList();

        for (BluetoothDeviceType wantedType : distinctWantedDevices) {

            // Leftovers beyond the requested count are disposed: with two GRIP leftovers and one
            // GRIP wanted, skip(1) disposes the second. They stay in the set for the later steps.
            final long wantedCount = Stream.of(wantedDevices)
                .filter(type -> type == wantedType)
                .count();

            Stream.of(unwantedDevices)
                .filter(device -> device.deviceType == wantedType)
                .skip(wantedCount)
                .forEach(d->d.dispose());
        }

        //dispose of error devices
        Stream.of(unwantedDevices)
                .filter(device -> device.is(BleDeviceState.ERROR))
                .forEach(d->{
                    d.dispose();
                });
    }

    /**
     * Returns the first leftover that matches the earliest wanted type with any match, or null
     * when there is no such pair. Wanted order decides which type is served first, and set
     * iteration order decides which device.
     */
    private ABleDevice getMatchingDevice(List<BluetoothDeviceType> wantedDevices, HashSet<ABleDevice> devices){
        ABleDevice result = null;
        for (BluetoothDeviceType wantedDevice : wantedDevices) {
            for (ABleDevice device : devices) {
                if(device.getDeviceType().equals(wantedDevice)){
                    result = device;
                    break;
                }
            }
            if(result != null){
                break;
            }
        }
        return result;
    }

    public void startDevice(Collection<ABleDevice> devices){
        for (ABleDevice device : devices) {
            startDevice(device);
        }
    }

    /**
     * Null is ignored after logging, and devices that are neither kforce nor Sens are left
     * untouched.
     */
    public void startDevice(ABleDevice device){
        Log.d(TAG, "startDevice: "+device);
        if(device == null){
            return;
        }
        // Kforce devices receive the command as an instruction that the device itself creates and
        // then queues.
        if(device instanceof AKforceDevice){
            ((AKforceDevice)device).queueInstruction(
                (ABleDeviceInstruction) ((AKforceDevice)device)
                    .createInstruction
                    (StartSendingForceInstruction.class, null).get()
            );
        }else if(device instanceof  SensDevice){
            ((SensDevice)device).startDevice();
        }
    }

    public void stopDevice(Collection<ABleDevice> devices){
        for (ABleDevice device : devices) {
            stopDevice(device);
        }
    }

    public void stopDevice(ABleDevice device){
        if(device == null){
            return;
        }
        if(device instanceof AKforceDevice){
            ((AKforceDevice)device).queueInstruction(
                (ABleDeviceInstruction) ((AKforceDevice)device)
                    .createInstruction
                    (StopSendingForceInstruction.class, null).get()
            );
        }else if(device instanceof  SensDevice){
            ((SensDevice)device).stopDevice();
        }
    }

    public void turnOffDevice(AKforceDevice mDevice) {
        mDevice.queueInstruction(
                (ABleDeviceInstruction) (mDevice.createInstruction(TurnOffInstruction.class, null)).get()
        );
    }

    /**
     * Devices are stopped first and then disposed. inUseDevices keeps its entries, so a later
     * prepareDevices treats them as reuse candidates until their state rules them out.
     */
    public void disconnectAll(){
        stopDevice(inUseDevices);
        for (ABleDevice inUseDevice : inUseDevices) {
            inUseDevice.dispose();
        }
    }

    public PublishSubject<Boolean> getScanningForDevicesSubject() {
        return deviceLocator.scanningSubject;
    }

    public boolean isScanning(){
        return deviceLocator.isScanning();
    }

    public Collection<ABleDevice> getInUseDevices() {
        return inUseDevices;
    }

    public DeviceLocator getDeviceLocator() {
        return deviceLocator;
    }

    public void identifyDevice(AKforceDevice mDevice) {
        mDevice.queueInstruction(
            (ABleDeviceInstruction) (mDevice.createInstruction(IdentifyDeviceInstruction.class, null)).get()
        );
    }

    public boolean isResearchMode() {
        return researchMode;
    }

    /**
     * The flag is read when each located device is created, so it affects devices found later;
     * recycled devices keep their existing config.
     */
    public void setResearchMode(boolean researchMode) {
        this.researchMode = researchMode;
    }
}
