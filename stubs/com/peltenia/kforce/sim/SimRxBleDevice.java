// Part of the simulated Bluetooth devices (see SimRxBleClient): stands in for rxandroidble's
// RxBleDevice and its RxBleConnection for one simulated device. The connection discovers one
// service holding the kforce (firmware V1) characteristic, sets up its notifications and hands
// writes to the device's firmware. A MetaWear board has no firmware here: the app reaches it
// through BtleService and only reads its BluetoothDevice.
package com.peltenia.kforce.sim;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleConnection.RxBleConnectionState;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.RxBleDeviceServices;
import com.polidea.rxandroidble.exceptions.BleAlreadyConnectedException;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;
import rx.subscriptions.Subscriptions;

public class SimRxBleDevice implements RxBleDevice {

    static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    static final UUID CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    private final BluetoothDevice bluetoothDevice;
    private final SimKforceFirmware firmware;
    private final ScheduledExecutorService radio;
    private final Subject<RxBleConnectionState, RxBleConnectionState> stateSubject =
            BehaviorSubject.create(RxBleConnectionState.DISCONNECTED).toSerialized();
    private volatile RxBleConnectionState state = RxBleConnectionState.DISCONNECTED;
    private volatile Subscriber<? super RxBleConnection> link;

    public SimRxBleDevice(BluetoothDevice bluetoothDevice, SimKforceFirmware firmware, ScheduledExecutorService radio) {
        this.bluetoothDevice = bluetoothDevice;
        this.firmware = firmware;
        this.radio = radio;
        if (firmware != null) {
            firmware.setOnPowerOff(this::dropLink);
        }
    }

    public SimKforceFirmware getFirmware() {
        return firmware;
    }

    @Override
    public Observable<RxBleConnectionState> observeConnectionStateChanges() {
        // As the library: changes only, not the current state.
        return stateSubject.distinctUntilChanged().skip(1);
    }

    @Override
    public RxBleConnectionState getConnectionState() {
        return state;
    }

    @Override
    public Observable<RxBleConnection> establishConnection(Context context, boolean autoConnect) {
        return establishConnection(autoConnect);
    }

    /** While the device is off, the connection waits as autoConnect does. */
    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        return Observable.create(subscriber -> {
            // A device without firmware, such as a MetaWear board here, fails at once with
            // BleDisconnectedException, where the library would try a GATT connection to any
            // device.
            if (firmware == null) {
                subscriber.onError(new BleDisconnectedException(getMacAddress()));
                return;
            }
            synchronized (this) {
                // One already unsubscribed (its takeUntil ended first) never connects.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                if (link != null) {
                    subscriber.onError(new BleAlreadyConnectedException(getMacAddress()));
                    return;
                }
                link = subscriber;
            }
            subscriber.add(Subscriptions.create(() -> closeLink(subscriber)));
            setState(RxBleConnectionState.CONNECTING);
            if (firmware.isPowered() && !radio.isShutdown()) {
                radio.schedule(() -> openLink(subscriber), 50, TimeUnit.MILLISECONDS);
            }
        });
    }

    private void openLink(Subscriber<? super RxBleConnection> subscriber) {
        if (link != subscriber || subscriber.isUnsubscribed()) {
            return;
        }
        firmware.connected();
        setState(RxBleConnectionState.CONNECTED);
        subscriber.onNext(connection());
    }

    /** The app ended the connection. */
    private void closeLink(Subscriber<? super RxBleConnection> subscriber) {
        synchronized (this) {
            if (link != subscriber) {
                return;
            }
            link = null;
        }
        setState(RxBleConnectionState.DISCONNECTING);
        setState(RxBleConnectionState.DISCONNECTED);
    }

    /** The device ended the connection. */
    private void dropLink() {
        Subscriber<? super RxBleConnection> subscriber;
        synchronized (this) {
            subscriber = link;
            link = null;
        }
        if (subscriber != null) {
            setState(RxBleConnectionState.DISCONNECTED);
            subscriber.onError(new BleDisconnectedException(getMacAddress()));
        }
    }

    private void setState(RxBleConnectionState state) {
        this.state = state;
        stateSubject.onNext(state);
    }

    /** Serves the three calls the app makes on a connection; anything else is unsupported. */
    private RxBleConnection connection() {
        // Services come from no GATT discovery here: each call to discoverServices builds the same
        // single service with one write-and-notify characteristic, whatever the device offers.
        return (RxBleConnection) Proxy.newProxyInstance(RxBleConnection.class.getClassLoader(),
                new Class<?>[] {RxBleConnection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "discoverServices":
                            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
                            service.addCharacteristic(new BluetoothGattCharacteristic(CHARACTERISTIC,
                                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                                    BluetoothGattCharacteristic.PERMISSION_WRITE));
                            return Observable.just(new RxBleDeviceServices(Collections.singletonList(service)));
                        case "setupNotification":
                            if (CHARACTERISTIC.equals(args[0])) {
                                return Observable.just(firmware.notifications()).concatWith(Observable.never());
                            }
                            break;
                        case "writeCharacteristic":
                            if (args.length == 2 && CHARACTERISTIC.equals(args[0])) {
                                byte[] bytes = (byte[]) args[1];
                                return Observable.fromCallable(() -> {
                                    firmware.write(bytes);
                                    return bytes;
                                });
                            }
                            break;
                        case "toString":
                            return "SimRxBleConnection[" + getMacAddress() + "]";
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                    }
                    throw new UnsupportedOperationException(method.getName() + " is not simulated");
                });
    }

    @Override
    public String getName() {
        return bluetoothDevice.getName();
    }

    @Override
    public String getMacAddress() {
        return bluetoothDevice.getAddress();
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    @Override
    public String toString() {
        return "SimRxBleDevice{" + getName() + " " + getMacAddress() + "}";
    }
}
