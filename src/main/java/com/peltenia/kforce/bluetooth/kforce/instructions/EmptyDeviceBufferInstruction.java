/*
 * Drains the plate's pending output by writing one byte and then waiting for incoming data to go
 * quiet. handleResponseData only stamps the time of the latest byte. A timer started in execute
 * compares against that stamp and completes the instruction after 300 ms without data.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import android.util.Log;

import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ICharacteristicDelegate;
import com.peltenia.kforce.bluetooth.InstructionParameters;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class EmptyDeviceBufferInstruction extends ABleDeviceInstruction<Void> {

    private static final String TAG = "EmptyDeviceBufferInstruction";
    private Subscription intervalSubscription;

    private long lastResponseDataTimestamp;
    private static final int DELAY_THRESHOLD_MS = 300;

    public EmptyDeviceBufferInstruction(InstructionParameters parameters, ICharacteristicDelegate connectionDelegate) {
        super(parameters, connectionDelegate);
    }

    @Override protected void handleResponseData(Byte data) {
        lastResponseDataTimestamp = System.currentTimeMillis();
    }

    @Override protected void execute() {
        connectionDelegate.write((byte) 0x10);
        // Resetting the stamp here starts the quiet period at the write, so a device that sends
        // nothing completes after roughly 320 ms.
        lastResponseDataTimestamp = System.currentTimeMillis();
        intervalSubscription = Observable.interval(80, TimeUnit.MILLISECONDS).
                subscribe(new Action1<Long>() {
                    @Override public void call(Long aLong) {
                        // Polling every 80 ms means completion lands 300 to 380 ms after the last
                        // byte. For example, with the last byte at 1000 ms and ticks at 1240 and
                        // 1320, the gaps are 240 (keep waiting) and 320 (done).
                        if (System.currentTimeMillis() - lastResponseDataTimestamp > DELAY_THRESHOLD_MS) {
                            Log.d(TAG, "execute. waited" + (System.currentTimeMillis() - getTimeActivated()) + "ms [success]");
                            intervalSubscription.unsubscribe();
                            notifyCompletion(null);
                        }
                    }
                });
    }
}
