package com.peltenia.kforce.bluetooth.kforce.data;

import android.util.Log;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * K-FORCE PLATE RAW DATA STREAM PARSER
 *
 * It takes raw data stream from K-FORCE PLATE Bluetooth Device and handles several things
 *
 * - raw data merging - it makes a whole data package from several characteristic changes
 * - battery data extraction
 *
 * It emits data packages and battery levels
 */
public class RawDataStreamParser {
    private static final String TAG = "RawDataStreamParser";

    private final ForceDataBuffer dataBuffer = new ForceDataBuffer();

    public final PublishSubject<RawForceDataPackage> rawForceSubject = PublishSubject.create();
    public final PublishSubject<Byte> batterySubject = PublishSubject.create();

    private Subscription dataStreamSubscription;

    /**
     * Only the first stream is attached, and later calls are ignored until
     * unsubscribeFromDataStream or the stream ends. Stream errors are logged.
     */
    public void subscribeToDataStream(Observable<Byte> stream) {
        if (dataStreamSubscription == null || dataStreamSubscription.isUnsubscribed()) {
            dataStreamSubscription = stream.
                    subscribe(this::onForceData, error -> Log.e(TAG, "subscribeToDataStream: stream error", error));
        }
    }

    public void unsubscribeFromDataStream() {
        if (dataStreamSubscription != null && !dataStreamSubscription.isUnsubscribed()) {
            dataStreamSubscription.unsubscribe();
            dataStreamSubscription = null;
        }
    }

    public void onForceData(Byte bytes) {
        switch (dataBuffer.add(bytes)) {
            case FOUND:
                RawForceDataPackage dataPackage = dataBuffer.getDataPackage();
                if (dataPackage == null) {
                    return;
                }
                rawForceSubject.onNext(dataPackage);
                // A battery level is emitted with every complete package, derived from channel 4.
                batterySubject.onNext(getBattery(dataPackage.getChannel4Value()));
                break;
            case ERROR:
                // ERROR packages are not emitted.
                Log.w(TAG, "onForceData: sample drop");
                break;
            case NOT_FOUND:
            default:
                break;
        }
    }

    /**
     * Maps channel 4 onto a bell curve that peaks at 100 when mVolts is 4.2. For example, raw 2743
     * gives about 4.2 and so 100. The result never exceeds 100, so the byte cast keeps it.
     */
    private byte getBattery(int value) {
        double mVolts = (value / 4095d * 1.1) / 0.17544;
        double chance = 100 * Math.exp(-Math.pow(((mVolts-4.2) / 0.46), 2));
        return (byte) chance;
    }

    public void clearBuffer() {
        dataBuffer.clear();
    }
}
