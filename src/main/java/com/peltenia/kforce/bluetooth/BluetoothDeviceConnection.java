/*
 * Mutable status-plus-message value for display; the setters return this so calls can be chained.
 */
package com.peltenia.kforce.bluetooth;

public class BluetoothDeviceConnection {
    private String message;

    private Status status;

    public BluetoothDeviceConnection setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public BluetoothDeviceConnection setStatus(Status status) {
        this.status = status;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Null-safe: an unset status counts as not connected.
     */
    public boolean isConnected(){
        return Status.CONNECTED.equals(status);
    }

    /**
     * BleDeviceState's mapping never produces SEARCHING or NOT_FOUND.
     */
    public enum Status{
        FOUND,
        CONNECTED,
        CONNECTING,
        DISCONNECTED,
        ERROR,
        SEARCHING,
        NOT_FOUND
    }
}
