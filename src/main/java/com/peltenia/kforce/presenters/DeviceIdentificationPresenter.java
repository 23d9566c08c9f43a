/*
 * Shows live force readings from two devices side by side so the user can tell them apart, swap
 * their left and right roles, and make the left device identify itself. init stores the binding
 * and devices, wires the buttons, subscribes to both force streams and starts both devices. It
 * must run before displayAsDialog, which uses the stored context and binding root. Force
 * subscriptions last until disposeSubject emits; stopDisplayingForce fires it right after stopping
 * the devices.
 */
package com.peltenia.kforce.presenters;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.forceprocessors.AverageDataTransformer;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.databinding.ViewDeviceIdentificationBinding;

import java.util.Arrays;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class DeviceIdentificationPresenter {
    private static final String TAG = DeviceIdentificationPresenter.class.getSimpleName();

    /**
     * takeUntil ties every force subscription made by initDevices to this subject. It replays
     * nothing, so subscriptions made after an emission run until the next one.
     */
    private final PublishSubject<Void> disposeSubject = PublishSubject.create();
    /**
     * Emits once for each press of the positive button, and never on cancel.
     */
    private final PublishSubject<Void> dialogDismishedSubject = PublishSubject.create();

    private AKforceDevice deviceLeft;
    private AKforceDevice deviceRight;
    private DeviceCoordinator deviceCoordinator;

    private ViewDeviceIdentificationBinding binding;
    private Context context;

    /**
     * Flipped on each swap, so two swaps bring it back to false.
     */
    private boolean userSwappedDevices;

    public void init(ViewDeviceIdentificationBinding binding, DeviceCoordinator deviceCoordinator,
                     AKforceDevice deviceLeft, AKforceDevice deviceRight) {
        this.binding = binding;
        this.deviceCoordinator = deviceCoordinator;
        this.deviceLeft = deviceLeft;
        this.deviceRight = deviceRight;
        context = binding.getRoot().getContext();

        RxView.clicks(binding.vdiSwap).subscribe(
                (c) -> {
                    // Existing readouts are stopped before the swap, so old subscriptions do not
                    // keep writing to the labels.
                    stopDisplayingForce();
                    userSwappedDevices = !userSwappedDevices;
                    AKforceDevice tempDevice = this.deviceLeft;
                    this.deviceLeft = this.deviceRight;
                    this.deviceRight = tempDevice;
                    // Resubscribes both sides with fresh averaging transformers for the new left
                    // and right assignment.
                    initDevices();
                    deviceCoordinator.startDevice(Arrays.asList(deviceLeft, deviceRight));
                }
        );

        RxView.clicks(binding.vdiDeviceLeftIdentify).subscribe(
                (c) -> deviceCoordinator.identifyDevice(this.deviceLeft),
                (e) -> Log.e(TAG, "identify left device", e)
        );

        initDevices();
        deviceCoordinator.startDevice(Arrays.asList(deviceLeft, deviceRight));
    }

    private void initDevices() {

        // Each side gets its own transformer, created anew on every call, so averages do not carry
        // over after a swap.
        AverageDataTransformer forceLeftTransformer = new AverageDataTransformer();
        AverageDataTransformer forceRightTransformer = new AverageDataTransformer();

        deviceLeft.forceSubject
                .takeUntil(disposeSubject)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (sample) -> {
                            // The sample's f1 value feeds the running transformer, and the label
                            // shows its current output in the kilogram format.
                            forceLeftTransformer.add(sample.f1);
                            binding.vdiDeviceLeftForce.setText(context.getString(R.string.exercise_force_format_kg, forceLeftTransformer.get()));
                        },
                        (e) -> Log.e(TAG, "left device force", e)
                );

        deviceRight.forceSubject
                .takeUntil(disposeSubject)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(
                        (sample) -> {
                            forceRightTransformer.add(sample.f1);
                            binding.vdiDeviceRightForce.setText(context.getString(R.string.exercise_force_format_kg, forceRightTransformer.get()));
                        },
                        (e) -> Log.e(TAG, "force subject", e)
                );
    }

    /**
     * Returns the same subject on every call; cancelling stops the readings without emitting on
     * it.
     */
    public PublishSubject<Void> displayAsDialog() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.deviceidentification_title)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.deviceidentification_positiveButton, (dialog1, which) -> {
                    stopDisplayingForce();
                    dialogDismishedSubject.onNext(null);
                })
                .setOnCancelListener((dialog1) -> stopDisplayingForce())
                .show();

        return dialogDismishedSubject;
    }

    /**
     * Stops both devices, then ends the force subscriptions through disposeSubject.
     */
    private void stopDisplayingForce() {
        deviceCoordinator.stopDevice(Arrays.asList(deviceLeft, deviceRight));
        disposeSubject.onNext(null);
    }

    private void identifyDevice() {

    }

    public boolean getUserSwappedDevices() {
        return userSwappedDevices;
    }
}
