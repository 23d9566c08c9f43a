/*
 * Drives a device status view held in a toolbar menu item, showing a connection message, a battery
 * icon and a loading indicator. It turns a scan click and a long press on the bluetooth button
 * into events on two subjects. initialize must run first, because it binds the action view and
 * creates both subjects; the getters return null before then.
 */
package com.peltenia.kforce.presenters;

import android.databinding.DataBindingUtil;
import android.view.MenuItem;
import android.view.View;

import com.peltenia.kforce.bluetooth.BluetoothDeviceConnection;
import com.peltenia.kforce.databinding.ComponentDeviceStatusBinding;
import com.peltenia.kforce.utils.BatteryIconCalculator;

import rx.subjects.PublishSubject;

public class DevicesToolbarPresenter implements View.OnLongClickListener {
    private ComponentDeviceStatusBinding binding;
    private PublishSubject<Void> scanSubject;
    private PublishSubject<Void> settingsSubject;

    public void initialize(MenuItem item) {
        binding = DataBindingUtil.bind(item.getActionView());
        scanSubject = PublishSubject.create();
        settingsSubject = PublishSubject.create();

        // The layout gets this presenter as a binding variable; onScan has the View-parameter
        // signature of a click handler.
        binding.setPresenter(this);
        binding.vdsBleButton.setOnLongClickListener(this);
    }

    public void displayStatus(BluetoothDeviceConnection bluetoothDeviceConnection) {
        // The battery icon is hidden whenever the status is not CONNECTED; when it is connected,
        // visibility is left to displayBattery.
        if (!bluetoothDeviceConnection.getStatus().equals(BluetoothDeviceConnection.Status.CONNECTED)) {
            binding.vdsBatteryIndicator.setVisibility(View.GONE);
        }

        binding.vdsMessage.setText(bluetoothDeviceConnection.getMessage());
    }

    public void displayMessage(String message) {
        binding.vdsMessage.setText(message);
    }

    public void displayBattery(boolean show, Byte level) {
        binding.vdsBatteryIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // The level is read only when showing, and BatteryIconCalculator maps it to a
            // drawable.
            binding.vdsBatteryIndicator.setImageResource(BatteryIconCalculator.getIcon(level));
        }
    }

    public void displaProgress(boolean show) {
        binding.vdsLoadingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onScan(View view) {
        scanSubject.onNext(null);
    }

    @Override
    public boolean onLongClick(View view) {
        settingsSubject.onNext(null);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public PublishSubject<Void> getScanSubject() {
        return scanSubject;
    }

    public PublishSubject<Void> getSettingsSubject() {
        return settingsSubject;
    }
}
