/*
 * Runs a kinesthesia game in which live readings from Bluetooth devices move a player sprite
 * toward moving targets. setProtocol and setDevicesPresenter must be called before initializeUI.
 * initializeUI then builds, in this order, the exercise controller (one device for HORIZONTAL
 * templates, left and right plates for VERTICAL), the device wiring, the config panel and the game
 * manager. The start button checks the devices, applies the chosen pattern, theme and force, and
 * starts both the game manager and the controller. When the controller reports the activity ended,
 * a score dialog appears and its button brings the config panel back. dispose emits on
 * disposeSubject, which ends every stream chained with takeUntil on it.
 */
package com.peltenia.kforce.presenters;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.view.View;
import android.widget.Toast;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceConnection;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.databinding.FragmentKinesthesiaGameBinding;
import com.peltenia.kforce.fragments.CalibrationFragment;
import com.peltenia.kforce.fragments.KinesthesiaGameFragment;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Distribution;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.KinesthesiaConfig;
import com.peltenia.kforce.models.OrientationType;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.services.Normatives;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.services.exercises.AExerciseController;
import com.peltenia.kforce.services.exercises.DualKinesthesiaExerciseController;
import com.peltenia.kforce.services.exercises.SingleKinesthesiaExerciseController;
import com.peltenia.kforce.views.game.kinesthesia.KinesthesiaGameManager;
import com.peltenia.kforce.views.game.kinesthesia.KinesthesiaPattern;
import com.peltenia.kforce.views.game.kinesthesia.KinesthesiaTheme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class KinesthesiaGamePresenter extends BasePresenter<KinesthesiaGameFragment, FragmentKinesthesiaGameBinding> {

    public static final String TAG = KinesthesiaGamePresenter.class.getSimpleName();
    private static final String DEFAULT_THEME = "Spring";
    /**
     * Emits once, in dispose(); every stream chained with takeUntil(disposeSubject) completes
     * then, so the device, input and settings subscriptions stop together.
     */
    private final PublishSubject<Void> disposeSubject = PublishSubject.create();
    /**
     * Owns the start button: startActivity hides it and resetGame shows it again.
     */
    private final ExerciseControlsPresenter exerciseControlsPresenter = new ExerciseControlsPresenter();
    /**
     * Shared by the controller's input streams, the config panel's distribution range, and the
     * start and finish steps; it lives as long as the presenter.
     */
    private final KinesthesiaGameManager kinesthesiaGameManager = new KinesthesiaGameManager();
    private DevicesToolbarPresenter devicesPresenter;
    /**
     * These four fields are all derived from the protocol in setProtocol and are read from
     * initializeUI onward.
     */
    private ExerciseTemplate exerciseTemplate;
    private ExerciseConfig exerciseConfig;
    private boolean isConfigurable;
    private Protocol protocol;
    private Excercise exercise;
    private Map<String, KinesthesiaTheme> themes;

    /**
     * Chosen by orientation in initExerciseController. initDevice uses it right away, so the
     * template must be HORIZONTAL or VERTICAL.
     */
    private AExerciseController exerciseController;

    /**
     * Runs last in initializeUI and needs the inflated binding for gameView. VERTICAL games keep
     * targets within 0.2 to 0.8 of the travel range.
     */
    private void initGameManager() {
        kinesthesiaGameManager.setOrientation(exerciseTemplate.getOrientationType());
        kinesthesiaGameManager.setGameView(getViewDataBinding().gameView);

        if (exerciseTemplate.getOrientationType().equals(OrientationType.VERTICAL)) {
            kinesthesiaGameManager.configTargetTrajectory(new Range<>(0.2f, 0.8f));
        }
    }

    /**
     * Called from the constructor, so a context must already be available then. The keys
     * "Gardening", "Bowling" and "Spring" must match the lookups in startActivity.
     */
    private void initThemes() {
        themes = new HashMap<>();

        KinesthesiaTheme gardening = new KinesthesiaTheme();
        gardening.player = ContextCompat.getDrawable(getContext(), R.drawable.ic_basket);
        gardening.target = ContextCompat.getDrawable(getContext(), R.drawable.ic_vegetable_carrot);
        themes.put("Gardening", gardening);

        KinesthesiaTheme bowling = new KinesthesiaTheme();
        bowling.player = ContextCompat.getDrawable(getContext(), R.drawable.ic_bowling_ball);
        bowling.target = ContextCompat.getDrawable(getContext(), R.drawable.ic_bowling_pin);
        themes.put("Bowling", bowling);

        KinesthesiaTheme bee = new KinesthesiaTheme();
        bee.player = ContextCompat.getDrawable(getContext(), R.drawable.ic_bee);
        bee.target = ContextCompat.getDrawable(getContext(), R.drawable.ic_sunflower);
        themes.put("Spring", bee);
    }

    /**
     * Must run after initExerciseController because it hands the coordinator to the controller
     * that method created.
     */
    private void initDevice() {
        DeviceCoordinator deviceCoordinator = getFragment().getDeviceCoordinator();
        exerciseController.setDeviceCoordinator(deviceCoordinator);

        // startWith pushes the current scanning flag first, so the toolbar spinner is correct
        // immediately rather than on the next change.
        deviceCoordinator.getScanningForDevicesSubject()
                .takeUntil(disposeSubject).onBackpressureLatest()
                .startWith(deviceCoordinator.isScanning())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isScanning -> devicesPresenter.displaProgress(isScanning), Throwable::printStackTrace);

        // Buffered so that no newly found device is dropped. Each one is added to the controller
        // and gets its own state stream and, for kforce devices, a battery stream.
        deviceCoordinator.newDeviceSubject
                .takeUntil(disposeSubject).onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(device -> {
                            exerciseController.addDevice(device);

                            device.stateSubject
                                    .takeUntil(disposeSubject).onBackpressureBuffer()
                                    .startWith(device.getState())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(bleDeviceState -> {
                                        BluetoothDeviceConnection updatedStatus = BleDeviceState.toBluetoothDeviceConnection(bleDeviceState, getContext());
                                        devicesPresenter.displayStatus(updatedStatus);

                                        // A disconnect mid-game stops the controller's activity
                                        // and shows a toast.
                                        if (updatedStatus.getStatus() == BluetoothDeviceConnection.Status.DISCONNECTED) {
                                            exerciseController.stopActivity();
                                            displayMessage(R.string.device_disconnected);
                                        }
                                    }, Throwable::printStackTrace);

                            if (device instanceof AKforceDevice) {
                                AKforceDevice kforceDevice = (AKforceDevice) device;
                                kforceDevice.batterySubject
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .takeUntil(disposeSubject).onBackpressureLatest()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(battery -> devicesPresenter.displayBattery(true, battery), e -> Log.e(TAG, "battery subject", e));
                            }
                        }
                        , Throwable::printStackTrace);

        // Shows "searching" before any device is requested, so the toolbar has a status until the
        // first state arrives.
        BluetoothDeviceConnection searching = new BluetoothDeviceConnection()
                .setStatus(BluetoothDeviceConnection.Status.SEARCHING)
                .setMessage(getContext().getString(R.string.device_searching));
        devicesPresenter.displayStatus(searching);

        // HORIZONTAL asks for the single device type that matches the template; VERTICAL asks for
        // the left and right plates.
        if (exerciseTemplate.getOrientationType().equals(OrientationType.HORIZONTAL)) {
            deviceCoordinator.prepareDevices(Collections.singletonList(getBtDeviceType()));
        } else if (exerciseTemplate.getOrientationType().equals(OrientationType.VERTICAL)) {
            deviceCoordinator.prepareDevices(Arrays.asList(BluetoothDeviceType.PLATES_LEFT, BluetoothDeviceType.PLATES_RIGHT));
        }

        // The toolbar's settings action opens calibration in the parent container.
        devicesPresenter.getSettingsSubject()
                .takeUntil(disposeSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> getFragment()
                        .pushFragmentToParent(CalibrationFragment.newInstance()));
    }

    /**
     * onBackpressureLatest keeps only the newest reading, so the player sprite follows the latest
     * position instead of replaying a backlog. The cast matches the controller type created just
     * above.
     */
    private void initExerciseController() {
        if (exerciseTemplate.getOrientationType().equals(OrientationType.HORIZONTAL)) {
            exerciseController = new SingleKinesthesiaExerciseController();
            ((SingleKinesthesiaExerciseController)exerciseController).getInputSubject()
                    .takeUntil(disposeSubject).onBackpressureLatest()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pos -> kinesthesiaGameManager.updatePlayerPositionTarget((float) pos), e -> Log.e(TAG, "force", e) );
        } else if (exerciseTemplate.getOrientationType().equals(OrientationType.VERTICAL)) {
            exerciseController = new DualKinesthesiaExerciseController();
            ((DualKinesthesiaExerciseController)exerciseController).getDistributionSubject()
                    .takeUntil(disposeSubject).onBackpressureLatest()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(distribution -> kinesthesiaGameManager.updatePlayerPositionTarget((Distribution)distribution), e -> Log.e(TAG, "distribution", e) );
        }

        // Any value emitted by activityEnded ends the game. The value itself is ignored.
        exerciseController.flowController.activityEnded
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((integer) -> finishGame(), e -> Log.e(TAG, "error:: ", e));
    }

    /**
     * Stops the game first, so play halts even when the fragment is detached. In that case no
     * dialog is shown.
     */
    private void finishGame() {
        kinesthesiaGameManager.stop();


        if (getContext() == null) {
            return;
        }
        // Not cancelable: the player must press OK, which calls resetGame.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.game_kinesthesia_dialogTitle)
                .setMessage(getEndGameMessage())
                .setCancelable(false)
                .setPositiveButton(R.string.game_kinesthesia_dialogOkButton,
                        (dialogInterface, i) -> resetGame())
                .show();

    }

    private String getEndGameMessage() {
        return getContext().getString(R.string.game_kinesthesia_score,
                getScorePercentage());
    }

    /**
     * Uses integer division. With score 7 and missed 3, it gives 7*100/10 = "70%". With 2 of 3 it
     * gives 200/3 = "66%". With no targets at all it gives "-", which avoids dividing by zero.
     */
    private String getScorePercentage() {
        int total = kinesthesiaGameManager.getScore() + kinesthesiaGameManager.getMissed();
        return total > 0 ? kinesthesiaGameManager.getScore() * 100 / total + "%" : "-";
    }

    /**
     * Only restores what startActivity hid: the config panel and the start button.
     */
    private void resetGame() {
        getViewDataBinding().kinesthesiaConfig.getRoot().setVisibility(View.VISIBLE);
        exerciseControlsPresenter.togglePrimaryActionVisibility(true);

    }

    /**
     * For kforce devices, the force ceiling comes from population normatives for the current user.
     * For other devices it is the template default.
     */
    private void initGameConfig() {
        float max = DeviceType.isKforceDevice(exerciseTemplate.getCompatibleDevice()) ?
                new Normatives().maxForceForPopulation(exerciseTemplate, UserHelper.instance().getUser()) :
                exerciseTemplate.getDefaultMax();

        // The panel lists localized titles. startActivity maps the chosen title back to a pattern
        // with KinesthesiaPattern.byTitle.
        List<String> kinesthesiaPatterns = new ArrayList<>();
        for (KinesthesiaPattern p : KinesthesiaPattern.values()) {
            kinesthesiaPatterns.add(getContext().getString(p.title));
        }
        String selectedPattern = getContext().getString(KinesthesiaPattern.SINE_SPRING.title);
        // The default distribution endpoints are all load on left/top (100/0) and all load on
        // right/bottom (0/100).
        Distribution leftStart = new Distribution();
        leftStart.setLeftTopLoad(100f);
        leftStart.setRightBottomLoad(0f);
        Distribution rightStart = new Distribution();
        rightStart.setLeftTopLoad(0f);
        rightStart.setRightBottomLoad(100f);

        KinesthesiaGameConfigPresenter presenter = new KinesthesiaGameConfigPresenter(getViewDataBinding().kinesthesiaConfig, max, R.string.exercise_force_format_kg, kinesthesiaPatterns, selectedPattern, leftStart, rightStart);

        // Each click opens a new picker limited to 1 to 120 and preset to the current target
        // force. The picked number is written back into targetForce.
        presenter.onTargetForceClick.subscribe(aVoid -> {
            DecimalPickerPresenter dpp = new DecimalPickerPresenter();
            dpp.numberPicked.subscribe(presenter.targetForce::set);
            dpp.displayPicker(new Range<>(1f,120f), presenter.targetForce.get(), getContext());
        }, e -> Log.e(TAG, "initGameConfig: target force click", e));

        // A single-device game has no left/right split, so the distribution controls are hidden.
        if (exerciseTemplate.getOrientationType().equals(OrientationType.HORIZONTAL)) {
            presenter.setDistributionVisibility(false);
        }

        // Converts percentages to fractions. For example, right/bottom loads of 20 and 80 give
        // Range(0.2, 0.8), the same as the VERTICAL default.
        presenter.getDistributionRangeSubject().subscribe((Pair<Distribution, Distribution> p) ->
                kinesthesiaGameManager.configTargetTrajectory(
                        new Range<>(p.first.getRightBottomLoad()/100.0f, p.second.getRightBottomLoad()/100.0f)));

        // startActivity reads the settings back through getViewModel, so this binding is how the
        // chosen config reaches the game.
        getViewDataBinding().kinesthesiaConfig.setViewModel(presenter);

        exerciseControlsPresenter.init(getViewDataBinding().fkgGameControls);
        exerciseControlsPresenter.setupPrimaryButton(getContext().getString(R.string.exercise_actions_start), ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));
        exerciseControlsPresenter.displayPrimaryActionOnly();
        exerciseControlsPresenter.primaryActionClick.subscribe(aVoid -> startActivity());
    }


    /**
     * The checks run in order, and only the first failing one shows its message. A BUBBLE template
     * in VERTICAL orientation is always refused.
     */
    public void startActivity() {
        boolean isReady = true;
        if (exerciseTemplate.getCompatibleDevice().equals(DeviceType.BUBBLE) &&
                exerciseTemplate.getOrientationType() == OrientationType.VERTICAL) {
            displayMessage(R.string.device_warn_not_all_devices_ready);
            isReady = false;
        }
        else if (!exerciseController.areAllDevicesPresent()) {
            displayMessage(R.string.device_warn_device_not_connected);
            isReady = false;
        } else if (!exerciseController.areAllDevicesReady()) {
            displayMessage(R.string.device_warn_device_not_ready);
            isReady = false;
        }
        if (!isReady) {
            return;
        }

        // INVISIBLE hides the panel without removing its space from the layout.
        getViewDataBinding().kinesthesiaConfig.getRoot().setVisibility(View.INVISIBLE);
        exerciseControlsPresenter.togglePrimaryActionVisibility(false);

        KinesthesiaGameConfigPresenter kgcp = getViewDataBinding().kinesthesiaConfig.getViewModel();
        kinesthesiaGameManager.setTargetPattern(KinesthesiaPattern.byTitle(kgcp.getSelectedPattern(), getContext()));
        // Patterns not listed here keep whatever theme the manager already has.
        switch (kinesthesiaGameManager.getTargetPattern()) {
            case RANDOM_BOWLING:
                kinesthesiaGameManager.setTheme(themes.get("Bowling"));
                break;
            case SINE_SPRING:
                kinesthesiaGameManager.setTheme(themes.get("Spring"));
                break;
            case SQUARE_GARDENING:
                kinesthesiaGameManager.setTheme(themes.get("Gardening"));
                break;
            default:
                break;
        }
        kinesthesiaGameManager.setMaxForce(kgcp.targetForce.get());
        kinesthesiaGameManager.start();

        // A new config is built on each start, so later changes in the panel apply to the next
        // round.
        KinesthesiaConfig config = new KinesthesiaConfig();
        config.config = new ExerciseConfig();
        config.config.duration = kgcp.getDuration();
        config.playForever = kgcp.getPlayForever().get();
        // Sets the config before beginActivity so that the controller runs with this round's
        // duration and playForever flag.
        if (exerciseController instanceof SingleKinesthesiaExerciseController) {
            ((SingleKinesthesiaExerciseController)exerciseController).setKinesthesiaConfig(config);
        } else if (exerciseController instanceof DualKinesthesiaExerciseController) {
            ((DualKinesthesiaExerciseController)exerciseController).setKinesthesiaConfig(config);
        }
        exerciseController.beginActivity();

        // The game view's progress uses the same duration as the controller. It is indeterminate
        // when the round plays forever.
        kinesthesiaGameManager.getGameView().setTotalRunTime(config.config.duration);
        kinesthesiaGameManager.getGameView().setIndeterminate(config.playForever);
    }

    /**
     * Returns null for compatible devices that have no case here. That null is then passed on to
     * prepareDevices.
     */
    private BluetoothDeviceType getBtDeviceType() {
        switch (exerciseTemplate.getCompatibleDevice()) {
            case GRIP:
                return BluetoothDeviceType.KFORCE_GRIP;
            case MUSCLE_TESTER:
                return BluetoothDeviceType.MUSCLE_CONTROLLER;
            case BUBBLE:
                return BluetoothDeviceType.BUBBLE;
            case SENS:
                return BluetoothDeviceType.SENS;
            default:
                return null;
        }
    }


    public void setDevicesPresenter(DevicesToolbarPresenter devicesPresenter) {
        this.devicesPresenter = devicesPresenter;
    }

    /**
     * Must precede initializeUI. It takes the protocol's current exercise and derives its
     * configuration and template from it.
     */
    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
        this.exercise = protocol.getCurrentExercise();
        this.exerciseConfig = exercise.getConfiguration();
        this.exerciseTemplate = exercise.getExerciseTemplate();
        this.isConfigurable = exerciseTemplate.isConfigurable;
    }

    /**
     * Themes are built here, once, rather than in initializeUI.
     */
    public KinesthesiaGamePresenter(BaseActivity activity, KinesthesiaGameFragment fragment) {
        super(activity, fragment);
        initThemes();
    }

    @Override
    public void initializeUI() {
        // The controller must exist before initDevice, and the binding views are needed by the
        // config and game manager steps.
        initExerciseController();
        initDevice();

        initGameConfig();
        initGameManager();
    }

    public void forceStop() {

    }

    /**
     * Single mode: a missing device is requested again; a READY device is dropped only after the
     * user confirms; any other state is dropped at once.
     */
    public void restartBluetooth() {
        if (exerciseController instanceof SingleKinesthesiaExerciseController) {
            ABleDevice device = ((SingleKinesthesiaExerciseController)exerciseController).getDevice();
            if (device == null) {
                getFragment().getDeviceCoordinator().prepareDevices(Collections.singletonList(getBtDeviceType()));
            } else if (device.is(BleDeviceState.READY)) {
                // Ask before dropping a device that is already connected and ready
                getFragment().getDialogUtils()
                        .getQuestionDialog(R.string.dialog_title_warning, R.string.dialog_device_warning_alreadyConnected)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(answer -> {
                            if (answer) {
                                device.invalidate();
                            }
                        }, e -> Log.w(TAG, "question dialog", e) );
            } else {
                device.invalidate();
            }
        } else if (exerciseController instanceof DualKinesthesiaExerciseController) {
            DualKinesthesiaExerciseController dualController = (DualKinesthesiaExerciseController) exerciseController;
            ABleDevice leftDevice = dualController.getLeftDevice();
            ABleDevice rightDevice = dualController.getRightDevice();

            // Dual mode requests a missing left plate first. The right plate is requested only
            // once the left is present. When both are present, the user is always asked before
            // both are dropped, whatever their state.
            if (leftDevice == null) {
                getFragment().getDeviceCoordinator().prepareDevices(Collections.singletonList(BluetoothDeviceType.PLATES_LEFT));
            } else if (rightDevice == null) {
                getFragment().getDeviceCoordinator().prepareDevices(Collections.singletonList(BluetoothDeviceType.PLATES_RIGHT));
            } else {
                getFragment().getDialogUtils()
                        .getQuestionDialog(R.string.dialog_title_warning, R.string.dialog_device_warning_alreadyConnected)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(answer -> {
                            if (answer) {
                                leftDevice.invalidate();
                                rightDevice.invalidate();
                            }
                        }, e -> Log.w(TAG, "question dialog", e) );
            }
        }
    }

    /**
     * Toasts are skipped when the presenter has no context, for example after the fragment
     * detaches.
     */
    private void displayMessage(String message) {
        Context context = getContext();
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private void displayMessage(@StringRes int message) {
        Context context = getContext();
        if (context != null) displayMessage(context.getString(message));
    }

    /**
     * Uses exerciseController, so it expects initializeUI to have run. The subscriptions end
     * before the controller and the game are shut down.
     */
    public void dispose() {
        disposeSubject.onNext(null);
        exerciseController.dispose();
        kinesthesiaGameManager.stop();
    }
}
