/*
 * Brings a connected force device into a known state by queuing a fixed sequence of instructions,
 * then attaches a maintainer and signals completion. initialize builds the sequence and subscribes
 * to every instruction's result stream for errors and to the completion of the last instruction.
 * Only after that does it queue the instructions. Each instruction's own result subscription
 * writes its value into the device configuration. Any error clears the device queue and restarts
 * the whole sequence until the attempt limit is passed, after which initializationCompletedSubject
 * errors.
 */
package com.peltenia.kforce.bluetooth.kforce;

import android.util.Log;

import com.annimon.stream.Stream;
import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ADeviceInitializer;
import com.peltenia.kforce.bluetooth.ADeviceMaintainer;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceMaintainerFactory;
import com.peltenia.kforce.bluetooth.kforce.instructions.BaselineCalculatorInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.BaselineInstructionParameters;
import com.peltenia.kforce.bluetooth.kforce.instructions.ChangeFrequencyInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.ChangeFrequencyInstructionParameters;
import com.peltenia.kforce.bluetooth.kforce.instructions.EmptyDeviceBufferInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.ReadForceCoefficientInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.ReadForceCoefficientInstructionParameters;
import com.peltenia.kforce.bluetooth.kforce.instructions.StopSendingForceInstruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

import static com.peltenia.kforce.bluetooth.BluetoothDeviceType.KFORCE_GRIP;
import static com.peltenia.kforce.bluetooth.BluetoothDeviceType.MUSCLE_CONTROLLER;
import static com.peltenia.kforce.bluetooth.BluetoothDeviceType.PLATES_LEFT;
import static com.peltenia.kforce.bluetooth.BluetoothDeviceType.PLATES_RIGHT;
import static com.peltenia.kforce.bluetooth.kforce.instructions.ForceChannelType.CHANNEL_1;
import static com.peltenia.kforce.bluetooth.kforce.instructions.ForceChannelType.CHANNEL_2;
import static com.peltenia.kforce.bluetooth.kforce.instructions.ForceChannelType.CHANNEL_3;
import static com.peltenia.kforce.bluetooth.kforce.instructions.KforceFrequencyType.FREQUENCY_25HZ;
import static com.peltenia.kforce.bluetooth.kforce.instructions.KforceFrequencyType.FREQUENCY_75HZ;

public class KforceDeviceInitializer extends ADeviceInitializer<AKforceDevice>
{
    private static final int MAX_INITIALIZATION_ATTEMPTS = 7;
    private static final String TAG = KforceDeviceInitializer.class.getSimpleName();

    /**
     * Types this initializer accepts. BUBBLE is recognized by the classifier but is not listed
     * here, so canInitialize returns false for it.
     */
    private static final BluetoothDeviceType[] compatibleTypes = new BluetoothDeviceType[]
            {
                    KFORCE_GRIP,
                    MUSCLE_CONTROLLER,
                    PLATES_LEFT,
                    PLATES_RIGHT,
            };

    /**
     * Counts every call to initialize, retries included, and is compared with
     * MAX_INITIALIZATION_ATTEMPTS in handleInitializationError.
     */
    private int initializationAttempt;
    /**
     * When true, plates keep the default frequency instead of being switched to 25 Hz.
     */
    private final boolean researchMode;

    public KforceDeviceInitializer(boolean researchMode)
    {
        this.researchMode = researchMode;
    }

    @Override
    public boolean canInitialize(BluetoothDeviceType type)
    {
        return Arrays.asList(compatibleTypes).contains(type);
    }

    @Override
    public void initialize(AKforceDevice device)
    {
        // Incremented before the sequence runs, so the first call counts as attempt 1.
        initializationAttempt++;

        // Clears the previous calibration, so a retry starts from the sentinel baseline and zero
        // coefficients.
        device.getConfiguration().reset();
        List<ABleDeviceInstruction> initializeInstructions = createInitializationInstructions(device);

        List<PublishSubject> initializationInstructionResultsSubjects = Stream.of(initializeInstructions).map(i -> i.resultsSubject).toList();

        // Merging all result streams sends the first error from any instruction to one handler.
        // Values are ignored here because each instruction's own subscription stores them.
        Observable.merge(initializationInstructionResultsSubjects.toArray(new PublishSubject[initializationInstructionResultsSubjects.size()]))
                  .subscribe(
                          aObject -> {},
                          throwable -> handleInitializationError(device, (Throwable) throwable));


        // The last element is the baseline calculation, and its completion marks the whole
        // sequence as done.
        ABleDeviceInstruction lastInstruction = initializeInstructions.get(initializeInstructions.size() - 1);
        // takeUntil ends this listener once initialization completes or errors.
        device.getInstructionCompletionSubject().takeUntil(initializationCompletedSubject)
               .subscribe(
                       instruction ->
                       {
                           // Completions of the other instructions are ignored; only the final one
                           // triggers completion.
                           if (!instruction.equals(lastInstruction))
                               return;

                           addMaintainer(device);

                           Log.i(TAG, "initialization completed for:" + device);
                           initializationCompletedSubject.onNext(device);
                           initializationCompletedSubject.onCompleted();
                       },
                       ignored -> {});

        // The listeners above are attached before queuing, so no result or completion is emitted
        // before it can be observed.
        for (ABleDeviceInstruction instruction : initializeInstructions)
        {
            device.queueInstruction(instruction);
        }
    }

    private List<ABleDeviceInstruction> createInitializationInstructions(AKforceDevice device)
    {
        List<ABleDeviceInstruction> instructions = new ArrayList<>();

        ChangeFrequencyInstruction youSayfrequencyInstruction = null;

        ABleDeviceInstruction stopSendingForceDataInstruction = device.createInstruction(StopSendingForceInstruction.class, null).get();
        ABleDeviceInstruction emptyBufferInstruction = device.createInstruction(EmptyDeviceBufferInstruction.class, null).get();

        ReadForceCoefficientInstruction readFirstChannelCoefficientInstruction = device.createInstruction(ReadForceCoefficientInstruction.class, new ReadForceCoefficientInstructionParameters(CHANNEL_1)).get();
        // take(1) stores only the first value. The error handler is empty because errors reach the
        // merged subscription in initialize.
        readFirstChannelCoefficientInstruction.resultsSubject.take(1)
                                                             .subscribe(forceCoefficient -> device.getConfiguration().setFirstForceCoefficient(forceCoefficient), ignored -> {});
        ReadForceCoefficientInstruction readSecondChannelCoefficientInstruction = device.createInstruction(ReadForceCoefficientInstruction.class, new ReadForceCoefficientInstructionParameters(CHANNEL_2)).get();
        readSecondChannelCoefficientInstruction.resultsSubject.take(1)
                                                              .subscribe(forceCoefficient -> device.getConfiguration().setSecondForceCoefficient(forceCoefficient), ignored -> {});
        ReadForceCoefficientInstruction readThirdChannelCoefficientInstruction = device.createInstruction(ReadForceCoefficientInstruction.class, new ReadForceCoefficientInstructionParameters(CHANNEL_3)).get();
        readThirdChannelCoefficientInstruction.resultsSubject.take(1)
                                                             .subscribe(forceCoefficient -> device.getConfiguration().setThirdForceCoefficient(forceCoefficient), ignored -> {});

        // 75 Hz is recorded as the default before any instruction runs, and it changes to 25 Hz
        // only if the change instruction below reports a result.
        device.getConfiguration().setFrequencyType(FREQUENCY_75HZ);
        // Only left and right plates outside research mode get the frequency change; the grip and
        // the muscle controller stay at 75 Hz.
        if ((device.is(PLATES_RIGHT) || device.is(PLATES_LEFT)) && !researchMode)
        {
            youSayfrequencyInstruction = device.createInstruction(ChangeFrequencyInstruction.class,
                                                                  new ChangeFrequencyInstructionParameters(FREQUENCY_25HZ)).get();
            youSayfrequencyInstruction.resultsSubject.take(1)
                                                     .subscribe(
                                                             aVoid -> device.getConfiguration().setFrequencyType(FREQUENCY_25HZ),
                                                             ignored -> {});
        }

        // The baseline instruction receives the configuration object itself and is queued after
        // the coefficient reads and the frequency change.
        BaselineCalculatorInstruction baselineCalculatorInstruction = device.createInstruction(BaselineCalculatorInstruction.class,
                                                                                          new BaselineInstructionParameters(device.getConfiguration())).get();

        baselineCalculatorInstruction.resultsSubject.take(1)
                                                    .subscribe(
                                                            baseline ->
                                                            {
                                                                // The result is copied field by field into the
                                                                // existing baseline object, which is final in the
                                                                // configuration.
                                                                device.getConfiguration().getBaseline().f1 = baseline.f1;
                                                                device.getConfiguration().getBaseline().f2 = baseline.f2;
                                                                device.getConfiguration().getBaseline().f3 = baseline.f3;
                                                            },
                                                            ignored -> {});

        // Queue order is: stop streaming, empty the buffer, three coefficient reads, the optional
        // frequency change, then the baseline. initialize treats the final element as the
        // completion marker, so the baseline must stay last.
        instructions.add(stopSendingForceDataInstruction);
        instructions.add(emptyBufferInstruction);
        instructions.add(readFirstChannelCoefficientInstruction);
        instructions.add(readSecondChannelCoefficientInstruction);
        instructions.add(readThirdChannelCoefficientInstruction);
        if (youSayfrequencyInstruction != null)
            instructions.add(youSayfrequencyInstruction);
        instructions.add(baselineCalculatorInstruction);

        return instructions;
    }

    private void handleInitializationError(AKforceDevice device, Throwable throwable)
    {
        Log.w(TAG, String.format("Initialization failed for %1$s. Reason: %2$s", device, throwable));
        // Worked example: failures on attempts 1 through 7 are retried, while a failure on attempt
        // 8 fails the check 8 <= 7 and errors, so there are up to eight runs in total. This class
        // never resets the counter.
        if (initializationAttempt <= MAX_INITIALIZATION_ATTEMPTS)
        {
            Log.w(TAG, String.format("Retrying initialization of %1$s. Attempt %2$d/%3$d", device, initializationAttempt, MAX_INITIALIZATION_ATTEMPTS));
            // Clearing the queue drops any instructions left from the failed run before the new
            // sequence is queued.
            device.clearInstructionQueue();
            initialize(device);
        }
        else
        {
            initializationCompletedSubject.onError(new Exception("Failed to initialize:" + device));
        }
    }

    private void addMaintainer(AKforceDevice kForceDevice)
    {
        // A new maintainer is created only when the device has none, and the factory may return
        // null, which leaves the device without one. An existing maintainer is reset instead,
        // which ends its current subscriptions.
        if (kForceDevice.getDeviceMaintainer() == null)
        {
            ADeviceMaintainer kForceDeviceMaintainer = DeviceMaintainerFactory.forDevice(kForceDevice);

            if (kForceDeviceMaintainer != null)
            {
                kForceDevice.setDeviceMaintainer(kForceDeviceMaintainer);
                kForceDeviceMaintainer.setDevice(kForceDevice);
            }
        }
        else
            kForceDevice.getDeviceMaintainer().reset();
    }
}
