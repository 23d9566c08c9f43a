/*
 * Base for one Bluetooth LE peripheral. It holds the device type, the RxAndroidBle handle, the
 * activity lifecycle stream and a per-device DeviceConfig, and it tracks a connection state that
 * starts at FOUND. Subclasses supply connect, disconnect, invalidate and the configuration check.
 * Every state change goes through setState, which logs, stores and publishes it on stateSubject.
 * dispose() ends in disconnect(), and hashing uses the MAC address.
 */
package com.peltenia.kforce.bluetooth;

import android.support.annotation.CallSuper;
import android.util.Log;

import com.polidea.rxandroidble.RxBleDevice;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.Objects;

import rx.Observable;
import rx.subjects.PublishSubject;

public abstract class ABleDevice {
    private static final String TAG = ABleDevice.class.getSimpleName();

    protected final BluetoothDeviceType deviceType;
    protected final RxBleDevice rxBleDevice;
    protected final Observable<ActivityEvent> lifecycle;

    private BleDeviceState state;
    /**
     * Publish subjects replay nothing, so a subscriber added late sees only later states and
     * should read getState() for the current one.
     */
    public final PublishSubject<BleDeviceState> stateSubject;
    public final PublishSubject<Byte> batterySubject;

    protected final DeviceConfig config;

    protected ABleDevice(BluetoothDeviceType deviceType, RxBleDevice bleDevice
            , Observable<ActivityEvent> lifecycle) {
        this.deviceType = deviceType;
        this.rxBleDevice = bleDevice;
        this.lifecycle = lifecycle;
        this.state = BleDeviceState.FOUND;
        this.stateSubject = PublishSubject.create();
        this.batterySubject = PublishSubject.create();
        this.config = new DeviceConfig();
    }

    protected abstract void connect();

    @CallSuper
    public void dispose(){
        disconnect();
    };

    public abstract void disconnect();

    public abstract void invalidate();

    protected abstract boolean isConfigured();

    /**
     * Overrides must call super, because this is the one place where the stored state and the
     * published stream are kept in step.
     */
    @CallSuper
    protected void setState(BleDeviceState state){
        Log.i(TAG, deviceAlias()+"device state ["+state+"]");
        this.state = state;
        stateSubject.onNext(state);
    }

    protected void genericError(String msg, Throwable e){
        Log.w(TAG, deviceAlias()+msg, e);
    }

    protected void genericError(String tag, String msg, Throwable e){
        Log.w(tag, deviceAlias()+msg, e);
    }

    public BluetoothDeviceType getDeviceType() {
        return deviceType;
    }

    public boolean is(BluetoothDeviceType bluetoothDeviceType){
        return deviceType == bluetoothDeviceType;
    }

    public boolean is(BleDeviceState state){
        return Objects.equals(this.state, state);
    }

    public BleDeviceState getState(){
        return state;
    }

    public RxBleDevice getRxBleDevice() {
        return rxBleDevice;
    }

    /**
     * Puts the alias before the MAC address and ends with a space, so callers can append their
     * message directly after it.
     */
    public String deviceAlias(){
        return String.format("%1$s - %2$s ",deviceType.getAlias(), rxBleDevice.getMacAddress());
    }

    @Override
    public int hashCode() {
        return rxBleDevice.getMacAddress().hashCode();
    }

    @Override
    public String toString() {
        return String.format("%1$s[%2$s-%3$s]"
                , deviceType.getAlias()
                , rxBleDevice.getName()
                , rxBleDevice.getMacAddress());
    }

    /**
     * True only while a connection is under way; READY, FOUND, ERROR and both disconnect states
     * give false.
     */
    public boolean isGettingReady(){
        return state == BleDeviceState.CONNECTING
                || state == BleDeviceState.CONNECTED
                || state == BleDeviceState.INITIALIZING;
    }

    public DeviceConfig getConfig() {
        return config;
    }
}
