/*
 * Lists the lifecycle states of a device and maps each one to a coarser BluetoothDeviceConnection
 * status with a localized message for display.
 */
package com.peltenia.kforce.bluetooth;

import android.content.Context;

import com.peltenia.kforce.R;

public enum  BleDeviceState{
    FOUND,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    DISCONNECTING,
    INITIALIZING,
    READY,
    ERROR
    ;

    /**
     * Collapses eight states into four statuses, so the UI shows connected only at READY and shows
     * both disconnect states as DISCONNECTED. A null state throws NullPointerException from the
     * switch. A new constant without a case would return an object whose message and status are
     * null.
     */
    public static BluetoothDeviceConnection toBluetoothDeviceConnection(BleDeviceState state, Context ctx){
        BluetoothDeviceConnection result = new BluetoothDeviceConnection();
        switch (state){
            case FOUND:{
                result.setMessage(ctx.getString(R.string.device_found));
                result.setStatus(BluetoothDeviceConnection.Status.FOUND);
                break;
            }
            case CONNECTING:{
                result.setMessage(ctx.getString(R.string.device_connecting));
                result.setStatus(BluetoothDeviceConnection.Status.CONNECTING);
                break;
            }
            // A link alone still reports CONNECTING and the connecting text; the CONNECTED status
            // is kept for READY.
            case CONNECTED:{
                result.setMessage(ctx.getString(R.string.device_connecting));
                result.setStatus(BluetoothDeviceConnection.Status.CONNECTING);
                break;
            }
            case DISCONNECTED:{
                result.setMessage(ctx.getString(R.string.device_disconnected));
                result.setStatus(BluetoothDeviceConnection.Status.DISCONNECTED);
                break;
            }
            case DISCONNECTING:{
                result.setMessage(ctx.getString(R.string.device_disconnected));
                result.setStatus(BluetoothDeviceConnection.Status.DISCONNECTED);
                break;
            }
            // Configuration gets its own message but keeps the CONNECTING status.
            case INITIALIZING:{
                result.setMessage(ctx.getString(R.string.device_configuring));
                result.setStatus(BluetoothDeviceConnection.Status.CONNECTING);
                break;
            }
            case READY:{
                result.setMessage(ctx.getString(R.string.device_ready));
                result.setStatus(BluetoothDeviceConnection.Status.CONNECTED);
                break;
            }
            // Every error maps to the generic unspecified-error text.
            case ERROR:{
                result.setMessage(ctx.getString(R.string.device_error_unspecified));
                result.setStatus(BluetoothDeviceConnection.Status.ERROR);
                break;
            }
        }
        return result;
    }
}
