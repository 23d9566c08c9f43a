/*
 * Runs one request/response exchange with a device, producing a single result of ResultType.
 * activate() subscribes to the delegate's notification stream, records the start time and calls
 * execute(). Incoming bytes reach handleResponseData() only while the instruction is active. A
 * subclass ends the exchange by calling notifyCompletion() or notifyError(), which unsubscribe
 * before emitting on resultsSubject.
 */
package com.peltenia.kforce.bluetooth;

import android.util.Log;

import rx.Subscription;
import rx.subjects.PublishSubject;

public abstract class ABleDeviceInstruction<ResultType> {
    private static final String TAG = ABleDeviceInstruction.class.getSimpleName();
    private boolean isActive;
    private Subscription notificationSubscription;
    protected final InstructionParameters parameters;
    public final PublishSubject<ResultType> resultsSubject;
    protected final ICharacteristicDelegate connectionDelegate;
    private long timeActivated;

    public ABleDeviceInstruction(InstructionParameters parameters
            , ICharacteristicDelegate connectionDelegate) {
        this.parameters = parameters;
        this.resultsSubject = PublishSubject.create();
        this.connectionDelegate = connectionDelegate;
    }

    public void activate(){
        if(isActive){
            Log.e(TAG, String.format("Instructin already active (%1$s)", this));
            return;
        }
        Log.d(TAG, String.format("%1$s [executing]", this));
        timeActivated = System.currentTimeMillis();
        // The listener is attached before execute(), so a reply to the request already has a
        // subscriber; backpressure buffering keeps bytes that arrive faster than they are handled.
        notificationSubscription = connectionDelegate.getNotificationSubject()
                .onBackpressureBuffer()
                .subscribe(this::handleResponseDataInternal
                        , e-> Log.e(TAG,"notificationSubscription", e));
        isActive = true;
        execute();
    }

    protected abstract void execute();

    protected abstract void handleResponseData(Byte responseData);

    /**
     * stop() runs first, so bytes that arrive while subscribers react to the result are ignored.
     * This method and notifyError() must follow activate(), since stop() unsubscribes the
     * subscription that activate() creates.
     */
    protected void notifyCompletion(ResultType result){
        stop();
        resultsSubject.onNext(result);
        resultsSubject.onCompleted();
    }

    protected void notifyError(Throwable e){
        stop();
        resultsSubject.onError(e);
    }

    private void stop(){
        isActive = false;
        notificationSubscription.unsubscribe();
    }

    private void handleResponseDataInternal(Byte data){
        if(!isActive) {
            Log.w(TAG, this + ": received data while inactive");
            return;
        }
        handleResponseData(data);
    }

    public long getTimeActivated() {
        return timeActivated;
    }

    @Override
    public String toString() {
        if(parameters == null){
            return getClass().getSimpleName();
        }
        return String.format("%1$s (%2$s)", getClass().getSimpleName(), parameters);
    }
}
