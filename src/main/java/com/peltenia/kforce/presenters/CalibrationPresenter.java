/*
 * Runs a calibration screen for force-sensing Bluetooth devices. It lists scanned devices and lets
 * the user pick one, then streams that device's state, raw and converted force, battery and data
 * rate into the bound views. It also sends instructions to read and write per-channel force
 * coefficients, change the frequency, read the firmware, and start or stop force data. Click
 * bindings are made once in initializeUI, while per-device streams are bound in selectDevice and
 * end when deviceChanged emits, before each new selection and in dispose. Coordinator streams end
 * on disposeSubject. Auto-calibration runs through an AutoCalibrator, and its finished
 * coefficients can be copied into the coefficient fields for writing.
 */
package com.peltenia.kforce.presenters;

import android.app.AlertDialog;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.BleDeviceFactory;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.forceprocessors.ADataTransformer;
import com.peltenia.kforce.bluetooth.forceprocessors.AverageDataTransformer;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.bluetooth.kforce.KforceDeviceConfiguration;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.peltenia.kforce.bluetooth.kforce.instructions.ChangeFrequencyInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.ChangeFrequencyInstructionParameters;
import com.peltenia.kforce.bluetooth.kforce.instructions.ForceChannelType;
import com.peltenia.kforce.bluetooth.kforce.instructions.KforceFrequencyType;
import com.peltenia.kforce.bluetooth.kforce.instructions.ReadFirmwareInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.ReadForceCoefficientInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.ReadForceCoefficientInstructionParameters;
import com.peltenia.kforce.bluetooth.kforce.instructions.StartSendingForceInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.StopSendingForceInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.WriteForceCoefficientInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.WriteForceCoefficientInstructionParameters;
import com.peltenia.kforce.databinding.FragmentCalibrationBinding;
import com.peltenia.kforce.fragments.CalibrationFragment;
import com.peltenia.kforce.services.AutoCalibrator;
import com.peltenia.kforce.views.adapters.RecyclerItemClickListener;
import com.polidea.rxandroidble.scan.ScanResult;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class CalibrationPresenter extends BasePresenter<CalibrationFragment, FragmentCalibrationBinding>
{

    /**
     * Emits only from dispose; it ends the subscriptions on the coordinator's locator and scanning
     * state, which don't depend on the selected device.
     */
    private final PublishSubject<Void> disposeSubject = PublishSubject.create();
    private final OverflowSignallingPresenter overflowSignallingPresenter;
    /**
     * Null until setDeviceCoordinator is called; initDevicesList and several click handlers
     * dereference it, so it must be set before initializeUI.
     */
    private DeviceCoordinator deviceCoordinator;
    /**
     * Null until the first list tap; each device action checks it through noDeviceSelected before
     * using it.
     */
    private AKforceDevice currentDevice;
    /**
     * Emitted before each selection and in dispose; every takeUntil in selectDevice ends on it, so
     * streams of a previously selected device stop writing into the views.
     */
    private final PublishSubject<Void> deviceChanged = PublishSubject.create();
    /**
     * Wrappers keyed by MAC address, so tapping an entry again reuses the same wrapper and its
     * connection instead of building a new one; the shown code only adds entries.
     */
    private final HashMap<String, AKforceDevice> devices = new HashMap<>();
    /**
     * One running-average transformer per force channel: index 0, 1 and 2 take f1, f2 and f3. They
     * are created once here and kept across device selections.
     */
    private ADataTransformer[] forceProcessors = new ADataTransformer[3];
    /**
     * Incremented for each raw packet and read then zeroed by the one-second interval; both run on
     * the main thread, so they never interleave.
     */
    private long forcePacketCounter;
    private AutoCalibrator calibrator;
    /**
     * Last finished auto-calibration result; null until a run finishes with coefficients, and
     * reset by clearAutocalibratorResults.
     */
    private ForceSample autocalibratorCoeffs;

    public CalibrationPresenter(BaseActivity activity, CalibrationFragment fragment)
    {
        super(activity, fragment);
        // Each channel gets its own transformer so the three averages never mix samples.
        forceProcessors[0] = new AverageDataTransformer(100);
        forceProcessors[1] = new AverageDataTransformer(100);
        forceProcessors[2] = new AverageDataTransformer(100);
        // Created here but bound to a view only in initializeUI; displayBigMessage depends on that
        // binding.
        overflowSignallingPresenter = new OverflowSignallingPresenter();
    }

    @Override public void initializeUI()
    {
        // Runs first and reads deviceCoordinator immediately, which is why the coordinator has to
        // be set before this call.
        initDevicesList();
        initControlPanel();
        overflowSignallingPresenter.init(getViewDataBinding().fcOveflowSignals);
    }

    private void initControlPanel()
    {
        // Each click binding lives as long as the view; an exception inside a handler goes to
        // displayError and ends that button's subscription.
        FragmentCalibrationBinding viewDataBinding = getViewDataBinding();

        // write coefficient operations
        RxView.clicks(viewDataBinding.fcWritecoef1Button).subscribe(aVoid -> {
            // Each write button pairs with its channel's text field; writeCoeff parses whatever
            // text the field holds at click time.
            writeCoeff(ForceChannelType.CHANNEL_1, viewDataBinding.coeff1Text);
        }, this::displayError);

        RxView.clicks(viewDataBinding.fcWritecoef2Button).subscribe(aVoid -> {
            writeCoeff(ForceChannelType.CHANNEL_2, viewDataBinding.coeff2Text);
        }, this::displayError);

        RxView.clicks(viewDataBinding.fcWritecoef3Button).subscribe(aVoid -> {
            writeCoeff(ForceChannelType.CHANNEL_3, viewDataBinding.coeff3Text);
        }, this::displayError);

        // read coefficient operations
        RxView.clicks(viewDataBinding.fcReadcoef1Button).subscribe(aVoid -> {
            // readCoeff empties the field first and fills it only when the device replies.
            readCoeff(ForceChannelType.CHANNEL_1, viewDataBinding.coeff1Text);
        }, this::displayError);

        RxView.clicks(viewDataBinding.fcReadcoef2Button).subscribe(aVoid -> {
            readCoeff(ForceChannelType.CHANNEL_2, viewDataBinding.coeff2Text);
        }, this::displayError);

        RxView.clicks(viewDataBinding.fcReadcoef3Button).subscribe(aVoid -> {
            readCoeff(ForceChannelType.CHANNEL_3, viewDataBinding.coeff3Text);
        }, this::displayError);

        // misc operations
        RxView.clicks(viewDataBinding.fcTurnOff).subscribe(aVoid -> {
            // Turning off and identifying are delegated to the coordinator, which takes the
            // selected wrapper.
            if (noDeviceSelected()) return;
            deviceCoordinator.turnOffDevice(currentDevice);
        }, this::displayError);

        RxView.clicks(viewDataBinding.fcIdentify).subscribe(aVoid -> {
            if (noDeviceSelected()) return;
            deviceCoordinator.identifyDevice(currentDevice);
        }, this::displayError);

        RxView.clicks(viewDataBinding.fcFirmware).subscribe(aVoid -> {
            // The firmware string returned by the device is shown as a short message.
            readFirmware();

        }, this::displayError);

        RxView.clicks(viewDataBinding.fcForceStart).subscribe(aVoid -> {
            // Start and stop only queue the instructions; their effect shows up in the force and
            // raw streams bound in selectDevice.
            forceStart();
        }, this::displayError);

        RxView.clicks(viewDataBinding.fcForceStop).subscribe(aVoid -> {
            forceStop();
        }, this::displayError);

        RxView.clicks(viewDataBinding.fcFrequency).subscribe(aVoid -> {
            // Opens a dialog listing every frequency type; the pick is sent to the device.
            selectFrequency();
        }, this::displayError);

        RxView.clicks(viewDataBinding.fcAutocalibrateStart).subscribe(aVoid -> {
            // Needs a selected device and a load value in fcCurrentLoad; see startAutocalibration.
            startAutocalibration();
        }, this::displayError);

        // replace a decimal comma with a dot in the load field
        viewDataBinding.fcCurrentLoad.addTextChangedListener(new TextWatcher()
        {
            // The s.replace call below fires afterTextChanged again on the same listener; this
            // flag makes that nested call return at once.
            boolean isEditing = false;
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override public void afterTextChanged(Editable s)
            {
                if(isEditing) return;
                isEditing = true;
                if(s != null)
                {
                    // Only the first comma is handled in a call; typing "2,5" becomes "2.5", which
                    // Float.parseFloat in startAutocalibration can read.
                    int begin = s.toString().indexOf(",");
                    if(begin != -1) {
                        try
                        {
                            s.replace(begin, begin+1, ".");
                        }
                        catch (NumberFormatException ignored)
                        {

                        }
                    }
                }
                isEditing = false;
            }
        });

        // The copy button is enabled only after a run finishes with coefficients, and disabled
        // again by clearAutocalibratorResults.
        RxView.clicks(viewDataBinding.fcAutocalibrateCopyNewCoeffs).subscribe(avoid -> copyAutocalibratedCoeffs());
        viewDataBinding.fcAutocalibrateCopyNewCoeffs.setEnabled(false);
    }

    private void initDevicesList()
    {
        // The adapter is owned by the fragment; items arrive through the deviceDiscovered
        // subscription below.
        getViewDataBinding().fcDevices.setAdapter(getFragment().getScannedDeviceAdapter());
        getViewDataBinding().fcDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().fcDevices.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (v, position) -> {
            // A negative position means the touch did not resolve to a list row, so there is no
            // item to read.
            if (position < 0)
            {
                displayError(new Exception("Something went wrong. index = -1"));
                return;
            }
            ScanResult result = getFragment().getScannedDeviceAdapter().getItem(position);
            AKforceDevice device = null;
            try
            {
                // A known MAC reuses the cached wrapper; otherwise a wrapper is found or built and
                // then cached.
                if (devices.containsKey(result.getBleDevice().getMacAddress()))
                {
                    device = devices.get(result.getBleDevice().getMacAddress());
                }
                else
                {
                    // A device that is not an AKforceDevice fails the cast here; the catch shows
                    // the error and the current selection is kept. A device an exercise screen
                    // holds keeps its wrapper, since a second one would never get a connection.
                    ABleDevice inUse = Stream.of(deviceCoordinator.getInUseDevices()).filter(d -> d.getRxBleDevice().getMacAddress().equals(result.getBleDevice().getMacAddress())).findFirst().orElse(null);
                    device = (AKforceDevice) (inUse != null ? inUse : BleDeviceFactory.create(deviceCoordinator.getDeviceLocator().identifyDevice(result.getBleDevice().getBluetoothDevice()), result.getBleDevice(), getActivity(), true));
                    // Cached by the wrapper's own MAC, the same key looked up above.
                    devices.put(device.getRxBleDevice().getMacAddress(), device);
                }
            }
            catch (Exception ex)
            {
                displayError(ex);
                return;
            }
            // Must come before selectDevice: the new subscriptions take until deviceChanged, so
            // emitting after binding them would end them at once. Re-tapping the same device also
            // emits, which drops and rebinds its streams.
            deviceChanged.onNext(null);
            selectDevice(device);
        }));

        // Buffering keeps every discovered result, and observeOn moves the adapter update onto the
        // main thread.
        deviceCoordinator.getDeviceLocator().deviceDiscovered.onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).takeUntil(disposeSubject).subscribe(result -> {
            getFragment().getScannedDeviceAdapter().addItem(result);
        }, this::displayError);

        RxView.clicks(getViewDataBinding().fcScanButton).subscribe(aVoid -> {
            // One button toggles scanning; its label is updated by the scanning-state subscription
            // below, not here.
            if (deviceCoordinator.getDeviceLocator().isScanning())
            {
                deviceCoordinator.getDeviceLocator().stopDiscoveringNearbyDevices();
            }
            else
            {
                deviceCoordinator.getDeviceLocator().startDiscoveringNearbyDevices();
            }
        });

        // startWith sets the label from the current scanning state before the first change
        // arrives; the subscription lasts until disposeSubject emits.
        deviceCoordinator.getScanningForDevicesSubject().observeOn(AndroidSchedulers.mainThread()).startWith(deviceCoordinator.isScanning())
                .onBackpressureBuffer().takeUntil(disposeSubject).subscribe(isScanning -> {
            if (isScanning)
            {
                getViewDataBinding().fcScanButton.setText("Scanning..");
            }
            else
            {
                getViewDataBinding().fcScanButton.setText("Scan");
            }
        });
    }

    private void displayError(Throwable throwable)
    {
        // The Throwable's message is inserted with %s, so an exception without a message shows
        // "Error: null".
        Snackbar.make(getViewDataBinding().getRoot(), String.format("Error: %1$s", throwable.getMessage()), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows a message when no device is selected yet, so an action can return instead of failing
     * on the missing device and ending its button's click subscription.
     */
    private boolean noDeviceSelected()
    {
        if (currentDevice == null)
        {
            displayMessage("No device selected");
            return true;
        }
        return false;
    }

    private void displayMessage(String message)
    {
        // Short snackbars carry status and success messages; errors use the long snackbar in
        // displayError.
        Snackbar.make(getViewDataBinding().getRoot(), message, Snackbar.LENGTH_SHORT).show();
    }

    private void displayBigMessage(String message)
    {
        // Larger messages such as the calibration countdown go to the overflow signalling view
        // instead of a snackbar.
        overflowSignallingPresenter.display(message, 4000L);
    }

    private void selectDevice(AKforceDevice device)
    {
        // Stored before anything else so the bound handlers and the actions read the new device.
        this.currentDevice = device;
        // Scanning stops once a device is picked.
        getDeviceCoordinator().getDeviceLocator().stopDiscoveringNearbyDevices();
        // Drops a result computed for the previously selected device so it cannot be copied to
        // this one.
        clearAutocalibratorResults();
        FragmentCalibrationBinding viewDataBinding = getViewDataBinding();
        // Bound per device and ended by deviceChanged, so repeated selections don't stack several
        // invalidate handlers.
        RxView.clicks(viewDataBinding.fcInvalidateButton).takeUntil(deviceChanged).subscribe(aVoid -> {
            if (currentDevice == null)
            {
                displayMessage("No device selected");
            }
            currentDevice.invalidate();
        }, this::displayError);

        viewDataBinding.fcDeviceName.setText(device.deviceAlias());
        if (currentDevice instanceof AKforceDevice)
        {
            // Final local copy of the field so the lambdas below capture this device rather than
            // reading the field later.
            final AKforceDevice currentDevice = (AKforceDevice) this.currentDevice;
            // startWith shows the current state at once. On READY, coefficients and baselines are
            // read from the configuration; coefficients use Locale.US so the dot-decimal text can
            // be parsed back by writeCoeff with Double.parseDouble.
            currentDevice.stateSubject.takeUntil(deviceChanged).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().startWith(currentDevice.getState()).subscribe(state -> {
                viewDataBinding.fcDeviceState.setText(state.toString());
                if (state.equals(BleDeviceState.READY))
                {
                    KforceDeviceConfiguration configuration = currentDevice.getConfiguration();
                    viewDataBinding.coeff1Text.setText(String.format(Locale.US, "%1$.6f", configuration.getFirstForceCoefficient()));
                    viewDataBinding.coeff2Text.setText(String.format(Locale.US, "%1$.6f", configuration.getSecondForceCoefficient()));
                    viewDataBinding.coeff3Text.setText(String.format(Locale.US, "%1$.6f", configuration.getThirdForceCoefficient()));
                    viewDataBinding.fcBaselineChannel1.setText(String.format("%1$.5f", configuration.getBaseline().f1));
                    viewDataBinding.fcBaselineChannel2.setText(String.format("%1$.5f", configuration.getBaseline().f2));
                    viewDataBinding.fcBaselineChannel3.setText(String.format("%1$.5f", configuration.getBaseline().f3));
                }
            }, this::displayError);

            // onBackpressureLatest keeps only the newest raw packet when the main thread lags; the
            // views show current values, not every packet.
            currentDevice.getRawDataParser().rawForceSubject.takeUntil(deviceChanged).onBackpressureLatest().observeOn(AndroidSchedulers.mainThread()).subscribe(rfdp -> {
                setText(String.valueOf(rfdp.getChannel1Value()), viewDataBinding.fcRawChannel1);
                setText(String.valueOf(rfdp.getChannel2Value()), viewDataBinding.fcRawChannel2);
                setText(String.valueOf(rfdp.getChannel3Value()), viewDataBinding.fcRawChannel3);
                setText(String.valueOf(rfdp.getChannel4Value()), viewDataBinding.fcRawChannel4);
            }, this::displayError);

            // Each converted sample is shown as is and also fed to its channel's running average,
            // whose returned value fills the average field.
            currentDevice.forceSubject.takeUntil(deviceChanged).onBackpressureLatest().observeOn(AndroidSchedulers.mainThread()).subscribe(fs -> {
                setText(String.format("%1$.3f", fs.f1), viewDataBinding.fcForceChannel1);
                setText(String.format("%1$.3f", fs.f2), viewDataBinding.fcForceChannel2);
                setText(String.format("%1$.3f", fs.f3), viewDataBinding.fcForceChannel3);

                setText(String.format("%1$.3f", forceProcessors[0].add(fs.f1)), viewDataBinding.fcAvgForceChannel1);
                setText(String.format("%1$.3f", forceProcessors[1].add(fs.f2)), viewDataBinding.fcAvgForceChannel2);
                setText(String.format("%1$.3f", forceProcessors[2].add(fs.f3)), viewDataBinding.fcAvgForceChannel3);
            }, this::displayError);

            currentDevice.batterySubject.takeUntil(deviceChanged).onBackpressureLatest().observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
                viewDataBinding.fcBattery.setText(b.byteValue() + "%");
            }, this::displayError);

            currentDevice.notificationDataRateSubject.takeUntil(deviceChanged).onBackpressureLatest().observeOn(AndroidSchedulers.mainThread()).subscribe(f -> {
                // The rate is rounded to a whole number; for example, 243.7 shows as "244b/s".
                viewDataBinding.fcDataRate.setText(String.format("%1$.0fb/s", f));
            }, this::displayError);

            // count incoming force packets; shown and reset once per second
            currentDevice.getRawDataParser().rawForceSubject.takeUntil(deviceChanged).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(rfdp -> {
                forcePacketCounter++;
            }, this::displayError);

            // The counter holds one second of packets when read; for example, 50 packets since the
            // last tick show as "50Hz" before it resets to 0.
            Observable.interval(1, TimeUnit.SECONDS).takeUntil(deviceChanged).observeOn(AndroidSchedulers.mainThread()).onBackpressureLatest().subscribe(aLong -> {
                viewDataBinding.fcForceFrequency.setText(String.format("%1$dHz", forcePacketCounter));
                forcePacketCounter = 0;
            }, this::displayError);

            // Called after all streams are bound, so no state change or data sent after connecting
            // is missed.
            currentDevice.connect();
        }
        else
        {
            displayMessage("Unsupported device");
        }
    }

    private void writeCoeff(ForceChannelType channelType, AppCompatEditText coeffText)
    {
        if (noDeviceSelected()) return;
        Double coeff = null;
        try
        {
            // Any parse failure, such as empty text, shows an error and sends nothing.
            coeff = Double.parseDouble(coeffText.getText().toString());
        }
        catch (Exception ex)
        {
            displayError(ex);
            return;
        }

        WriteForceCoefficientInstructionParameters parameters = new WriteForceCoefficientInstructionParameters(channelType, coeff);
        ABleDeviceInstruction writeCoeffInstruction = (ABleDeviceInstruction) currentDevice.createInstruction(WriteForceCoefficientInstruction.class, parameters).get();
        // coeff is assigned inside the try, so it is not effectively final; this copy lets the
        // success lambda capture it.
        final Double finalCoeff = coeff;
        // Subscribing before queueing ensures the result cannot arrive unobserved; take(1) ends
        // the subscription after the first reply or error.
        writeCoeffInstruction.resultsSubject.observeOn(AndroidSchedulers.mainThread()).take(1).subscribe(o -> {
            displayMessage(String.format("%1$s - %2$.6f [Success]", channelType, finalCoeff));
        }, o -> {
            displayError((Throwable) o);
        });
        currentDevice.queueInstruction(writeCoeffInstruction);
    }

    private void readCoeff(ForceChannelType channelType, AppCompatEditText coeffText)
    {
        if (noDeviceSelected()) return;
        // Emptied first so a stale value isn't taken for the device's reply.
        coeffText.setText("");
        ReadForceCoefficientInstructionParameters parameters = new ReadForceCoefficientInstructionParameters(channelType);
        ABleDeviceInstruction readCoeffInstruction = (ABleDeviceInstruction) currentDevice.createInstruction(ReadForceCoefficientInstruction.class, parameters).get();
        readCoeffInstruction.resultsSubject.observeOn(AndroidSchedulers.mainThread()).take(1).subscribe(o -> {
            // The read reply is a Double, formatted with Locale.US like the values shown on READY.
            coeffText.setText(String.format(Locale.US, "%1$.6f", (Double) o));
        }, o -> {

            displayError((Throwable) o);
        });
        currentDevice.queueInstruction(readCoeffInstruction);
    }

    private void selectFrequency()
    {
        if (noDeviceSelected()) return;
        new AlertDialog.Builder(getContext()).setTitle("Select Frequency").setItems(
                Stream.of(KforceFrequencyType.values()).map(KforceFrequencyType::toString).toArray(String[]::new), (dialogInterface, i) -> {
            KforceFrequencyType type = KforceFrequencyType.values()[i];
            ChangeFrequencyInstructionParameters parameters = new ChangeFrequencyInstructionParameters(type);
            ABleDeviceInstruction instruction = (ABleDeviceInstruction) currentDevice.createInstruction(ChangeFrequencyInstruction.class, parameters).get();
            // One reply ends the subscription; the message names the frequency the user chose.
            instruction.resultsSubject.take(1).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                displayMessage("Frequency set: " + type.toString());
            }, o -> {
                displayError((Throwable) o);
            });
            currentDevice.queueInstruction(instruction);
        }).create().show();
    }

    private void forceStart()
    {
        if (noDeviceSelected()) return;
        // No parameters and no result subscription; the instruction is only queued.
        ABleDeviceInstruction instruction = (ABleDeviceInstruction) currentDevice.createInstruction(StartSendingForceInstruction.class, null).get();
        currentDevice.queueInstruction(instruction);
    }

    private void forceStop()
    {
        if (noDeviceSelected()) return;
        ABleDeviceInstruction instruction = (ABleDeviceInstruction) currentDevice.createInstruction(StopSendingForceInstruction.class, null).get();
        currentDevice.queueInstruction(instruction);
    }

    private void readFirmware()
    {
        if (noDeviceSelected()) return;
        ABleDeviceInstruction instruction = (ABleDeviceInstruction) currentDevice.createInstruction(ReadFirmwareInstruction.class, null).get();
        // The firmware reply is a String shown as is.
        instruction.resultsSubject.observeOn(AndroidSchedulers.mainThread()).take(1).subscribe(o -> {
            displayMessage((String) o);
        }, o -> {

            displayError((Throwable) o);
        });
        currentDevice.queueInstruction(instruction);
    }

    public void setDeviceCoordinator(DeviceCoordinator deviceCoordinator)
    {
        // Must be called before initializeUI, whose list setup reads the coordinator immediately.
        this.deviceCoordinator = deviceCoordinator;
    }

    public DeviceCoordinator getDeviceCoordinator()
    {
        return deviceCoordinator;
    }

    /**
     * Called when the screen is destroyed: ends the selected device's subscriptions and those on
     * the coordinator, which outlives the screen.
     */
    public void dispose()
    {
        // deviceChanged ends the selected device's streams and its invalidate binding;
        // disposeSubject ends the discovery and scanning-state subscriptions.
        deviceChanged.onNext(null);
        disposeSubject.onNext(null);
    }

    private void setText(String value, TextView view)
    {
        if(view.getText() == value)
        {
            return;
        }
        view.setText(value);
    }

    private void startAutocalibration()
    {
        FragmentCalibrationBinding viewDataBinding = getViewDataBinding();
        if (noDeviceSelected()) return;
        // An empty load field stops here, before parsing, with a prompt to enter the load.
        if(TextUtils.isEmpty(viewDataBinding.fcCurrentLoad.getText()))
        {
            displayMessage("Enter load");
            return;
        }
        Float load = Float.parseFloat(String.valueOf(viewDataBinding.fcCurrentLoad.getText()));
        // A fresh calibrator is built for each run with the selected device and the entered load;
        // all of its subscriptions below end when finishedSubject emits.
        calibrator = new AutoCalibrator(currentDevice, load, deviceCoordinator);
        calibrator.startCountdownIntervalSubject.takeUntil(calibrator.finishedSubject).subscribe(aLong -> {
            // Values are milliseconds divided by 1000; for example, 2500 shows as "Calibration
            // starts in 2.5s".
            displayBigMessage(String.format(Locale.US, "Calibration starts in %1$.1fs", aLong/1000.0f));
        }, this::displayError);

        calibrator.calibratingIntervalSubject.takeUntil(calibrator.finishedSubject).subscribe(aLong -> {
            displayBigMessage(String.format(Locale.US, "Calibrating %1$.1fs", aLong/1000.0f));
        }, this::displayError);
        // Messages from errorSubject go into the results field rather than a snackbar.
        calibrator.errorSubject.takeUntil(calibrator.finishedSubject).subscribe(viewDataBinding.fcAutocalibrateResults::setText, this::displayError);

        calibrator.finishedSubject.take(1).subscribe(coefficients -> {
            // A null result means the run produced no coefficients, so the copy button stays
            // disabled.
            if(coefficients == null) return;

            viewDataBinding.fcAutocalibrateResults.setText(String.format(Locale.US, "%1$.6f · %2$.6f · %3$.6f", coefficients.f1,
                    coefficients.f2, coefficients.f3));
            viewDataBinding.fcAutocalibrateCopyNewCoeffs.setEnabled(true);
            autocalibratorCoeffs = coefficients;
        }, this::displayError);

        // Cleared after the subscriptions are set up and before start, so an old result is gone
        // once the new run begins.
        clearAutocalibratorResults();
        calibrator.start();
    }

    private void copyAutocalibratedCoeffs()
    {
        try
        {
            // The fields are filled with Locale.US text so the write buttons can parse them;
            // nothing is sent to the device until a write button is pressed.
            getViewDataBinding().coeff1Text.setText(String.format(Locale.US, "%1$.6f", 0.0f));
            getViewDataBinding().coeff2Text.setText(String.format(Locale.US, "%1$.6f", 0.0f));
            getViewDataBinding().coeff3Text.setText(String.format(Locale.US, "%1$.6f", 0.0f));

            getViewDataBinding().coeff1Text.setText(String.format(Locale.US, "%1$.6f", autocalibratorCoeffs.f1));
            getViewDataBinding().coeff2Text.setText(String.format(Locale.US, "%1$.6f", autocalibratorCoeffs.f2));
            getViewDataBinding().coeff3Text.setText(String.format(Locale.US, "%1$.6f", autocalibratorCoeffs.f3));
        }
        catch (Throwable ex)
        {
            displayError(ex);
        }
    }

    private void clearAutocalibratorResults()
    {
        // Resets the stored result, its text and the copy button together, so the button is
        // enabled only while a result is present.
        autocalibratorCoeffs = null;
        getViewDataBinding().fcAutocalibrateResults.setText("");
        getViewDataBinding().fcAutocalibrateCopyNewCoeffs.setEnabled(false);
    }
}
