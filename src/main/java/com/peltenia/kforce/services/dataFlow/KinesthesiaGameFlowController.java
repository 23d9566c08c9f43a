/*
 * Runs a timed force game against one device. Readings from the device pass through a transformer,
 * and each result is republished on forceSubject. A one-second timer counts elapsed seconds and,
 * once the count reaches the duration, stops the game and emits on finishedSubject. A second timer
 * restarts the device every minute while the game is active. Call init before start, because start
 * uses the coordinator, and call setDevice to subscribe to readings; dispose stops the game and
 * ends those subscriptions.
 */
package com.peltenia.kforce.services.dataFlow;

import android.util.Log;

import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.forceprocessors.ADataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.AverageDataTransformer;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class KinesthesiaGameFlowController extends AFlowController {
    private static final String TAG = KinesthesiaGameFlowController.class.getSimpleName();
    private final PublishSubject<Void> finishedSubject;
    private final PublishSubject<Double> forceSubject;
    protected final PublishSubject<Void> disposeSubject = PublishSubject.create();
    private AKforceDevice device;
    private DeviceCoordinator deviceCoordinator;
    private Subscription activeGameSubscription;
    private Subscription pingSubscription;

    private static final double MIN_FORCE_VALUE = 0.5;

    private final ADataTransformer forceTransformer = new AverageDataTransformer();

    private double force;


    /**
     * Target number of counted seconds, compared against incrementalDuration on each tick.
     */
    private int gameDuration;
    /**
     * Seconds counted since the last start; it is reset to 0 there.
     */
    private int incrementalDuration;
    private boolean indeterminate;
    private boolean isActive;

    public KinesthesiaGameFlowController() {
        forceTransformer.setMinNonZeroValue(MIN_FORCE_VALUE);
        finishedSubject = PublishSubject.create();
        forceSubject = PublishSubject.create();
    }

    public void init (DeviceCoordinator deviceCoordinator){
        this.deviceCoordinator = deviceCoordinator;
    }

    public void start (final int gameDuration, boolean indeterminate){
        this.gameDuration = gameDuration;
        this.indeterminate = indeterminate;
        incrementalDuration = 0;
        isActive = true;

        // deviceCoordinator comes from init; calling start before init throws a
        // NullPointerException here.
        deviceCoordinator.startDevice(device);

        // restart the device once per minute while the game is active
        if (pingSubscription != null) pingSubscription.unsubscribe();
        // takeWhile ends this timer at the first tick after stop clears isActive.
        pingSubscription = Observable.interval(1, TimeUnit.MINUTES).takeWhile(v-> isActive)
                .subscribe(v-> deviceCoordinator.startDevice(device),
                        e->  Log.e(TAG, "error occurred: ", e));

        // count the elapsed seconds; nothing is counted while the game is indeterminate
        if (activeGameSubscription != null) activeGameSubscription.unsubscribe();
        // Unsubscribing the previous timer first keeps a repeated start from counting each second
        // twice.
        activeGameSubscription = Observable.interval(1, TimeUnit.SECONDS).takeWhile(v-> isActive)
                .skipWhile(v-> indeterminate)
                .subscribe(v-> {
                            incrementalDuration ++;
                            // With gameDuration 30, the 30th counted tick stops the game and emits
                            // finished once; takeWhile then ends the timer.
                            checkGameFinishCondition();
                        },
                        e->  Log.e(TAG, "error occurred: ", e));
    }

    private void initializeDevice (AKforceDevice device){
        // skipWhile drops readings only until the first one that arrives while active; after that,
        // readings pass regardless of isActive.
        device.forceSubject.takeUntil(disposeSubject).skipWhile(v-> !isActive).subscribe(v-> {
                    // force holds the transformer's output, not the raw f1 value.
                    force = forceTransformer.add(v.f1).doubleValue();
                    onForceReceived();
                },
                e->  Log.e(TAG, "error occurred: ", e));
    }

    private void checkGameFinishCondition (){
        if (incrementalDuration >= gameDuration){
            // stop runs before the finished emission, so finished subscribers already see isActive
            // as false.
            stop();
            finishedSubject.onNext(null);
        }
    }

    private void onForceReceived (){
        forceSubject.onNext(force);
    }

    public void stop (){
        deviceCoordinator.stopDevice(device);
        isActive = false;
    }

    public PublishSubject<Double> getForceSubject() { return forceSubject; }

    public void setDevice (AKforceDevice device){
        this.device = device;
        // Each call adds another subscription to the given device; all of them end only when
        // dispose emits on disposeSubject.
        initializeDevice(device);
    }

    public boolean isActive(){ return isActive; }

    public void dispose (){
        stop();
        disposeSubject.onNext(null);
    }

    public AKforceDevice getDevice(){ return device; }
    public PublishSubject<Void> getFinishedSubject(){ return finishedSubject;}
}
