/*
 * Calibrates a force device against a known load in two timed phases: a 10 s countdown, then an 8
 * s recording window. The constructor subscribes to the device's force stream. Each sample passes
 * through one averaging transformer per channel and feeds a running average of the channel sum,
 * plus a per-channel minimum and maximum. When the window ends, the device is stopped and the
 * result is checked. The result is a new first-channel coefficient on finishedSubject, or an error
 * message followed by null. Construct the object, then call start() once.
 */
package com.peltenia.kforce.services;

import android.os.CountDownTimer;

import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.forceprocessors.ADataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.AverageDataTransformer;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.bluetooth.kforce.PlateKforceDevice;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.peltenia.kforce.utils.math.Average;

import java.util.Locale;

import rx.subjects.PublishSubject;

public class AutoCalibrator
{
    /**
     * Countdown before recording starts; both timers tick every 100 ms and publish the remaining
     * milliseconds.
     */
    private final static Long START_COUNTDOWN_DURATION_MS = 10000L;
    private final static Long CALIBRATION_DURATION_MS = 8000L;
    /**
     * Largest allowed spread between a channel's smallest and largest smoothed reading during the
     * window.
     */
    private final static Double IMBALANCE_THRESHOLD_KG = 1.2;

    private final Average averageForce;
    private final DeviceCoordinator deviceCoordinator;
    private final AKforceDevice device;
    private final ADataTransformer ch1ForceProcessor;
    private final ADataTransformer ch2ForceProcessor;

    /**
     * Known reference weight placed on the device; it becomes the numerator of the coefficient
     * ratio.
     */
    private float loadKg;
    /**
     * The four extremes are null until the first sample is processed and are always set together,
     * so a null ch1Minimum means no sample arrived.
     */
    private Double ch1Minimum;
    private Double ch1Maximum;
    private Double ch2Maximum;
    private Double ch2Minimum;
    private CountDownTimer countDownTimer;

    public final PublishSubject<Long> calibratingIntervalSubject;
    public final PublishSubject<Long> startCountdownIntervalSubject;
    public final PublishSubject<String> errorSubject;
    /**
     * Emits the new coefficients, or null on failure; its first emission also ends the force
     * subscription opened in initDevice.
     */
    public final PublishSubject<ForceSample> finishedSubject;

    public AutoCalibrator(AKforceDevice device, float loadKg, DeviceCoordinator deviceCoordinator) {
        this.device = device;
        this.loadKg = loadKg;
        this.deviceCoordinator = deviceCoordinator;
        finishedSubject = PublishSubject.create();
        calibratingIntervalSubject = PublishSubject.create();
        startCountdownIntervalSubject = PublishSubject.create();
        errorSubject = PublishSubject.create();
        averageForce = new Average();
        initDevice();
        ch1ForceProcessor = new AverageDataTransformer();
        ch2ForceProcessor = new AverageDataTransformer();
    }

    public void start() {
        new CountDownTimer(START_COUNTDOWN_DURATION_MS, 100) {
            public void onTick(long millisUntilFinished) {
                startCountdownIntervalSubject.onNext(millisUntilFinished);
            }

            public void onFinish() {
                // Recording begins only after the full countdown, so the load has settled on the
                // device.
                startCalibration();
            }
        }.start();
    }

    private void startCalibration() {
        countDownTimer = new CountDownTimer(CALIBRATION_DURATION_MS, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                calibratingIntervalSubject.onNext(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The device is stopped before the result is checked, and a final 0 is published
                // so listeners see the window end.
                deviceCoordinator.stopDevice(device);
                calibratingIntervalSubject.onNext(0L);

                if (ch1Minimum == null) {
                    errorSubject.onNext("Error. No force samples were received while calibrating.");
                    finishedSubject.onNext(null);
                    return;
                }

                // Rejects the run if either channel drifted too much, e.g. channel 1 ranging 10.0
                // to 11.5 gives a spread of 1.5 > 1.2.
                if (Math.abs(ch1Maximum - ch1Minimum) > IMBALANCE_THRESHOLD_KG ||
                    Math.abs(ch2Maximum - ch2Minimum) > IMBALANCE_THRESHOLD_KG) {
                    errorSubject.onNext(String.format(Locale.US,
                            "Error. Load was not balanced while calibrating. Min/Max Ch1(%1$.2f %2$.2f) Ch2(%3$.2f %4$.2f)",
                            ch1Minimum, ch1Maximum, ch2Minimum, ch2Maximum));

                    finishedSubject.onNext(null);
                    return;
                }

                ForceSample calibrationFactor = new ForceSample();
                // The measured load is the average of the summed channels over the window, so a
                // drift between channels does not change it.
                calibrationFactor.f1 = adjustCoef(device.getConfiguration().getFirstForceCoefficient(), loadKg, averageForce.get().floatValue());

                // Plate devices share one coefficient for both channels.
                if(device instanceof PlateKforceDevice) {
                    calibrationFactor.f2 = calibrationFactor.f1;
                }

                finishedSubject.onNext(calibrationFactor);
            }
        }.start();

        // The device starts after the timer, so the 8 s window already covers the first samples.
        deviceCoordinator.startDevice(device);
    }

    private void initDevice() {

        // takeUntil drops the subscription on the first finishedSubject emission, null included;
        // skip(10) discards the first ten samples before any statistics are kept.
        device.forceSubject
            .takeUntil(finishedSubject)
            .skip(10)
            .subscribe(forceSample -> {
                double ch1Force = ch1ForceProcessor.add(forceSample.f1).doubleValue();
                double ch2Force = ch2ForceProcessor.add(forceSample.f2).doubleValue();
                // Each channel is smoothed first, and their sum is what gets averaged and later
                // compared with loadKg.
                averageForce.add(ch1Force + ch2Force);

                if (ch1Minimum == null) {
                    ch1Minimum = ch1Force;
                    ch1Maximum = ch1Force;
                    ch2Minimum = ch2Force;
                    ch2Maximum = ch2Force;
                } else {
                    ch1Minimum = Math.min(ch1Minimum, ch1Force);
                    ch1Maximum = Math.max(ch1Maximum, ch1Force);
                    ch2Minimum = Math.min(ch2Minimum, ch2Force);
                    ch2Maximum = Math.max(ch2Maximum, ch2Force);
                }
            });
    }

    /**
     * Scales the old coefficient by expected over measured load, e.g. 2.0 × 20 kg / 10 = 4.0.
     */
    public double adjustCoef(double firstForceCoefficient, float weightKG, float loadForce) {
        return firstForceCoefficient * weightKG / loadForce;
    }
}
