/*
 * Connects to a MetaWear sensor board through the library's Android BtleService and streams
 * sensor-fusion output into public Rx subjects. connect binds the service and polls until the
 * binder arrives, then connects the board. A failed connect enters the reconnect retry chain, and
 * a successful one runs configureBoard. configureBoard tears down old routes, configures fusion,
 * adds one streaming route, and moves the state to READY once that route is in place. startDevice
 * and stopDevice turn streaming on and off. disconnect undoes the whole path and unbinds the
 * service. The constructor sets outputType to QUATERNIONS, and nothing else assigns it, so the
 * quaternion branches are the ones taken.
 */
package com.peltenia.kforce.bluetooth.mbient;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import bolts.Task;

import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.mbientlab.metawear.MetaWearBoard;
import com.mbientlab.metawear.android.BtleService;
import com.mbientlab.metawear.builder.RouteBuilder;
import com.mbientlab.metawear.builder.RouteComponent;
import com.mbientlab.metawear.data.EulerAngles;
import com.mbientlab.metawear.data.Quaternion;
import com.mbientlab.metawear.module.Debug;
import com.mbientlab.metawear.module.Led;
import com.mbientlab.metawear.module.SensorFusionBosch;
import com.polidea.rxandroidble.RxBleDevice;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class SensDevice extends ABleDevice implements ServiceConnection
{
	private static final String TAG = SensDevice.class.getSimpleName();

	private final Context context;

	/**
	 * Assigned only in onServiceConnected; the polling in connect waits for it to become non-null
	 * before touching any board.
	 */
	private BtleService.LocalBinder mbientServiceBinder;

	//subject for publishing euler angles
	public final PublishSubject<EulerAngles> anglesSubject;

	/**
	 * Receives one value for each successful read in requestBatteryLevel.
	 */
	public final PublishSubject<Byte> batteryLevelSubject;

	/**
	 * Fed by the quaternion route added in configureBoard, so it emits only while fusion is
	 * started.
	 */
	public final PublishSubject<Quaternion> quaternionsSubject;

	//The selected bluetooth device
	private BluetoothDevice bluetoothDevice;
	//The Metawear board
	private MetaWearBoard metaBoard;

	/**
	 * The polling subscription from connect; disconnect cancels it so that a bind still pending
	 * does not connect after a disconnect.
	 */
	private Subscription connectSubscription;

	// type of output of the sensor
	private OutputType outputType;

	/**
	 * False from the start of configureBoard until its route task completes without fault.
	 */
	private boolean isConfigured;

	/**
	 * Lets disconnect unbind only once per bind, since Android throws IllegalArgumentException
	 * when unbinding a connection that is not bound.
	 */
	private boolean serviceBound;

	/**
	 * Set by disconnect and cleared by connect; reconnect reads it before each attempt to end its
	 * retry chain.
	 */
	private boolean disconnectRequested;

	public SensDevice(final RxBleDevice rxBleDevice, Observable<ActivityEvent> lifeCycleEventObservable, final Context context)
	{
		super(BluetoothDeviceType.SENS, rxBleDevice, lifeCycleEventObservable);
		this.context = context;

		this.anglesSubject = PublishSubject.create();
		this.batteryLevelSubject = PublishSubject.create();
		this.quaternionsSubject = PublishSubject.create();
		this.outputType = OutputType.QUATERNIONS;
		setState(BleDeviceState.FOUND);
	}

	@Override
	public void connect()
	{
		// This local shadows the field, which is assigned only once the service is bound, so
		// getBluetoothDevice returns null until then.
		BluetoothDevice bluetoothDevice = rxBleDevice.getBluetoothDevice();
		if (bluetoothDevice == null)
		{
			Log.e(TAG, "No device selected");
			return;
		}
		// The guard checks isConnected only, so it does not block while an earlier connect is
		// still pending.
		if (metaBoard != null && metaBoard.isConnected())
		{
			Log.w(TAG, "connect: already connecting");
			return;
		}

		disconnectRequested = false;
		// BIND_AUTO_CREATE starts the service if needed; the binder arrives asynchronously through
		// onServiceConnected.
		context.bindService(new Intent(context, BtleService.class), this, Context.BIND_AUTO_CREATE);
		serviceBound = true;

		// wait until the mbient service is bound, then connect once
		connectSubscription = Observable.interval(100, TimeUnit.MILLISECONDS)
				.compose(RxLifecycle.bindUntilEvent(lifecycle, ActivityEvent.DESTROY))
				.filter(o -> mbientServiceBinder != null)
				.take(1)
				.subscribe(i -> {
					// Runs once: the stream ticks every 100 ms, filter passes only after the
					// binder is set, and take(1) then completes it; an activity DESTROY ends the
					// stream earlier.
					Log.d(TAG, String.format("Connecting to %1$s(%2$s)", bluetoothDevice.getName(), bluetoothDevice.getAddress()));
					this.bluetoothDevice = bluetoothDevice;
					metaBoard = mbientServiceBinder.getMetaWearBoard(bluetoothDevice);
					setState(BleDeviceState.CONNECTING);

					metaBoard
							.connectAsync()
							.continueWith(task -> {
								// On failure, the task returned by reconnect becomes this
								// continuation's result; on success, configureBoard moves the
								// state on through INITIALIZING to READY.
								if (task.isFaulted())
								{
									Log.e(TAG, "Couldn't connect:" + task.getError().getMessage());
									return reconnect(metaBoard);
								}
								else
								{
									Log.i(TAG, "Connected. Not configured");
									setState(BleDeviceState.CONNECTED);
									configureBoard();
									return task;
								}
							});
				}, throwable -> Log.e(TAG, "connect: ", throwable));
	}



	@Override
	protected boolean isConfigured()
	{
		return this.isConfigured;
	}

	/**
	 * Retries connectAsync until one succeeds or disconnect() is called, with no delay or limit
	 * between attempts. Each
	 * failure chains another attempt into the returned task, and success configures the board.
	 */
	private Task<Void> reconnect(MetaWearBoard board)
	{
		// Checked again on every retry, so a disconnect stops the chain at its next attempt.
		if (disconnectRequested)
		{
			return Task.forResult(null);
		}
		Log.d(TAG, "Reconnect. Started..");
		setState(BleDeviceState.CONNECTING);
		// continueWithTask flattens each retry into the returned task; for example, three failures
		// and then a success make four connectAsync calls, each preceded by CONNECTING.
		return board.connectAsync()
				.continueWithTask(task -> {
					if (task.isFaulted()) {
						Log.w(TAG, "Reconnect. Failed. " + task.getError().getMessage());
						return reconnect(board);
					}
					else {
						setState(BleDeviceState.CONNECTED);
						Log.i(TAG, "Reconnect. Success. Unconfigured.");
						configureBoard();
						return task;
					}
				});
	}

	private void configureBoard()
	{
		if (metaBoard == null)
		{
			Log.e(TAG, "Cannot configure, board is null");
			return;
		}
		if (!metaBoard.isConnected())
		{
			Log.e(TAG, "Cannot configure, not connected");
			return;
		}

		// Cleared before teardown so that isConfigured() reports false while routes are rebuilt.
		isConfigured = false;
		setState(BleDeviceState.INITIALIZING);
		// Removes routes added earlier on this board, so configuring again after a reconnect does
		// not stack duplicate stream routes.
		metaBoard.tearDown();
		SensorFusionBosch sensorFusionBosch = metaBoard.getModule(SensorFusionBosch.class);
		// NDOF fuses accelerometer, gyroscope and magnetometer, here with a ±2 g accelerometer
		// range and a 250 °/s gyroscope range.
		sensorFusionBosch.configure()
				.mode(SensorFusionBosch.Mode.NDOF)
				.accRange(SensorFusionBosch.AccRange.AR_2G)
				.gyroRange(SensorFusionBosch.GyroRange.GR_250DPS)
				.commit();
		Log.d(TAG, "Fusion configured");

		//Create route for the selected output type
		Task task = null;
		if (this.outputType == OutputType.EULER_ANGLES)
		{
			task = sensorFusionBosch.eulerAngles().addRouteAsync(new RouteBuilder()
			{
				@Override
				public void configure(RouteComponent source)
				{
					source.stream((data, env) -> anglesSubject.onNext(data.value(EulerAngles.class)));
				}
			})
					.continueWith(task1 -> {
						if (task1.isFaulted())
						{
							// The message names the cause by whether the board is still connected;
							// rethrowing keeps the task faulted so that whenAll below sees the
							// failure.
							Log.e(TAG, (metaBoard.isConnected() ? "Error setting up euler route" : "Error connecting") + task1.getError());
							setState(BleDeviceState.ERROR);
							throw task1.getError();
						}
						return null;
					});
		}
		else if(this.outputType == OutputType.QUATERNIONS) {
			task = sensorFusionBosch.quaternion().addRouteAsync(new RouteBuilder()
			{
				@Override
				public void configure(RouteComponent source)
				{
					source.stream((data, env) -> quaternionsSubject.onNext(data.value(Quaternion.class)));
				}
			})
			.continueWith(task1 -> {
				if (task1.isFaulted())
				{
					Log.e(TAG, (metaBoard.isConnected() ? "Error setting up quaternion route" : "Error connecting") + task1.getError());
					setState(BleDeviceState.ERROR);
					throw task1.getError();
				}
				return null;
			});
		}

		// Reached only when outputType matches neither branch.
		if(task == null) {
			Log.e(TAG, "configureBoard: No output type set" );
			return;
		}
		// A single-element list; whenAll completes faulted if that route task faulted.
		ArrayList tasks = new ArrayList();
		tasks.add(task);

		// A faulted route leaves the board in ERROR and unconfigured.
		Task.whenAll(tasks)
				.continueWith(task1 -> {
					if (task1.isFaulted())
					{
						return null;
					}
					// On success, the LED blinks to signal that the board is idle and configured,
					// and only then is the state set to READY.
					ledBlink();
					isConfigured = true;
					setState(BleDeviceState.READY);
					return null;
				});
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
		// Binders of any other type are ignored, so mbientServiceBinder stays null and the polling
		// in connect keeps waiting.
		if (service instanceof BtleService.LocalBinder)
		{
			mbientServiceBinder = (BtleService.LocalBinder) service;
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		// Loss of the service is handled as a full disconnect, which also sets disconnectRequested
		// and halts any retry chain.
		disconnect();
	}

	// Start fusion on the metawear device
	public void startDevice()
	{
		Log.d(TAG, "startDevice");
		if (metaBoard == null || !metaBoard.isConnected()) {
			Log.w(TAG, "Start. Board not connected");
			return;
		}

		SensorFusionBosch sensorFusionBosch = metaBoard.getModule(SensorFusionBosch.class);

		if (sensorFusionBosch == null) {
			Log.e(TAG, "startDevice: Board doesn't support fusion");
			return;
		}

		// The output-specific producer is started before the fusion module itself; stopDevice
		// stops them in the same order.
		if (this.outputType.equals(OutputType.EULER_ANGLES))
		{
			Log.d(TAG, "Starting Euler");
			sensorFusionBosch.eulerAngles().start();
		}
		else if(this.outputType.equals(OutputType.QUATERNIONS))
		{
			Log.d(TAG, "startDevice: Quaternions");
			sensorFusionBosch.quaternion().start();
		}
		sensorFusionBosch.start();
		Log.d(TAG, "startDevice. Fusion started");

		// Replaces the idle blink with a pulse while data streams.
		ledPulse();
	}

	// Stops fusion in the metawear device
	public void stopDevice(){
		Log.d(TAG, "Stop. Started..");
		if (metaBoard == null || !metaBoard.isConnected()) {
			Log.w(TAG, "Stop. Board not connected");
			return;
		}

		// ledBlink starts a new LED timer here; disconnect calls ledStop right after stopDevice to
		// cancel it.
		ledBlink();

		SensorFusionBosch sensorFusionBosch = metaBoard.getModule(SensorFusionBosch.class);

		if (sensorFusionBosch != null)
		{

			if (this.outputType.equals(OutputType.EULER_ANGLES))
			{
				Log.d(TAG, "Stop Euler");
				sensorFusionBosch.eulerAngles().stop();
			}
			else if(this.outputType.equals(OutputType.QUATERNIONS))
			{
				Log.d(TAG, "Stop: Quaternions");
				sensorFusionBosch.quaternion().stop();
			}
			sensorFusionBosch.stop();
			Log.d(TAG, "Stop. Fusion stopped");
		}
	}

	/**
	 * Shared by ledBlink and ledPulse; each calls ledStop first, so only one pattern timer runs at
	 * a time.
	 */
	private Subscription ledIntervalSubscription;
	private void ledBlink()
	{
		ledStop();
		// startWith(0L) plays the pattern at once and the interval reapplies it every 6000 ms.
		// With a 500 ms high time in a 1000 ms period repeated 6 times, one round lasts about 6 s,
		// matching the interval.
		ledIntervalSubscription = Observable.interval(6000, TimeUnit.MILLISECONDS)
				.compose(RxLifecycle.bindUntilEvent(this.lifecycle, ActivityEvent.DESTROY))
				.startWith(0L)
				.subscribe(aLong -> {
					Led ledModule = metaBoard.getModule(Led.class);
					ledModule.stop(true);
					// blink 6 times, then repeat every 6 seconds
					ledModule.editPattern(Led.Color.BLUE, Led.PatternPreset.BLINK)
							.highTime((short) 500)
							.fallTime((short) 0)
							.riseTime((short) 0)
							.repeatCount((byte) 6)
							.pulseDuration((short) 1000)
							.commit();
					ledModule.play();
				},throwable -> {
					Log.e(TAG, "ledBlink", throwable);
				});
	}

	private void ledPulse(){
		ledStop();
		// Same timer scheme as ledBlink, but with the PULSE preset repeated 3 times in each 6 s
		// round.
		ledIntervalSubscription = Observable.interval(6000, TimeUnit.MILLISECONDS)
				.compose(RxLifecycle.bindUntilEvent(this.lifecycle, ActivityEvent.DESTROY))
				.startWith(0L)
				.subscribe(aLong -> {
					Led ledModule = metaBoard.getModule(Led.class);
					ledModule.stop(true);
					//pulse 3 times then repeat
					ledModule.editPattern(Led.Color.BLUE, Led.PatternPreset.PULSE)
							.repeatCount((byte) 3)
							.commit();
					ledModule.play();
				},throwable -> {
					Log.e(TAG, "ledPulse", throwable);
				});
	}

	private void ledStop()
	{
		// The LED on the board is stopped first, then the timer is cancelled so it cannot replay
		// the pattern.
		Led ledModule = metaBoard.getModule(Led.class);
		ledModule.stop(true);
		if (ledIntervalSubscription != null && !ledIntervalSubscription.isUnsubscribed())
		{
			ledIntervalSubscription.unsubscribe();
		}
		Log.d(TAG, "Stop. Led stopped");
	}

	@Override
	public void disconnect(){
		Log.d(TAG, "Disconnect. Started..");
		// Set first so that a retry chain in progress stops at its next check.
		disconnectRequested = true;
		setState(BleDeviceState.DISCONNECTING);

		if (connectSubscription != null && !connectSubscription.isUnsubscribed())
		{
			connectSubscription.unsubscribe();
		}
		if (metaBoard != null && metaBoard.isConnected())
		{
			stopDevice();
			ledStop();
			// Routes on the board are removed before the link closes.
			metaBoard.tearDown();
			metaBoard.disconnectAsync().continueWith(task -> {
				// DISCONNECTED is set whether or not disconnectAsync faulted.
				setState(BleDeviceState.DISCONNECTED);
				Log.d(TAG, "Disconnect. Successfully completed [" + !task.isFaulted() + "]");
				return null;
			});
		}
		else
		{
			Log.w(TAG, "Disconnect. Board not connected");
		}
		if (serviceBound)
		{
			//this will allow the Android service to stop itself and it's threads
			context.unbindService(this);
			serviceBound = false;
		}
	}


	// Resets the board, then connects again
	@Override
	public void invalidate()
	{
		// Set before the checks, so each early return leaves the state at CONNECTING.
		this.setState(BleDeviceState.CONNECTING);
		Log.d(TAG, "ResetDevice. Started..");
		if (metaBoard == null)
		{
			Log.d(TAG, "ResetDevice. Error:Board is null");
			return;
		}
		if(!metaBoard.isConnected()) {
			Log.d(TAG, "ResetDevice. Error:Board is disconnected");
			return;
		}
		Debug module = metaBoard.getModule(Debug.class);
		if (module == null) {
			Log.d(TAG, "ResetDevice. Error:Debug module");
			return;
		}
		// The continuation runs on both success and fault, then resets the state to FOUND and runs
		// connect again.
		module.resetAsync().continueWith(task -> {
			Log.d(TAG, String.format("ResetDevice. Completed[%1$s]", task.isFaulted() ? "failed" : "success"));
			setState(BleDeviceState.FOUND);
			connect();
			return null;
		});
	}

	public BluetoothDevice getBluetoothDevice()
	{
		return bluetoothDevice;
	}

	public void requestBatteryLevel()
	{
		// onSuccess skips faulted reads, so a failed read emits nothing and the subject does not
		// see the error.
		metaBoard.readBatteryLevelAsync()
				.onSuccess(task -> {
					this.batteryLevelSubject.onNext(task.getResult());
					return null;
				});
	}
}
