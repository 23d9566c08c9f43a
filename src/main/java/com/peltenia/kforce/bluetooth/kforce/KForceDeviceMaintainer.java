/*
 * Keeps a ready device's force streaming mode alive by re-sending its last start or stop command
 * at a fixed interval. init subscribes to the device's state stream and its instruction-completion
 * stream. A READY state starts the periodic keep-alive, and any other state calls reset. When an
 * instruction completes that the keep-alive did not queue itself, its type and time are recorded,
 * and each tick reads that record to decide what to re-queue, if anything. Every subscription ends
 * at the first resetTrigger emission, so a reset stops the timer and both listeners together.
 */
package com.peltenia.kforce.bluetooth.kforce;

import android.util.Log;

import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ADeviceMaintainer;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.kforce.instructions.StartSendingForceInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.StopSendingForceInstruction;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;

public class KForceDeviceMaintainer extends ADeviceMaintainer<AKforceDevice>
{
    private static final String TAG = KForceDeviceMaintainer.class.getSimpleName();

    /**
     * Emits once per reset, and every stream here is cut off by takeUntil on it, including the
     * state listener that itself calls reset.
     */
    private final PublishSubject<Void> resetTrigger = PublishSubject.create();

    /**
     * Instances queued by the keep-alive, kept so that their completions are not mistaken for
     * outside activity; only the most recent one of each type is recognized.
     */
    private StartSendingForceInstruction lastOwnStartSendingForceInstruction;
    private StopSendingForceInstruction lastOwnStopSendingForceInstruction;
    /**
     * Set together with lastInstructionInstance, so both stay null until the first outside
     * instruction completes.
     */
    private Class<? extends ABleDeviceInstruction> lastCompletedInstructionType;
    private Date lastInstructionInstance;

    /**
     * Interval between keep-alive ticks, and the minutes without an outside instruction after
     * which ticks stop re-sending.
     */
    private static Integer KeepAliveSignalIntervalSeconds = 10;
    public static Integer SleepAfterInactivityDurationMinutes = 10;

    @Override
    protected void init()
    {
        device.stateSubject.takeUntil(resetTrigger)
              .subscribe(
                      state ->
                      {
                          if (state == BleDeviceState.READY)
                              start();
                          else
                              reset();
                      },
                      e -> Log.e(TAG, "startCollectingForce. state changed", e));

        device.instructionCompletionSubject.takeUntil(resetTrigger)
              .subscribe(
                      aDeviceBleInstruction ->
                      {
                          // Identity comparison against the keep-alive's own instances keeps
                          // resends from refreshing the inactivity clock, so resending stops once
                          // outside activity stops.
                          if (aDeviceBleInstruction != lastOwnStartSendingForceInstruction && aDeviceBleInstruction != lastOwnStopSendingForceInstruction)
                          {
                              lastCompletedInstructionType = aDeviceBleInstruction.getClass();
                              lastInstructionInstance = new Date();
                          }
                      },
                      e -> Log.e(TAG, "completion failed", e));
    }

    @Override
    protected void start()
    {
        startKeepAliveService();
    }

    @Override
    public void reset()
    {
        resetTrigger.onNext(null);
    }

    private void startKeepAliveService()
    {
        Log.d(TAG, "startKeepAliveService");
        Observable.interval(KeepAliveSignalIntervalSeconds, TimeUnit.SECONDS)
                  .takeUntil(resetTrigger)
                  .subscribe(
                          ignored ->
                          {
                              long inactivityThresholdMillis = TimeUnit.MINUTES.toMillis(SleepAfterInactivityDurationMinutes);
                              // Example: a start instruction completes at time T; ticks up to and
                              // including T+10 min (the check uses <=) re-queue a start, and later
                              // ticks only log. With no outside instruction yet, the type is null
                              // too, so neither branch below queues anything.
                              if (lastInstructionInstance == null || new Date().getTime() - lastInstructionInstance.getTime() <= inactivityThresholdMillis)
                              {
                                  // A completed instruction of any other class leaves both
                                  // branches false, so nothing is queued on that tick.
                                  if (lastCompletedInstructionType == StartSendingForceInstruction.class)
                                  {
                                      lastOwnStartSendingForceInstruction = device.createInstruction(StartSendingForceInstruction.class, null).get();
                                      device.queueInstruction(lastOwnStartSendingForceInstruction);
                                      Log.d(TAG, "keepAlive. " + device.getDeviceType().getAlias() + " [Start]");
                                  }
                                  else if (lastCompletedInstructionType == StopSendingForceInstruction.class)
                                  {
                                      lastOwnStopSendingForceInstruction = device.createInstruction(StopSendingForceInstruction.class, null).get();
                                      device.queueInstruction(lastOwnStopSendingForceInstruction);
                                      Log.d(TAG, "keepAlive. " + device.getDeviceType().getAlias() + " [Stop]");
                                  }
                              }
                              else
                                  Log.d(TAG, "skipping keep alive due to inactivity");
                          },
                          e -> Log.e(TAG, "keep alive service failed"));
    }
}
