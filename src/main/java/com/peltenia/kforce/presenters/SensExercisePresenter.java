/*
 * Runs the screen for a sensor-driven exercise: a configuration view whose start button launches
 * the exercise, then an exercise view with a position gauge and indicators. init wires the devices
 * toolbar, the exercise controller's streams, the config view model and the exercise view model,
 * then shows the configuration view. The controller's percentage, repetition and state streams are
 * moved onto the UI thread with runOnUiThread. The current-angle stream drops values under
 * backpressure and is observed on the main thread. setDevicesPresenter must be called before init,
 * since initDevice uses it.
 */
package com.peltenia.kforce.presenters;

import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentSensExerciseBinding;
import com.peltenia.kforce.fragments.SensExerciseFragment;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.SensExerciseConfig;
import com.peltenia.kforce.models.SensExerciseMovementDisplayType;
import com.peltenia.kforce.services.exercises.sens.SensExerciseController;
import com.peltenia.kforce.services.exercises.sens.SensExerciseState;
import com.peltenia.kforce.views.viewmodels.SensExerciseConfigViewModel;
import com.peltenia.kforce.views.viewmodels.SensExerciseViewModel;
import com.mbientlab.metawear.data.EulerAngles;
import com.sccomponents.gauges.ScArcGauge;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SensExercisePresenter extends BasePresenter<SensExerciseFragment, FragmentSensExerciseBinding> {

    private static final String TAG = SensExercisePresenter.class.getSimpleName();

    public SensExercisePresenter(BaseActivity activity, SensExerciseFragment fragment) {
        super(activity, fragment);
    }

    private DevicesToolbarPresenter devicesPresenter;
    private SensExerciseController exerciseController = new SensExerciseController();

    /**
     * The controller is wired before the view models are bound, and the configuration view is
     * shown last.
     */
    public void init(final ExerciseTemplate exerciseTemplate, final PublishSubject<EulerAngles> anglesObservable) {
        initDevice();
        initExerciseController(exerciseTemplate, anglesObservable);
        initConfig();
        initExercise();
        getFragment().switchView(SensExerciseFragment.ViewType.Configuration);
    }

    private void initDevice() {
        // Hides the toolbar's progress and battery display for this screen.
        devicesPresenter.displaProgress(false);
        devicesPresenter.displayBattery(false, null);
    }

    private void initConfig() {
        SensExerciseConfigViewModel configViewModel = new SensExerciseConfigViewModel(7);
        getViewDataBinding().seConfig.setExerciseConfigViewModel(configViewModel);
        // Each start button click copies the configuration into the controller and starts the
        // exercise.
        RxView.clicks(getViewDataBinding().seConfig.secStartButton)
                .subscribe(onClick -> startExercise());
    }

    private void initExercise() {
        getViewDataBinding().seExercise.setViewmodel(new SensExerciseViewModel());
    }

    private void initExerciseController(ExerciseTemplate exerciseTemplate, final PublishSubject<EulerAngles> anglesObservable) {
        exerciseController.setExerciseTemplate(exerciseTemplate);
        exerciseController.setAnglesSubject(anglesObservable);
        // The repetition percentage drives the high value of the position gauge.
        exerciseController.getRepetitionPercentageSubject()
                .subscribe(percentage -> {
                    this.getActivity().runOnUiThread(() -> {
                        getViewDataBinding().seExercise.vsePositionGauge.setHighValue(percentage.floatValue());
                    });
                });

        exerciseController.getCompletedRepetitionsSubject()
                .subscribe(integer -> {
                    this.getActivity().runOnUiThread(() -> {
                        getViewDataBinding().seExercise.getViewmodel().repetitionsIndicator.value.set(integer);
                    });
                });

        exerciseController.getExerciseStateSubject()
                .subscribe(
                        state -> this.getActivity().runOnUiThread(() -> onExerciseStateChange(state))
                );
        // Angle updates that the main thread cannot keep up with are discarded rather than queued.
        exerciseController.getCurrentAngleSubject()
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(angle -> {
                            updateCurrentAngle(angle);
                        }
                );

    }

    private void initGauge(SensExerciseConfig config) {
        if (config.getMovementDisplayType().equals(SensExerciseMovementDisplayType.ANGLE)) {

            // Converts the configured start angle into a rotation in the range 0 to 360; a start
            // of 90 gives (−90+360)%360 = 270, and a start of 0 gives 0. The gauge is only
            // reshaped when the movement display type is ANGLE.
            float rotation = (-config.getAngle().getStart() + 360) % 360;
            float sweep = config.getAngle().sweepAngle();
            ScArcGauge scArcGauge = getViewDataBinding().seExercise.vsePositionGauge;
            scArcGauge.setAngleStart(rotation);
            scArcGauge.setAngleSweep(sweep);

        }
    }

    /**
     * Order matters: the config is filled from the view model, the exercise view and indicators
     * are reset, and the gauge is shaped before the controller starts emitting.
     */
    private void startExercise() {
        SensExerciseConfigViewModel configViewModel = getViewDataBinding().seConfig.getExerciseConfigViewModel();
        exerciseController.getConfig().setRepetitions(configViewModel.getRepetitions());
        exerciseController.getConfig().adjustAngleSweep(configViewModel.getAndle());
        getFragment().switchView(SensExerciseFragment.ViewType.Exercise);
        // The suffix shows the target repetition count, and the value restarts at 0.
        getViewDataBinding().seExercise.getViewmodel().repetitionsIndicator.suffixValue.set(exerciseController.getConfig().getRepetitions());
        getViewDataBinding().seExercise.getViewmodel().repetitionsIndicator.value.set(0f);
        initGauge(exerciseController.getConfig());
        exerciseController.start();
    }

    private void onExerciseStateChange(SensExerciseState state) {
        switch (state) {

            // On completion the current-angle indicator is reset to 0; all other states leave the
            // view unchanged.
            case COMPLETED:
                getViewDataBinding().seExercise.getViewmodel().currentAngleIndicator.value.set(0f);
                break;

            default:
                break;
        }
    }

    public void setDevicesPresenter(DevicesToolbarPresenter devicesPresenter) {
        this.devicesPresenter = devicesPresenter;
    }

    public DevicesToolbarPresenter getDevicesPresenter() {
        return devicesPresenter;
    }

    private void updateCurrentAngle(final Float angle) {
        getViewDataBinding()
                .seExercise
                .getViewmodel()
                .currentAngleIndicator
                .value
                .set(angle);
    }
}
