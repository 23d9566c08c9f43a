/*
 * Drives a BLE force sensor through RxAndroidBle. A state change to CONNECTED runs identifyDevice,
 * then setupNotifications, then initialize. Each notification byte is pushed onto
 * notificationSubject; after a StartSendingForceInstruction completes, the parser reads that
 * stream and its packages are converted, filtered by the subclass and republished on forceSubject.
 * Instructions are queued and run one at a time: startNextInstruction takes the head only when
 * none is current, the state allows it and notifications are ready, and notifyCompletion clears
 * the current one and tries the next. disconnectTriggerSubject ends every connection-scoped
 * stream, and setState retries the queue on each state change.
 */
package com.peltenia.kforce.bluetooth.kforce;

import android.bluetooth.BluetoothGattService;
import android.support.annotation.CallSuper;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.ABleDeviceInstruction;
import com.peltenia.kforce.bluetooth.ADeviceInitializer;
import com.peltenia.kforce.bluetooth.ADeviceMaintainer;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceInitializerFactory;
import com.peltenia.kforce.bluetooth.ICharacteristicDelegate;
import com.peltenia.kforce.bluetooth.InstructionParameters;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.peltenia.kforce.bluetooth.kforce.data.RawDataStreamParser;
import com.peltenia.kforce.bluetooth.kforce.data.RawForceToForceConverter;
import com.peltenia.kforce.bluetooth.kforce.instructions.BaselineCalculatorInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.ChangeFrequencyInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.DeviceInstructionFactory;
import com.peltenia.kforce.bluetooth.kforce.instructions.EmptyDeviceBufferInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.IdentifyDeviceInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.ReadFirmwareInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.ReadForceCoefficientInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.StartSendingForceInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.StopSendingForceInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.TurnOffInstruction;
import com.peltenia.kforce.bluetooth.kforce.instructions.WriteForceCoefficientInstruction;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.utils.ConnectionSharingAdapter;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Instructions and the parser reach the device through write and getNotificationSubject, which
 * talk to whichever characteristic identifyDevice selected.
 */
public abstract class AKforceDevice extends ABleDevice implements ICharacteristicDelegate {

    /**
     * identifyDevice checks each service for this UUID before the V2 one, so a service exposing
     * both is treated as V1.
     */
    public static final UUID FIRMWARE_V1_BLE_CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID FIRMWARE_V2_BLE_CHARACTERISTIC_UUID = UUID.fromString("49535343-1E4D-4BD9-BA61-23C647249616");
    private static final String TAG = AKforceDevice.class.getSimpleName();


    /**
     * Null until identifyDevice finds a known characteristic; write and setupNotifications read it
     * through getCharacteristicUUID.
     */
    private UUID characteristicUuid;
    /**
     * Built by connect and shared via ConnectionSharingAdapter, so identifyDevice,
     * setupNotifications and write all reuse one physical connection; null before the first
     * connect.
     */
    private Observable<RxBleConnection> rxBleConnection;
    private Subscription rxBleStateChangeSubscription;
    /**
     * Bytes received since the last one-second tick; guarded by notificationDataCounterLock
     * because onNotificationReceived runs on the io scheduler while the interval ticks on its own
     * scheduler.
     */
    private long notificationDataCounter;
    private final Object notificationDataCounterLock = new Object();
    /**
     * Incremented by each connect that gets past its guard, reset to 0 by a successful
     * notification setup or by invalidate, and compared with MAX_CONNECTION_ATTEMPTS on
     * DISCONNECTED.
     */
    private int currentConnectionAttempt;
    /**
     * Whitelist checked by exact class equality, so a subclass of a listed instruction is
     * rejected.
     */
    protected final List<Class<? extends ABleDeviceInstruction>> supportedInstructions = new ArrayList<>();
    //Instructions
    protected final Queue<ABleDeviceInstruction> instructionQueue = new ConcurrentLinkedDeque<>();
    /**
     * notifyCompletion emits every finished instruction here; init subscribes
     * handleInstructionCompletion to start or stop force parsing.
     */
    public final PublishSubject<ABleDeviceInstruction> instructionCompletionSubject = PublishSubject.create();

    //Manages disconnection of the device
    private final PublishSubject<Void> disconnectTriggerSubject = PublishSubject.create();

    /**
     * Carries the notification payload one byte at a time, as split by onNotificationReceived.
     */
    protected final PublishSubject<Byte> notificationSubject = PublishSubject.create();
    /**
     * Emits count * 1000f / 1000f each second, i.e. bytes per second: 240 bytes counted in one
     * tick gives 240.0.
     */
    public final PublishSubject<Float> notificationDataRateSubject = PublishSubject.create();

    //Force stuff
    protected final KforceDeviceConfiguration configuration = new KforceDeviceConfiguration();
    private final RawDataStreamParser forceParser = new RawDataStreamParser();
    protected final RawForceToForceConverter forceConverter = new RawForceToForceConverter(this.configuration);

    public final PublishSubject<ForceSample> forceSubject = PublishSubject.create();
    private static final int MAX_CONNECTION_ATTEMPTS = 20;
    private ADeviceMaintainer deviceMaintainer;
    protected ABleDeviceInstruction currentInstruction;
    /**
     * Set once setupNotification succeeds; startNextInstruction holds the queue until it is true.
     */
    boolean notificationHandlingReady;
    //Reconnect specifics
    boolean respawnOnDisconnect;

    protected AKforceDevice(BluetoothDeviceType deviceType, RxBleDevice rxBleDevice, final Observable<ActivityEvent> lifecycle) {
        super(deviceType, rxBleDevice, lifecycle);
        // Runs in the constructor so the state-change subscription is in place before any connect.
        init();
    }

    private void init() {
        supportedInstructions.add(ReadFirmwareInstruction.class);
        supportedInstructions.add(IdentifyDeviceInstruction.class);
        supportedInstructions.add(EmptyDeviceBufferInstruction.class);
        supportedInstructions.add(ChangeFrequencyInstruction.class);
        supportedInstructions.add(ReadForceCoefficientInstruction.class);
        supportedInstructions.add(TurnOffInstruction.class);
        supportedInstructions.add(BaselineCalculatorInstruction.class);
        supportedInstructions.add(StartSendingForceInstruction.class);
        supportedInstructions.add(StopSendingForceInstruction.class);
        supportedInstructions.add(WriteForceCoefficientInstruction.class);
        // Kept so dispose can unsubscribe; this subscription drives the whole connect, identify
        // and reconnect cycle.
        rxBleStateChangeSubscription = rxBleDevice.observeConnectionStateChanges()
                .subscribe(this::onRxBleDeviceConnectionStateChanged,
                        throwable -> genericError("observeConnectionChanges", throwable));

        instructionCompletionSubject.subscribe(this::handleInstructionCompletion, throwable -> genericError(TAG, "instruction completion", throwable));

        // filterForce mutates the converted sample in place, so it must run before onNext for
        // subscribers to see the filtered values.
        forceParser.rawForceSubject
                .subscribe(forceDataPackage -> {
                    ForceSample forceSample = forceConverter.processPackage(forceDataPackage);
                    filterForce(forceSample);
                    forceSubject.onNext(forceSample);
                }, t -> Log.e(TAG, "init: raw force subject", t));
        // sample keeps only the latest battery value per second, so subscribers get at most one
        // reading each second.
        forceParser.batterySubject
                .sample(1, TimeUnit.SECONDS)
                .subscribe(batterySubject::onNext, t -> Log.e(TAG, "init: battery subject", t));
    }

    /**
     * @return True if the device is in a state where it can do stuff.
     */
    @Override
    protected boolean isConfigured() {
        // Both coefficients and baseline are required; when true, initialize skips the device
        // initializer entirely.
        return configuration.hasForceCoefficients() && configuration.hasBaseline();
    }


    /**
     * Called on each converted sample before it is emitted; implementations may change its fields
     * in place.
     */
    protected abstract void filterForce(ForceSample fsIn);

    @Override
    public void connect() {
        // Returns early so a second establishConnection is not started while one is active or
        // pending; the attempt counter is not incremented in that case.
        if (rxBleDevice.getConnectionState().equals(RxBleConnection.RxBleConnectionState.CONNECTED)
                || rxBleDevice.getConnectionState().equals(RxBleConnection.RxBleConnectionState.CONNECTING)) {
            Log.w(TAG, deviceAlias() + "connect. Already connected");
            return;
        }
        // With the check "attempt <= 20" on DISCONNECTED, a device that keeps failing before
        // notification setup is tried 21 times before the state becomes ERROR.
        currentConnectionAttempt++;
        Log.i(TAG, String.format("%1$s connect [attempt:%2$d] [start]", deviceAlias(), currentConnectionAttempt));
        respawnOnDisconnect = true;
        setState(BleDeviceState.CONNECTING);

        // establishConnection(true) uses autoConnect; the chain ends on the disconnect trigger or
        // on the activity's DESTROY event, and the sharing adapter lets later subscribers join the
        // same connection.
        rxBleConnection = rxBleDevice
                .establishConnection(true)
                .takeUntil(disconnectTriggerSubject)
                .compose(RxLifecycle.bindUntilEvent(lifecycle, ActivityEvent.DESTROY))
                .compose(new ConnectionSharingAdapter());
        // This subscription opens the connection and keeps it open; an error only logs and sets
        // DISCONNECTED, and reconnection is left to the state-change handler.
        rxBleConnection.takeUntil(disconnectTriggerSubject)
                .subscribe(rxBleConnection1 -> Log.d(TAG, "connect: subscribed to connection"), throwable -> {
                    genericError("rxBleConnection error", throwable);
                    setState(BleDeviceState.DISCONNECTED);
                });
    }

    @Override
    @CallSuper
    public void disconnect() {
        Log.d(TAG, deviceAlias() + "disconnect");
        // Stopping the parser and clearing the queue and current instruction means nothing from
        // the old session runs on a new connection; setState here calls startNextInstruction,
        // which returns because the state is DISCONNECTED.
        forceParser.unsubscribeFromDataStream();
        setState(BleDeviceState.DISCONNECTED);
        //Reset stuff
        instructionQueue.clear();
        currentInstruction = null;
        if (deviceMaintainer != null) {
            deviceMaintainer.reset();
        }
        //Should always be the end
        disconnectTriggerSubject.onNext(null);
    }

    /**
     * Clearing the buffer before subscribing or unsubscribing means force parsing always starts
     * from an empty buffer.
     */
    private void handleInstructionCompletion(final ABleDeviceInstruction instruction) {
        if (instruction instanceof StartSendingForceInstruction) {
            forceParser.clearBuffer();
            forceParser.subscribeToDataStream(getNotificationSubject());
        } else if (instruction instanceof StopSendingForceInstruction) {
            forceParser.clearBuffer();
            forceParser.unsubscribeFromDataStream();
        }
    }


    private void onRxBleDeviceConnectionStateChanged(RxBleConnection.RxBleConnectionState rxBleConnectionState) {
        Log.d(TAG, deviceAlias() + String.format("ble state [%1$s]", rxBleConnectionState.name()));
        switch (rxBleConnectionState) {
            case CONNECTING:
                setState(BleDeviceState.CONNECTING);
                break;
            case DISCONNECTED:
                // disconnect runs first so queue, instruction and parser are reset before any
                // reconnect attempt.
                disconnect();
                if (respawnOnDisconnect) {
                    if (currentConnectionAttempt <= MAX_CONNECTION_ATTEMPTS) {
                        //Try connecting again
                        connect();
                    } else {
                        Log.w(TAG, "Max connection attempts reached.");
                        setState(BleDeviceState.ERROR);
                    }
                }
                break;
            case DISCONNECTING:
                setState(BleDeviceState.DISCONNECTING);
                break;
            case CONNECTED:
                // The state is not changed here; setupNotifications and initialize move it on to
                // INITIALIZING and READY.
                identifyDevice();
                break;
        }
    }

    //1) Identifies the type of device
    //2) Sets the notification handling
    private void identifyDevice() {
        // On a discovery error the disconnect trigger is fired, ending every connection-scoped
        // stream.
        Log.d(TAG, "identifyDevice: Identifying device");
        rxBleConnection
                .flatMap(RxBleConnection::discoverServices)
                .takeUntil(disconnectTriggerSubject)
                .subscribe(rxBleDeviceServices -> {
                    boolean validDevice = false;
                    // The first service holding either known characteristic wins and the loop
                    // stops; with neither, the state becomes ERROR.
                    for (BluetoothGattService bluetoothGattService : rxBleDeviceServices.getBluetoothGattServices()) {
                        if (bluetoothGattService.getCharacteristic(FIRMWARE_V1_BLE_CHARACTERISTIC_UUID) != null) {
                            Log.d(TAG, "identifyDevice: Firmware V1 device identified");
                            validDevice = true;
                            characteristicUuid = FIRMWARE_V1_BLE_CHARACTERISTIC_UUID;
                            break;
                        } else if (bluetoothGattService.getCharacteristic(FIRMWARE_V2_BLE_CHARACTERISTIC_UUID) != null) {
                            Log.d(TAG, "identifyDevice: Firmware V2 device identified");
                            validDevice = true;
                            characteristicUuid = FIRMWARE_V2_BLE_CHARACTERISTIC_UUID;
                            break;
                        }
                    }
                    if (validDevice) {
                        setupNotifications();
                    } else {
                        Log.w(TAG, "identifyDevice: Unsupported device");
                        setState(BleDeviceState.ERROR);
                    }
                }, throwable -> {
                    Log.e(TAG, "identifyDevice", throwable);
                    disconnectTriggerSubject.onNext(null);
                });
    }

    //Sets up the device notifications so that data can be processed.
    private void setupNotifications() {
        Log.d(TAG, deviceAlias() + "notifications [setting up]");
        // doOnNext runs once when the notification observable is ready, then flatMap turns it into
        // the byte[] stream, buffered against backpressure and handled on the io scheduler.
        rxBleConnection
                .flatMap(rxBleConnection1 -> rxBleConnection1.setupNotification(getCharacteristicUUID()))
                .doOnNext(observable -> {
                    notificationHandlingReady = true;
                    Log.d(TAG, deviceAlias() + "notification [set success]");
                    // Reaching notification setup counts as a successful connection, so the retry
                    // budget starts over.
                    currentConnectionAttempt = 0;
                    // Runs before flatMap subscribes to the notification stream.
                    initialize();
                    //Data rate subject
                    notificationDataCounter = 0;
                    // Ticks every second until the disconnect trigger fires.
                    Observable.interval(1000, TimeUnit.MILLISECONDS)
                            .takeUntil(disconnectTriggerSubject)
                            .subscribe(aLong -> {
                                long count;
                                synchronized (notificationDataCounterLock) {
                                    count = notificationDataCounter;
                                    notificationDataCounter = 0;
                                }
                                notificationDataRateSubject.onNext(count * 1000f / 1000f);
                            }, throwable -> genericError(TAG, "data rate interval", throwable));
                })
                .flatMap(observable -> observable)
                .takeUntil(disconnectTriggerSubject)
                .onBackpressureBuffer()
                .observeOn(Schedulers.io())
                .subscribe(this::onNotificationReceived,
                        throwable -> {
                            genericError(deviceAlias() + "notifications [error]", throwable);
                            // A notification error clears configuration and reconnects through
                            // invalidate.
                            invalidate();
                        }, () -> Log.d(TAG, "setupNotifications: completed"));
    }

    //Initializes the default stuff for the device
    private void initialize() {
        Log.d(TAG, String.format("%1$s initialize", deviceAlias()));
        // A connection that dropped between setup and this call is left alone; the state-change
        // handler deals with it.
        if (rxBleDevice.getConnectionState() != RxBleConnection.RxBleConnectionState.CONNECTED) {
            Log.w(TAG, deviceAlias() + "initialize [not connected]");
            return;
        }

        // Configuration survives disconnect and is cleared only by invalidate, so after a dropped
        // link the device goes straight to READY without rerunning the initializer.
        if (isConfigured()) {
            Log.d(TAG, deviceAlias() + "initialize. already initialized [skipped]");
            // Passing through INITIALIZING before READY keeps observers' state sequence
            // consistent; each setState also retries the instruction queue.
            setState(BleDeviceState.INITIALIZING);
            //close enough
            setState(BleDeviceState.READY);
            return;
        }

        Log.d(TAG, deviceAlias() + "initialize [start]");
        // The initializer is chosen by device type and research mode; null means none is
        // registered for that combination.
        ADeviceInitializer deviceInitializer = DeviceInitializerFactory.create(deviceType, config.getResearchMode());
        if (deviceInitializer == null) {
            Log.e(TAG, deviceAlias() + "no registered initializer, cannot initialize [error]");
            setState(BleDeviceState.ERROR);
            return;
        }

        setState(BleDeviceState.INITIALIZING);

        // Subscribed before initialize is called because a PublishSubject does not replay, so a
        // synchronous completion would otherwise be missed.
        deviceInitializer.initializationCompletedSubject.subscribe(o -> {
            Log.i(TAG, String.format("%1$s initialize [completed]", deviceAlias()));
            setState(BleDeviceState.READY);
        }, o -> {
            genericError("initialize [failed]", (Throwable) o);
            setState(BleDeviceState.ERROR);
        });

        deviceInitializer.initialize(this);
    }


    @Override
    @CallSuper
    public void invalidate() {
        Log.i(TAG, deviceAlias() + "invalidate");
        // Clearing configuration makes the next initialize run the full initializer again.
        configuration.reset();
        //Disconnect and dispose
        disconnectTriggerSubject.onNext(null);
        //Reset connection attempts
        currentConnectionAttempt = 0;
        //Trigger initializations
        if (is(BleDeviceState.DISCONNECTED) || is(BleDeviceState.ERROR)) {
            connect();
        }
    }


    private UUID getCharacteristicUUID() {
        return characteristicUuid;
    }

    public KforceDeviceConfiguration getConfiguration() {
        return configuration;
    }

    public RawDataStreamParser getRawDataParser() {
        return forceParser;
    }


    public ADeviceMaintainer getDeviceMaintainer() {
        return deviceMaintainer;
    }

    public void setDeviceMaintainer(ADeviceMaintainer deviceMaintainer) {
        this.deviceMaintainer = deviceMaintainer;
    }

    public <T extends ABleDeviceInstruction> Optional<T> createInstruction(Class<T> type, InstructionParameters params) {
        if (isInstructionSupported(type)) {
            // The factory result is cast to the requested type; unsupported types yield an empty
            // Optional without calling the factory.
            return Optional.of(type.cast(DeviceInstructionFactory.create(type, params, this)));
        }
        return Optional.empty();
    }

    public void queueInstruction(final ABleDeviceInstruction bleDeviceInstruction) {
        // Checked by the instance's exact runtime class against supportedInstructions.
        if (!isInstructionSupported(bleDeviceInstruction.getClass())) {
            Log.w(TAG, String.format("%1$s unsupported instruction %2$s", deviceAlias(), bleDeviceInstruction));
            return;
        }

        instructionQueue.add(bleDeviceInstruction);
        // Starts the instruction at once only if the device is idle and ready; otherwise it waits
        // until a completion or state change calls startNextInstruction.
        startNextInstruction();
    }

    private boolean isInstructionSupported(Class<? extends ABleDeviceInstruction> type) {
        return Stream.of(AKforceDevice.this.supportedInstructions).anyMatch(bleDeviceInstructionClass -> bleDeviceInstructionClass.equals(type));
    }

    /**
     * Looks to see if there's another instruction in the chain
     */
    protected void startNextInstruction() {
        // Locks on this, as notifyCompletion and clearInstructionQueue do, so only one instruction
        // is taken as current at a time.
        synchronized (this) {
            if (currentInstruction != null) {
                return;
            }
            if (instructionQueue.isEmpty()) {
                return;
            }
            // Instructions may run during INITIALIZING, since the initializer itself issues them
            // before READY.
            if (!is(BleDeviceState.CONNECTED) && !is(BleDeviceState.READY) && !is(BleDeviceState.INITIALIZING)) {
                return;
            }
            if (!notificationHandlingReady) {
                return;
            }
            currentInstruction = instructionQueue.poll();
            Log.i(TAG, String.format("%1$s instruction: %2$s [start]",
                    deviceAlias(),
                    currentInstruction));

            // Activation is moved to the io scheduler so the caller does not block; the result
            // subscription is made before activate so the first result is not missed, and either a
            // result or an error counts as completion.
            Observable.just(currentInstruction)
                    .subscribeOn(Schedulers.io())
                    .subscribe(todo -> {
                        todo.resultsSubject
                                .take(1)
                                .subscribe(o -> notifyCompletion(todo),
                                        o -> notifyCompletion(todo));
                        todo.activate();
                    });
        }

    }

    /**
     * Should be called by any instruction upon completion. Will trigger the next instruction, if any.
     */
    public void notifyCompletion(final ABleDeviceInstruction instruction) {
        synchronized (this) {
            // A mismatch is only logged; the current instruction is still cleared and the queue
            // moves on.
            if (currentInstruction != null && instruction != currentInstruction) {
                Log.wtf(TAG, String.format("%1$s current instruction not the one completed. Current: %2$s, Caller: %3$s",
                        deviceAlias(),
                        currentInstruction.toString(),
                        instruction.toString()));
            }
            Log.i(TAG, String.format("%1$s instruction %2$s [finish]", deviceAlias(), instruction));
            // PublishSubject delivers synchronously, so handleInstructionCompletion runs on this
            // thread while the lock is held, before the next instruction starts.
            instructionCompletionSubject.onNext(instruction);
            currentInstruction = null;
            startNextInstruction();
        }
    }

    private void onNotificationReceived(final byte[] bytesReceived) {
        synchronized (notificationDataCounterLock) {
            // Counted under the lock so the one-second tick cannot read and zero the counter
            // halfway through an update.
            notificationDataCounter += bytesReceived.length;
        }
        for (byte byteReceived : bytesReceived) {
            notificationSubject.onNext(byteReceived);
        }
    }

    @Override
    public void dispose() {
        //Stop reconnect
        respawnOnDisconnect = false;
        // respawnOnDisconnect is cleared first so a DISCONNECTED arriving during teardown does not
        // reconnect.
        if (rxBleStateChangeSubscription != null && !rxBleStateChangeSubscription.isUnsubscribed()) {
            rxBleStateChangeSubscription.unsubscribe();
            rxBleStateChangeSubscription = null;
        }
        super.dispose();
    }

    public void clearInstructionQueue() {
        synchronized (this) {
            instructionQueue.clear();
        }
    }

    @Override
    protected void setState(final BleDeviceState state) {
        // Every state change retries the queue; for example, reaching READY after initialization
        // starts any instructions queued meanwhile.
        super.setState(state);
        //trigger the next command, if any
        startNextInstruction();

    }

    public PublishSubject<ABleDeviceInstruction> getInstructionCompletionSubject() {
        return instructionCompletionSubject;
    }


    @Override
    public void write(byte command) {
        write(new byte[]{command});
    }

    @Override
    public void write(byte[] bytes) {
        // Needs connect to have built rxBleConnection and identifyDevice to have set the
        // characteristic; each call writes once, and a write error clears configuration and
        // reconnects via invalidate.
        rxBleConnection
                .flatMap(rxBleConnection -> rxBleConnection.writeCharacteristic(getCharacteristicUUID(), bytes))
                .takeUntil(disconnectTriggerSubject)
                .take(1)
                .subscribe(bytes1 -> {
                }, throwable -> {
                    genericError("error writting", throwable);
                    invalidate();
                });
    }

    @Override
    public Observable<Byte> getNotificationSubject() {
        return notificationSubject;
    }


    @Override
    public String toString() {
        // Configuration is appended only once force coefficients are known.
        if (configuration.hasForceCoefficients()) {
            return String.format("%1$s config:[%2$s]", super.toString(), configuration);
        }
        return super.toString();
    }
}
