/*
 * Computes a force baseline by asking the plate to stream force data, collecting 20 raw packages
 * and reducing them to one ForceSample. Incoming bytes reach handleResponseData, which feeds a
 * private RawDataStreamParser. Each package the parser emits on rawForceSubject is appended to
 * samples until SAMPLING_SIZE is reached. Then streaming is stopped, and the per-channel medians
 * are converted with the configured coefficients and baseline.
 */
package com.peltenia.kforce.bluetooth.kforce.instructions;

import android.util.Log;

import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ICharacteristicDelegate;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.peltenia.kforce.bluetooth.kforce.data.RawDataStreamParser;
import com.peltenia.kforce.bluetooth.kforce.data.RawForceDataPackage;
import com.peltenia.kforce.bluetooth.kforce.data.RawForceToForceConverter;

import java.util.ArrayList;
import java.util.List;

public class BaselineCalculatorInstruction extends ABleDeviceInstruction<ForceSample> {

    private static final String TAG = "BaselineCalculatorInstruction";
    private static final int SAMPLING_SIZE = 20;
    private final RawDataStreamParser parser;
    private List<RawForceDataPackage> samples = new ArrayList<>();

    public BaselineCalculatorInstruction(BaselineInstructionParameters parameters, ICharacteristicDelegate connectionDelegate) {
        super(parameters, connectionDelegate);
        this.parser = new RawDataStreamParser();
        // takeUntil ends this subscription once resultsSubject emits, so packages that arrive
        // after the result are not collected.
        this.parser.rawForceSubject.takeUntil(resultsSubject).subscribe(dataPackage -> {
            samples.add(dataPackage);
            if (samples.size() >= SAMPLING_SIZE) {
                sendStopSendingForceCommand();
                RawForceToForceConverter converter = new RawForceToForceConverter(parameters.getDeviceConfiguration());
                ForceSample baseline = converter.processPackages(samples);
                Log.i(TAG, "baseline calculated: " + baseline);
                Log.i(TAG, samples.toString());
                notifyCompletion(baseline);
            } else if (System.currentTimeMillis() - getTimeActivated() > 10000) {
                notifyError(new Exception(TAG + ". no force data"));
            }
        }, error -> {
            notifyError(new Exception(TAG + ".raw forces", error));
        });
    }

    @Override protected void handleResponseData(Byte data) {
        parser.onForceData(data);
    }

    @Override protected void execute() {
        sendStartSendingForceCommand();
    }

    private void sendStartSendingForceCommand() {
        connectionDelegate.write((byte) 0x11);
    }
    private void sendStopSendingForceCommand() {
        connectionDelegate.write((byte) 0x10);
    }

}
