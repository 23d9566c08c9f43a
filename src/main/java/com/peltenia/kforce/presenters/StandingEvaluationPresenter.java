/*
 * Runs the standing-evaluation screen for the protocol's current exercise. It ties the flow
 * controller's countdown, finish and save-status streams, and the device coordinator's scanning,
 * new-device, state and battery streams, to the data-bound views. The primary button starts or
 * interrupts a timed run, and a finished run fills the stats panel from the controller's data
 * analyzer. setProtocol and setFlowController must both be called before initializeUI, because the
 * init steps read the exercise configuration and subscribe to the flow controller. dispose
 * interrupts the run, ends the device subscriptions through a shared dispose signal and releases
 * the sound player.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceConnection;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.databinding.FragmentStandingEvaluationBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.ExerciseFragmentFactory;
import com.peltenia.kforce.fragments.ExerciseInstructionsDialogFragment;
import com.peltenia.kforce.fragments.StandingEvaluationFragment;
import com.peltenia.kforce.models.BuiltInExerciseTemplateType;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.services.dataAnalyzers.AStandingEvaluationDataAnalyzer;
import com.peltenia.kforce.services.dataAnalyzers.HeelTipStandingEvaluationDataAnalyzer;
import com.peltenia.kforce.services.dataAnalyzers.RegularStandingEvaluationDataAnalyzer;
import com.peltenia.kforce.services.dataFlow.StandingEvaluationFlowController;
import com.peltenia.kforce.services.sound.SoundEffects;
import com.peltenia.kforce.services.sound.SoundType;
import com.peltenia.kforce.utils.BatteryIconCalculator;
import com.peltenia.kforce.utils.dataBinding.BindableCharSequence;
import com.peltenia.kforce.utils.validators.MinValueValidator;
import com.peltenia.kforce.views.viewmodels.ExerciseControlsViewModel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class StandingEvaluationPresenter extends BasePresenter<StandingEvaluationFragment, FragmentStandingEvaluationBinding> {
	public static final String TAG = StandingEvaluationPresenter.class.getSimpleName();
	//////////// Constants ///////////////
	private static final float MIN_SECONDS = 1;

	//////////// State ///////////////
	public BindableCharSequence seconds = new BindableCharSequence();
	/**
	 * Error text for the duration field; MinValueValidator fills it when the typed seconds are
	 * below the minimum, and resetErrors clears it.
	 */
	public BindableCharSequence secondsError = new BindableCharSequence();


	/**
	 * Emits once in dispose; every chain with takeUntil on it (scanning, new device, per-device
	 * state and battery) completes at that point.
	 */
	private final PublishSubject<Void> disposeSubject = PublishSubject.create();
	/**
	 * Injected through setFlowController; it is null until then, so no init step can run before
	 * that call.
	 */
	private StandingEvaluationFlowController flowController;
	private final ExerciseControlsPresenter exerciseControlsPresenter = new ExerciseControlsPresenter();
	private final OverflowSignallingPresenter overflowSignallingPresenter = new OverflowSignallingPresenter();
	private final SoundEffects soundEffects;
	private Protocol protocol;
	private Excercise exercise;
	private ExerciseConfig exerciseConfig;
	/**
	 * Comes from the exercise template in setProtocol and decides whether the duration field can
	 * be edited.
	 */
	private boolean isConfigurable;
	/**
	 * The duration of the run in progress, taken from the form in start; it is the denominator of
	 * the countdown progress and stays 0 until the first start.
	 */
	private int runSeconds;

	//////////// Initialization ///////////////
	public StandingEvaluationPresenter(BaseActivity context, StandingEvaluationFragment view) {
		super(context, view);
		// One sound player per presenter, used when a run finishes and released in dispose.
		this.soundEffects = new SoundEffects(context);
	}

	@Override
	public void initializeUI() {
		// Order matters: bindings subscribe to the controller before initExercise initializes it,
		// and initExerciseConfig needs the protocol data set by setProtocol.
		initBindings();
		initExerciseConfig();
		initExerciseControls();
		initOverflowMessages();
		initExercise();
		initComponents();
	}

	private void initBindings() {
		DeviceCoordinator deviceCoordinator = getFragment().getDeviceCoordinator();
		FragmentStandingEvaluationBinding binding = getViewDataBinding();

		flowController.getCountDownSubject()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(remainingMillis -> {
					// Shows whole seconds and hundredths: 2537 ms remaining gives 2 seconds and
					// 537 / 10 = 53 hundredths.
					getViewDataBinding().fseCountdown.setText(getContext().getString(R.string.exercise_stance_countdown_format, TimeUnit.MILLISECONDS.toSeconds(remainingMillis), remainingMillis % 1000 / 10));
					// The total is the duration the run was started with. With 10 s and
					// 2500 ms remaining, progress is 100 - round(25) = 75.
					int totalMillis = runSeconds * 1000;
					int progress = 100 - Math.round(remainingMillis * 100f / totalMillis);
					exerciseControlsPresenter.getProgressbarPresenter().stepTo(progress, 10L);
				});

		flowController.getExerciseFinishedSubject()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(v -> onExerciseFinished());

		// throttleLast passes only the latest value in each one-second window, so brief scanning
		// toggles don't flicker the loading indicator; INVISIBLE keeps its layout space.
		deviceCoordinator.getScanningForDevicesSubject()
				.takeUntil(disposeSubject)
				.throttleLast(1, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(scanningForDevices -> {
					if (scanningForDevices) {
						binding.vdsLoadingIndicator.setVisibility(View.VISIBLE);
					} else {
						binding.vdsLoadingIndicator.setVisibility(View.INVISIBLE);
					}
				}, Throwable::printStackTrace);

		// Each announced device is cast to AKforceDevice and stored in the controller's left or
		// right slot by its type; devices of other types get no slot but still drive the status
		// and battery views.
		deviceCoordinator.newDeviceSubject
				.takeUntil(disposeSubject)
				.observeOn(AndroidSchedulers.mainThread())
				.onBackpressureBuffer()
				.subscribe(d -> {
					AKforceDevice device = (AKforceDevice) d;
					if (device.getDeviceType().equals(BluetoothDeviceType.PLATES_LEFT)) {
						flowController.setPlateLeft(device);
					} else if (device.getDeviceType().equals(BluetoothDeviceType.PLATES_RIGHT)) {
						flowController.setPlateRight(device);
					}
					// startWith pushes the current state first, so the L/R label is filled at once
					// instead of waiting for the next change; later changes are throttled to one
					// per 100 ms.
					device.stateSubject
							.takeUntil(disposeSubject)
							.throttleLast(100, TimeUnit.MILLISECONDS)
							.subscribeOn(AndroidSchedulers.mainThread())
							.observeOn(AndroidSchedulers.mainThread())
							.startWith(device.getState())
							.subscribe(state -> {
								BluetoothDeviceConnection connectionState = BleDeviceState.toBluetoothDeviceConnection(state, getContext());
								updateDeviceStatus(d.getDeviceType(), connectionState);
							}, Throwable::printStackTrace);

					// The battery icon of each side becomes visible on its first reading and is
					// then updated at most once per second.
					device.batterySubject
							.takeUntil(disposeSubject)
							.throttleLast(1, TimeUnit.SECONDS)
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(batteryLevel -> {
								if (d.getDeviceType().equals(BluetoothDeviceType.PLATES_LEFT)) {
									if (binding.batteryLeft.getVisibility() != View.VISIBLE) {
										binding.batteryLeft.setVisibility(View.VISIBLE);
									}
									binding.batteryLeft.setImageResource(BatteryIconCalculator.getIcon(batteryLevel));
								} else if (d.getDeviceType().equals(BluetoothDeviceType.PLATES_RIGHT)) {
									if (binding.batteryRight.getVisibility() != View.VISIBLE) {
										binding.batteryRight.setVisibility(View.VISIBLE);
									}
									binding.batteryRight.setImageResource(BatteryIconCalculator.getIcon(batteryLevel));
								}
							});
				}, Throwable::printStackTrace);

		// Called after the subscriptions above exist, so devices the coordinator announces while
		// preparing the two plates are received.
		deviceCoordinator.prepareDevices(Arrays.asList(BluetoothDeviceType.PLATES_LEFT, BluetoothDeviceType.PLATES_RIGHT));
	}

	private void initOverflowMessages() {
		overflowSignallingPresenter.init(getViewDataBinding().fseOveflowSignals);
	}

	private void initExerciseControls() {
		FragmentStandingEvaluationBinding binding = getViewDataBinding();
		ExerciseControlsViewModel exerciseControlsViewModel = new ExerciseControlsViewModel();
		binding.fseControls.setViewmodel(exerciseControlsViewModel);

		// Initial controls: a start button, save and post-exercise actions hidden, and the
		// progress bar started with 100 as its maximum.
		exerciseControlsPresenter.init(binding.fseControls);
		exerciseControlsPresenter.setupPrimaryButton(
				getFragment().getString(R.string.exercise_actions_start),
				ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));
		exerciseControlsPresenter.setupPostExerciseSecondaryButton(
				getFragment().getString(R.string.exercise_actions_save_data),
				ContextCompat.getDrawable(getContext(), R.drawable.ic_save_black_24dp));
		exerciseControlsPresenter.togglePostExercisePrimaryActionVisibility(false);
		exerciseControlsPresenter.togglePostExerciseSecondaryActionVisibility(false);
		exerciseControlsPresenter.toggleSecondaryActionVisibility(false);

		exerciseControlsPresenter.hideExerciseInfo();
		exerciseControlsPresenter.getProgressbarPresenter().start(100, R.color.colorPrimary);

		// Toggles on the controller's active flag: an idle controller starts a run only if both
		// plates are ready, switching the button to stop and resetting progress; an active one is
		// interrupted and the save action is offered.
		exerciseControlsPresenter.primaryActionClick.subscribe(v -> {
			if (!flowController.isActive()) {
				if (!checkAndWarnForConnectedDevices()) {
					return;
				}
				exerciseControlsPresenter.setupPrimaryButton(
						getFragment().getString(R.string.exercise_actions_stop),
						ContextCompat.getDrawable(getContext(), R.drawable.ic_stop_black_24dp));

				exerciseControlsPresenter.togglePostExerciseSecondaryActionVisibility(false);
				exerciseControlsPresenter.getProgressbarPresenter().stepTo(0);
				start();
			} else {
				flowController.interrupt();
				exerciseControlsPresenter.setupPrimaryButton(
						getFragment().getString(R.string.exercise_actions_start),
						ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));
				exerciseControlsPresenter.togglePostExerciseSecondaryActionVisibility(true);
			}
		});

		// The controller's saved flag allows one save per run; a second tap only shows a toast,
		// and the save outcome arrives through the save-status stream subscribed in
		// initComponents.
		exerciseControlsPresenter.postExerciseSecondaryButtonClick.subscribe(v -> {
			if (!flowController.getSavedToFile()) {
				flowController.saveToFile();
			} else {
				displayMessage(getContext().getString(R.string.exercise_actions_already_saved));
			}

		});

		// Replaces this fragment in its parent with the one the factory builds from the protocol.
		exerciseControlsPresenter.nextExerciseButton.subscribe(v -> {
			getFragment().popFragmentFromParent();
			getFragment().pushFragmentToParent(ExerciseFragmentFactory.createExerciseFragment(protocol, RealmDb.class));
		});
	}

	private void initExerciseConfig() {
		FragmentStandingEvaluationBinding binding = getViewDataBinding();
		// Prefills the duration field with the configured duration; start later reads the run
		// length back from this field.
		seconds.set(String.valueOf(exerciseConfig.realmGet$duration()));
		binding.fseDuration.setEnabled(isConfigurable);
	}

	private void displayMessage(String message) {
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Updates the L or R status label and reacts to the new state across the whole screen, not
	 * just the device that changed.
	 */
	private void updateDeviceStatus(BluetoothDeviceType type, BluetoothDeviceConnection connectionState) {
		FragmentStandingEvaluationBinding binding = getViewDataBinding();
		if (type.equals(BluetoothDeviceType.PLATES_LEFT)) {
			binding.indicatorTextViewLeft.setText("L: " + connectionState.getMessage());
		} else if (type.equals(BluetoothDeviceType.PLATES_RIGHT)) {
			binding.indicatorTextViewRight.setText("R: " + connectionState.getMessage());
		}

		// A disconnect during a run has the same effect as pressing stop, and it also hides both
		// battery icons until new readings arrive.
		if (connectionState.getStatus() == BluetoothDeviceConnection.Status.DISCONNECTED && flowController.isActive()) {
			flowController.interrupt();
			exerciseControlsPresenter.setupPrimaryButton(
					getFragment().getString(R.string.exercise_actions_start),
					ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));
			exerciseControlsPresenter.togglePostExerciseSecondaryActionVisibility(true);
			binding.batteryLeft.setVisibility(View.INVISIBLE);
			binding.batteryRight.setVisibility(View.INVISIBLE);
			displayMessage(getContext().getString(R.string.device_disconnected));
		}

		// The getting-ready warning stays up while either plate is getting ready and is hidden
		// once neither is; -1L is passed as its duration.
		if ((flowController.getPlateLeft() != null && flowController.getPlateLeft().isGettingReady()) ||
				(flowController.getPlateRight() != null && flowController.getPlateRight().isGettingReady()))
			overflowSignallingPresenter.display(getFragment().getString(R.string.device_warn_gettingReady), R.drawable.ic_undo_black_24dp, DeviceType.PLATES.icon, -1L);
		else {
			overflowSignallingPresenter.hide();
		}
	}

	private void initComponents() {
		// Starting visibility: indicators and countdown keep their space while hidden, and the
		// stats panel is collapsed until a run finishes.
		getViewDataBinding().vdsLoadingIndicator.setVisibility(View.INVISIBLE);
		getViewDataBinding().batteryLeft.setVisibility(View.INVISIBLE);
		getViewDataBinding().batteryRight.setVisibility(View.INVISIBLE);
		getViewDataBinding().fseCountdown.setVisibility(View.INVISIBLE);
		getViewDataBinding().statsContainer.setVisibility(View.GONE);
		flowController.getSaveStatusSubject()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::displayMessage);
		// The grid canvas is rotated for every template except the built-in standing evaluation.
		getViewDataBinding().gridView.setRotateCanvas(!exercise.getExerciseTemplate().is(BuiltInExerciseTemplateType.STANDING_EVALUATION));
	}

	private void initExercise() {
		// Gives the controller the exercise, device coordinator, context and database; this runs
		// after initBindings has subscribed to the controller's streams.
		flowController.init(exercise, getFragment().getDeviceCoordinator(), getContext(), getFragment().getDb());
	}

	//////////// CONTROL ///////////////
	private void start() {
		// A duration below the minimum shows the field error and no run starts.
		if (!validateForm())
			return;
		Log.d(TAG, "start");
		getViewDataBinding().statsContainer.setVisibility(View.GONE);
		getViewDataBinding().fseCountdown.setVisibility(View.VISIBLE);
		getViewDataBinding().gridView.reset();
		// Stores the parsed duration so countdown ticks can turn remaining milliseconds into
		// percent progress.
		runSeconds = Integer.parseInt(seconds.get().toString());
		flowController.start(runSeconds);
	}

	//////////// state ///////////////
	private boolean validateForm() {
		// Checks the seconds field against MIN_SECONDS (1), writing the formatted error into
		// secondsError when it is lower.
		MinValueValidator validatorSeconds = new MinValueValidator(
				this.seconds,
				this.secondsError,
				getContext().getString(R.string.minValueTemplateError, (int) MIN_SECONDS),
				MIN_SECONDS);
		return validatorSeconds.isValid();
	}

	private void resetErrors() {
		// Setting null clears the error shown on the duration field.
		this.secondsError.set(null);
	}

	///////////// events ////////////////

	private void onExerciseFinished() {
		Log.d(TAG, "onExerciseFinished");
		// Forces a full progress bar and a 0.00 countdown, because the last countdown tick need
		// not reach zero.
		exerciseControlsPresenter.getProgressbarPresenter().stepTo(100, 10L);
		getViewDataBinding().fseCountdown.setText(getContext().getString(R.string.exercise_stance_countdown_format, 0, 0));
		updateStats();
		getViewDataBinding().gridView.drawStandingEvaluationStats(flowController.getDataAnalyzer());
		soundEffects.play(SoundType.EXERCISE_FINISHED);

		// A single-exercise protocol can be run again and saved; in a multi-exercise protocol the
		// primary action is disabled and either the next exercise is offered or a
		// protocol-finished toast is shown.
		if (protocol.hasSingleExercise()) {
			exerciseControlsPresenter.setupPrimaryButton(
					getFragment().getString(R.string.exercise_actions_restart),
					ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));
			exerciseControlsPresenter.togglePostExerciseSecondaryActionVisibility(true);
		} else {
			exerciseControlsPresenter.setupPrimaryButton(
					getContext().getString(R.string.exercise_actions_exercisefinished),
					ContextCompat.getDrawable(getContext(), R.drawable.ic_done_black_24dp));
			exerciseControlsPresenter.disablePrimaryAction();
			if (protocol.hasNextExercise()) {
				// Passes the protocol title, the next exercise, the current ordinal plus one and
				// the total count to the next-exercise display.
				exerciseControlsPresenter.displayNextExercise(protocol.title, protocol.peekNextExercise(), protocol.getCurrentExerciseOrdinal() + 1, protocol.totalExercises());
			} else {
				displayMessage(getContext().getString(R.string.protocol_finished));
			}
		}
	}

	/**
	 * Fills the stats panel from the controller's analyzer: four metrics shared by all analyzers,
	 * then fields that depend on the analyzer subtype.
	 */
	private void updateStats() {
		FragmentStandingEvaluationBinding binding = getViewDataBinding();
		Context context = getContext();

		binding.statsContainer.setVisibility(View.VISIBLE);
		AStandingEvaluationDataAnalyzer dataAnalyzer = flowController.getDataAnalyzer();

		binding.fseResults.lateralStandardDeviationValue.setText(dataAnalyzer.getLateralStandardDeviationFormatted(context));
		binding.fseResults.longitudinalStandardDeviationValue.setText(dataAnalyzer.getLongitudinalStandardDeviationFormatted(context));
		binding.fseResults.vserAreaCoveredValue.setText(context.getString(R.string.format_millimetreSquared_decimal, dataAnalyzer.getAreaCovered()));
		binding.fseResults.vserAverageVelocityValue.setText(context.getString(R.string.format_millimetrePerSecond_decimal, dataAnalyzer.getAverageVelocity()));

		// Each branch sets visibility both ways, so the panel matches the analyzer type even if
		// the view was showing another layout; an analyzer of any other subtype leaves these views
		// as they were.
		if (dataAnalyzer instanceof RegularStandingEvaluationDataAnalyzer) {
			RegularStandingEvaluationDataAnalyzer regularDataAnalyzer = (RegularStandingEvaluationDataAnalyzer) dataAnalyzer;
			binding.fseResults.metric1Label.setText(regularDataAnalyzer.getLeftLimbMeanTitle(context));
			binding.fseResults.metric2Label.setText(regularDataAnalyzer.getRightLimbMeanTitle(context));
			binding.fseResults.metric1Value.setText(regularDataAnalyzer.getLeftLimbMeanFormatted(context));
			binding.fseResults.metric2Value.setText(regularDataAnalyzer.getRightLimbMeanFormatted(context));
			binding.fseResults.vserRangeLateralValue.setText(regularDataAnalyzer.getLateralRangeFormatted(context));
			binding.fseResults.vserRangeLongitudinalValue.setText(regularDataAnalyzer.getLongitudinalRangeFormatted(context));
			binding.fseResults.vserDisplacementTotalValue.setText(context.getString(R.string.format_millimetre_decimal, dataAnalyzer.getTotalCOPDisplacement()));
			binding.fseResults.vserDisplacementTotalValue.setVisibility(View.VISIBLE);
			binding.fseResults.vserMean.setVisibility(View.VISIBLE);
			binding.fseResults.vserMeanLateralValue.setText(context.getString(R.string.format_millimetre_decimal, dataAnalyzer.getxCoordsMean()));
			binding.fseResults.vserMeanLongitudinalValue.setText(context.getString(R.string.format_millimetre_decimal, dataAnalyzer.getyCoordsMean()));
			binding.fseResults.vserFootprintTitle.setVisibility(View.VISIBLE);
			binding.fseResults.vserSurface.setVisibility(View.VISIBLE);
			binding.fseResults.vserTotalCopDisplacement.setVisibility(View.VISIBLE);
			binding.fseResults.vserAverageVelocity.setVisibility(View.VISIBLE);
		} else if (dataAnalyzer instanceof HeelTipStandingEvaluationDataAnalyzer) {
			HeelTipStandingEvaluationDataAnalyzer heelTipDataAnalyzer = (HeelTipStandingEvaluationDataAnalyzer) dataAnalyzer;
			binding.fseResults.metric1Label.setText(heelTipDataAnalyzer.getTipOfTheFootMeanTitle(context));
			binding.fseResults.metric2Label.setText(heelTipDataAnalyzer.getHeelOfTheFootMeanTitle(context));
			binding.fseResults.metric1Value.setText(heelTipDataAnalyzer.getTipOfTheFootMeanFormatted(context));
			binding.fseResults.metric2Value.setText(heelTipDataAnalyzer.getHeelOfTheFootMeanFormatted(context));
			binding.fseResults.vserRangeLateralValue.setText(heelTipDataAnalyzer.getLateralRangeFormatted(context));
			binding.fseResults.vserRangeLongitudinalValue.setText(heelTipDataAnalyzer.getLongitudinalRangeFormatted(context));
			// The heel-tip analyzer gives no total displacement, means or footprint values, so
			// those rows are cleared and collapsed.
			binding.fseResults.vserDisplacementTotalValue.setText(null);
			binding.fseResults.vserDisplacementTotalValue.setVisibility(View.GONE);
			binding.fseResults.vserMean.setVisibility(View.GONE);
			binding.fseResults.vserFootprintTitle.setVisibility(View.GONE);
			binding.fseResults.vserSurface.setVisibility(View.GONE);
			binding.fseResults.vserTotalCopDisplacement.setVisibility(View.GONE);
			binding.fseResults.vserAverageVelocity.setVisibility(View.GONE);
		}
	}

	/**
	 * Re-establishes the plate connections in one of three ways, depending on what the controller
	 * holds.
	 */
	public void restartBluetooth() {
		AKforceDevice plateLeft = flowController.getPlateLeft();
		AKforceDevice plateRight = flowController.getPlateRight();
		// With a plate missing, any plate that is present is disconnected and both plates are
		// prepared again from scratch.
		if (plateLeft == null || plateRight == null) {
			if (plateLeft != null)
				plateLeft.disconnect();
			if (plateRight != null)
				plateRight.disconnect();
			getFragment().getDeviceCoordinator()
					.prepareDevices(Arrays.asList(BluetoothDeviceType.PLATES_LEFT, BluetoothDeviceType.PLATES_RIGHT));
		} else if (plateLeft.is(BleDeviceState.READY) || plateRight.is(BleDeviceState.READY)) {
			getFragment().getDialogUtils().getQuestionDialog(R.string.dialog_title_warning, R.string.dialog_device_warning_alreadyConnected)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(AndroidSchedulers.mainThread())
					.subscribe(b -> {
						if (b) {
							plateLeft.invalidate();
							plateRight.invalidate();
						}
					}, e -> Log.w(TAG, "question dialog", e));
		} else {
			// Both plates are present but neither is ready, so both are invalidated without
			// asking.
			plateLeft.invalidate();
			plateRight.invalidate();
		}
	}

	private boolean checkAndWarnForConnectedDevices() {
		// Starting needs both plates ready; otherwise a toast explains why the start button did
		// nothing.
		if (flowController.areBothDevicesReady()) {
			return true;
		}
		displayMessage(getContext().getString(R.string.device_warn_not_all_devices_ready));
		return false;
	}


	////////////// public ////////////////////
	public void displayInstructions() {
		// The current time is used as the fragment tag, so each showing gets a distinct tag.
		ExerciseInstructionsDialogFragment.newInstance(exercise.getExerciseTemplate())
				.show(getFragment().getFragmentManager(), String.valueOf(System.currentTimeMillis()));
	}

	public void dispose() {
		// Stops a run in progress before signalling disposal, then releases the sound player.
		flowController.interrupt();
		this.disposeSubject.onNext(null);
		soundEffects.dispose();
	}

	///////// Getters / Setters ////////

	public void setProtocol(Protocol protocol) {
		this.protocol = protocol;
		// The exercise, whether it is configurable, and its configuration all come from the
		// protocol's current exercise, so they are fixed when the protocol is set.
		this.exercise = protocol.getCurrentExercise();
		this.isConfigurable = exercise.getExerciseTemplate().isConfigurable;
		this.exerciseConfig = protocol.getCurrentExercise().getConfiguration();
	}

	public void setFlowController(StandingEvaluationFlowController flowController) {
		// Must be called before initializeUI, which subscribes to this controller and initializes
		// it.
		this.flowController = flowController;
	}
}
