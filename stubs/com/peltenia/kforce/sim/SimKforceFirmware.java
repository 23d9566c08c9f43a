// Part of the simulated Bluetooth devices (see SimRxBleClient): stands in for a kforce device's
// firmware. It answers the command bytes written on its one characteristic (stop/start sending,
// firmware, identify, read and write coefficients 1-3, 25/75 Hz, turn off) with notifications and,
// while sending, streams FF FF FE frames of four channels: channels 1-3 the profile's kg through
// the load cells' true kg per count (which the stored coefficients may miss) below the rest value,
// channel 4 the battery. The profile's time runs from the first start after the baseline (a
// start-stop of at least 20 frames) taken on the current connection: a device connected anew is
// set up again, and its user rests while the app takes that baseline.
package com.peltenia.kforce.sim;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SimKforceFirmware {

    private static final byte[] FIRMWARE = "INVENT SIM FW1.0".getBytes(StandardCharsets.US_ASCII);
    private static final int REST = 40000;
    private static final int BASELINE_FRAMES = 20;
    private static final long COEFFICIENT_WRITE_WINDOW_MS = 250;

    private final ScheduledExecutorService radio;
    private final SimProfile profile;
    private final double kgPerCount;
    private final double[] coefficients = new double[3];
    private final int batteryRaw;
    private final PublishSubject<byte[]> notifications = PublishSubject.create();

    private volatile boolean powered = true;
    private Runnable onPowerOff;
    private int frequency = 75;
    private ScheduledFuture<?> stream;
    private int streamedFrames;
    private boolean baselineTaken;
    private long profileFrames;
    private int coefficientChannel = -1;
    private long coefficientChannelAt;

    public SimKforceFirmware(ScheduledExecutorService radio, SimProfile profile, double coefficient, double sensitivity, int batteryPercent) {
        this.radio = radio;
        this.profile = profile;
        this.kgPerCount = sensitivity;
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] = coefficient;
        }
        double volts = 4.2 - 0.46 * Math.sqrt(-Math.log(batteryPercent / 100d));
        this.batteryRaw = (int) Math.round(volts * 0.17544 / 1.1 * 4095);
    }

    public Observable<byte[]> notifications() {
        return notifications;
    }

    public boolean isPowered() {
        return powered;
    }

    void setOnPowerOff(Runnable onPowerOff) {
        this.onPowerOff = onPowerOff;
    }

    /** A new connection, which the device starts idle; called on the radio thread. */
    void connected() {
        stopSending();
        baselineTaken = false;
        profileFrames = 0;
    }

    public void write(byte[] bytes) {
        byte[] copy = bytes.clone();
        if (!radio.isShutdown()) {
            radio.execute(() -> receive(copy));
        }
    }

    private void receive(byte[] bytes) {
        if (!powered) {
            return;
        }
        // 0x20/0x30/0x40 followed shortly by six digits writes a coefficient; 0x20 alone identifies.
        if (coefficientChannel >= 0 && bytes.length == 6 && isDigits(bytes)
                && System.currentTimeMillis() - coefficientChannelAt < COEFFICIENT_WRITE_WINDOW_MS) {
            coefficients[coefficientChannel] = Double.parseDouble("0." + new String(bytes, StandardCharsets.US_ASCII));
            coefficientChannel = -1;
            return;
        }
        coefficientChannel = -1;
        if (bytes.length != 1) {
            return;
        }
        switch (bytes[0]) {
            case 0x10:
                stopSending();
                break;
            case 0x11:
                startSending();
                break;
            case 0x09:
                notifications.onNext(FIRMWARE);
                break;
            case 0x21:
            case 0x31:
            case 0x41:
                String digits = String.format(Locale.US, "%.6f", coefficients[(bytes[0] >> 4) - 2]).substring(2);
                notifications.onNext(digits.getBytes(StandardCharsets.US_ASCII));
                break;
            case 0x20:
            case 0x30:
            case 0x40:
                coefficientChannel = (bytes[0] >> 4) - 2;
                coefficientChannelAt = System.currentTimeMillis();
                break;
            case 0x66:
                setFrequency(25);
                notifications.onNext("F=25Hz".getBytes(StandardCharsets.US_ASCII));
                break;
            case 0x46:
                setFrequency(75);
                notifications.onNext("F=75Hz".getBytes(StandardCharsets.US_ASCII));
                break;
            case 0x7a:
                stopSending();
                powered = false;
                if (onPowerOff != null) {
                    onPowerOff.run();
                }
                break;
        }
    }

    private void startSending() {
        // A repeated start (the plates' keep-alive) leaves the running stream alone.
        if (stream == null) {
            stream = radio.scheduleAtFixedRate(this::sendFrame, 0, 1_000_000_000L / frequency, TimeUnit.NANOSECONDS);
        }
    }

    private void stopSending() {
        if (stream != null) {
            stream.cancel(false);
            stream = null;
            if (streamedFrames >= BASELINE_FRAMES) {
                baselineTaken = true;
            }
            streamedFrames = 0;
        }
    }

    private void setFrequency(int frequency) {
        this.frequency = frequency;
        if (stream != null) {
            stream.cancel(false);
            stream = null;
            startSending();
        }
    }

    private void sendFrame() {
        double seconds = baselineTaken ? profileFrames++ / (double) frequency : -1;
        streamedFrames++;
        byte[] frame = new byte[11];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFF;
        frame[2] = (byte) 0xFE;
        for (int channel = 0; channel < 3; channel++) {
            double kg = seconds < 0 ? 0 : profile.value(channel, seconds);
            putChannel(frame, channel, (int) Math.round(REST - kg / kgPerCount));
        }
        putChannel(frame, 3, batteryRaw);
        notifications.onNext(frame);
    }

    /** Big-endian; at most 0xFEFF, so no payload reads as the FF FF FE delimiter. */
    private static void putChannel(byte[] frame, int channel, int raw) {
        raw = Math.max(0, Math.min(0xFEFF, raw));
        frame[3 + 2 * channel] = (byte) (raw >> 8);
        frame[4 + 2 * channel] = (byte) raw;
    }

    private static boolean isDigits(byte[] bytes) {
        for (byte b : bytes) {
            if (b < '0' || b > '9') {
                return false;
            }
        }
        return true;
    }
}
