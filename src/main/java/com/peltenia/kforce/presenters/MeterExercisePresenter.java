/*
 * Runs one meter-style exercise screen by linking a Bluetooth measuring device, a flow controller
 * that turns readings into repetitions and sets, and several sub-presenters for the controls, live
 * graph, repetition table, summary charts and overlay messages. setProtocol and
 * setDevicesPresenter must both be called before initializeUI, because the init steps read the
 * exercise, config, template and valueInfo and call devicesPresenter straight away. Streams from
 * the flow-controller wrapper are observed on the main thread and push live values, rep starts and
 * ends, set changes and the exercise end into the views. Button clicks feed back into the wrapper
 * to start, skip to the next set or stop. dispose stops the reps and fires disposeSubject, which
 * ends every subscription chained with takeUntil on it.
 */
package com.peltenia.kforce.presenters;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.common.collect.Iterables;
import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.BluetoothDeviceConnection;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.bluetooth.mbient.SensDevice;
import com.peltenia.kforce.databinding.FragmentMeterExerciseBinding;
import com.peltenia.kforce.databinding.ViewMeterExerciseBinding;
import com.peltenia.kforce.fragments.ActivityViewType;
import com.peltenia.kforce.fragments.CalibrationFragment;
import com.peltenia.kforce.fragments.ExerciseFragmentFactory;
import com.peltenia.kforce.fragments.ExerciseInstructionsDialogFragment;
import com.peltenia.kforce.fragments.MeterExerciseFragment;
import com.peltenia.kforce.fragments.ParticipantHistoryFragment;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseSet;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.models.values.AValue;
import com.peltenia.kforce.models.values.DegreesValue;
import com.peltenia.kforce.models.values.KgValue;
import com.peltenia.kforce.models.values.UnitType;
import com.peltenia.kforce.reports.ReportCreationException;
import com.peltenia.kforce.reports.ReportCreator;
import com.peltenia.kforce.services.CsvExporter;
import com.peltenia.kforce.services.dataFlow.AFlowController;
import com.peltenia.kforce.services.dataFlow.AngleEvaluationFlowController;
import com.peltenia.kforce.services.dataFlow.ExerciseFlowController;
import com.peltenia.kforce.services.dataFlow.FlowControllerFactory;
import com.peltenia.kforce.services.dataFlow.ForceEvaluationFlowController;
import com.peltenia.kforce.services.dataFlow.MeterFlowControllerWrapper;
import com.peltenia.kforce.services.sound.SoundEffects;
import com.peltenia.kforce.services.sound.SoundType;
import com.peltenia.kforce.views.viewmodels.ExerciseConfigViewModel;
import com.peltenia.kforce.views.viewmodels.MeterExerciseSetViewmodel;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class MeterExercisePresenter extends BasePresenter<MeterExerciseFragment, FragmentMeterExerciseBinding> {
    private static final String TAG = "MeterExercisePresenter";
    /**
     * Emits once, in dispose. Only the chains that use takeUntil(disposeSubject) end then: the
     * data stream, the scanning and new-device streams, and the device state and battery streams.
     * Button clicks and the other flow-controller subscriptions are not tied to it.
     */
    private final PublishSubject<Void> disposeSubject = PublishSubject.create();
    private final ExerciseControlsPresenter exerciseControlsPresenter;
    private final OverflowSignallingPresenter overflowSignallingPresenter;
    /**
     * Holds per-repetition chart data indexed from 0, taken as ordinal minus 1. The summary
     * charts, the graph dialogs and the PDF report all read their data back from here by that
     * index.
     */
    private MeterGraphPresenter meterGraphPresenter = new MeterGraphPresenter();
    private RepetitionSummaryDatatablePresenter repetitionSummaryDatatablePresenter = new RepetitionSummaryDatatablePresenter();
    private RepetitionSummaryGraphPresenter repetitionSummaryGraphPresenter = new RepetitionSummaryGraphPresenter();
    /**
     * Set in setProtocol: DegreesValue for SENS templates and KgValue otherwise. Its format is
     * passed to the controls, the max indicator and the summary table.
     */
    private AValue valueInfo;
    private DevicesToolbarPresenter devicesPresenter;
    private ExerciseConfig exerciseConfig;
    private ExerciseTemplate exerciseTemplate;
    private Excercise exercise;
    private final SoundEffects soundEffects;
    private Protocol protocol;
    /**
     * Copied from the template in setProtocol. When true, initializeUI opens the configuration
     * view and waits for the start button, and a device reaching READY does not start the exercise
     * on its own.
     */
    private boolean isConfigurable;
    /**
     * Receives either a force or an angle controller from initExerciseController. Exercise state,
     * the current set index, rep counts and the device are all read through it.
     */
    private final MeterFlowControllerWrapper flowControllerWrapper;

    // pauses the angle flow once at the first set change until the user starts it again
    private boolean angleMagicSwitch;

    public MeterExercisePresenter(BaseActivity baseActivity, MeterExerciseFragment fragment) {
        super(baseActivity, fragment);
        exerciseControlsPresenter = new ExerciseControlsPresenter();
        overflowSignallingPresenter = new OverflowSignallingPresenter();
        soundEffects = new SoundEffects(baseActivity);
        flowControllerWrapper = new MeterFlowControllerWrapper();
        // Starts true so that the first move to a set index above 0 pauses the angle flow, as done
        // in onSetChanged.
        angleMagicSwitch = true;
    }

    @Override
    public void initializeUI() {
        initDevice();
        initExerciseController();
        initExerciseControlls();
        initExerciseConfig();
        initOverflowMessages();
        initExercise();
        // Configurable exercises show only the start button, so sets can be edited before anything
        // runs.
        if (isConfigurable) {
            getFragment().switchView(ActivityViewType.CONFIGURATION);
            exerciseControlsPresenter.displayPrimaryActionOnly();
        } else {
            getFragment().switchView(ActivityViewType.WORKOUT);
            exerciseControlsPresenter.displayAll();
            // Prepares set 0's target and secondary button before starting. If the device is not
            // READY yet, startExercise only shows a warning, and bindDevice calls it again once
            // the device reports READY.
            onSetChanged(0);
            exerciseControlsPresenter.toggleSecondaryActionVisibility(false);
            startExercise();
        }
    }

    private void initExerciseControlls() {
        // Wires every control button. Primary starts the exercise; the post-exercise buttons open
        // history or export; the next-exercise button replaces this fragment with the fragment for
        // the protocol's next exercise.
        Context c = getContext();
        exerciseControlsPresenter.init(getViewDataBinding().meControls);
        exerciseControlsPresenter.setValueInfo(valueInfo);
        exerciseControlsPresenter.setupPrimaryButton(c.getString(R.string.exercise_actions_start), ContextCompat.getDrawable(c, R.drawable.ic_play_arrow_black_24dp));
        exerciseControlsPresenter.primaryActionClick.subscribe(aVoid -> startExercise(),
                e -> Log.e(TAG, "primaryActionClick", e));

        exerciseControlsPresenter.setupPostExercisePrimaryButton(c.getString(R.string.exercise_meter_finished_statistics),
                ContextCompat.getDrawable(c, R.drawable.ic_trending_up_black_24dp));
        exerciseControlsPresenter.togglePostExercisePrimaryActionVisibility(false);
        // Replaces this fragment with the participant history for the template of the exercise
        // held by the wrapper.
        exerciseControlsPresenter.postExercisePrimaryButtonClick.subscribe(aVoid -> {
            getFragment().popFragmentFromParent();
            getFragment().pushFragmentToParent(ParticipantHistoryFragment.newInstance(flowControllerWrapper.getExercise().getExerciseTemplate()));
        }, e -> Log.e(TAG, "postExercisePrimaryButtonClick", e));
        /* post exercise secondary action exports a pdf report, or asks for the export type in research mode. */
        exerciseControlsPresenter.togglePostExerciseSecondaryActionVisibility(false);
        // Outside research mode the secondary post-exercise action goes straight to the PDF
        // report. In research mode it opens a chooser between PDF and CSV instead.
        if (!getFragment().isResearchMode()) {
            exerciseControlsPresenter.setupPostExerciseSecondaryButton(c.getString(R.string.exercise_meter_finished_exportReport),
                    ContextCompat.getDrawable(c, R.drawable.ic_poll_black_24dp));
            exerciseControlsPresenter.postExerciseSecondaryButtonClick.subscribe(aVoid -> createPdfReport(),
                    e -> Log.e(TAG, "postExerciseSecondaryButtonClick", e));
        } else {
            exerciseControlsPresenter.setupPostExerciseSecondaryButton(c.getString(R.string.exercise_meter_finished_exportGeneric),
                    ContextCompat.getDrawable(c, R.drawable.ic_poll_black_24dp));
            exerciseControlsPresenter.postExerciseSecondaryButtonClick.subscribe(aVoid -> displayExportTypeDialog(),
                    e -> Log.e(TAG, "postExerciseSecondaryButtonClick", e));
        }
        exerciseControlsPresenter.nextExerciseButton.subscribe(aVoid -> {
            getFragment().popFragmentFromParent();
            // The factory receives the protocol and the class of the fragment's database object,
            // and builds the fragment from them.
            getFragment().pushFragmentToParent(ExerciseFragmentFactory.createExerciseFragment(protocol, getFragment().getDb().getClass()));
        }, e -> Log.e(TAG, "nextExerciseButton", e));
    }

    private void initExerciseConfig() {
        // Uses the same SENS rule as setProtocol, so the configuration shows degrees for SENS
        // templates and kilograms for every other device.
        UnitType unitType = exerciseTemplate.getCompatibleDevice().equals(DeviceType.SENS) ? UnitType.DEGREES : UnitType.KG;
        getViewDataBinding().meConfig.setExerciseConfigViewModel(new ExerciseConfigViewModel(exerciseConfig, unitType));
        // The sets list shows the set view models built by the configuration view model from
        // exerciseConfig.
        getFragment().getSetsAdapter().setItems((getViewDataBinding().meConfig.getExerciseConfigViewModel().getSetsViewModels()));
    }

    private void initExercise() {
        // Creates the workout view model whose indicators the flow-controller subscriptions later
        // update. Its max indicator uses the unit format from valueInfo.
        MeterExerciseSetViewmodel viewmodel = new MeterExerciseSetViewmodel();
        viewmodel.maxIndicator.valueFormat.set(valueInfo.format);
        getViewDataBinding().meExercise.setViewmodel(viewmodel);

        exerciseControlsPresenter.secondaryButtonClick.subscribe(aVoid -> {
            // Skips to the next set unless the current set is the last one, in which case it stops
            // the reps and finishes. For example, with 2 sets, index 0 gives 0 < 1, so it skips;
            // index 1 stops.
            if (flowControllerWrapper.getCurrentSetIndex() < flowControllerWrapper.getExerciseConfig().getSets().size() - 1) {
                flowControllerWrapper.skipToNextSet();
            } else {
                flowControllerWrapper.stopReps();
                onExerciseFinished();
            }
        }, e -> Log.e(TAG, "secondaryButtonClick", e));

        meterGraphPresenter.setChart(getViewDataBinding().meExercise.meterChart);
        meterGraphPresenter.getChartClickSubject().subscribe(aVoid -> {
                    // Guava's Iterables.getLast throws on an empty list, so a tap before any rep
                    // exists does nothing. Otherwise the dialog shows the chart of the last rep,
                    // at index ordinal minus 1.
                    if (exercise.getReps().isEmpty()) {
                        return;
                    }
                    displayGraphInDialog(meterGraphPresenter.getChartData(Iterables.getLast(exercise.getReps()).getOrdinal() - 1));
                },
                e -> Log.e(TAG, "dialog from graph. Cannot show", e));

        repetitionSummaryDatatablePresenter.setAdapter(getFragment().getRepetitionSummaryAdapter());
        repetitionSummaryDatatablePresenter.setDatatable(getViewDataBinding().meExercise.mxRepetitionSummary);
        repetitionSummaryDatatablePresenter.setValueFormatInfo(valueInfo);
        repetitionSummaryGraphPresenter.setChartsAdapter(getFragment().getChartsAdapter());
        repetitionSummaryGraphPresenter.setContainer(getViewDataBinding().meExercise.mxRepetitionSummaryGraphs);
        // Lays out the summary charts with a column count of 3.
        repetitionSummaryGraphPresenter.setColumns(3);
        // The key from a selected summary chart is used directly as the repetition index into
        // meterGraphPresenter.
        repetitionSummaryGraphPresenter.getChartSelectedSubject().subscribe(
                key -> displayGraphInDialog(meterGraphPresenter.getChartData(key)),
                e -> Log.e(TAG, "dialog from summary graph. Cannot show", e)
        );
    }

    /**
     * Creates the flow controller matching the exercise template and hands it to the wrapper.
     */
    private void initExerciseController() {
        // Any controller that is not a ForceEvaluationFlowController is cast to the angle type.
        // Only one of the two wrapper setters is called here, and later code tells force and angle
        // exercises apart by which getter is non-null.
        AFlowController flowController = FlowControllerFactory.create(exerciseTemplate);
        if (flowController instanceof ForceEvaluationFlowController) {
            flowControllerWrapper.setForceFlowController((ForceEvaluationFlowController) flowController);
        } else {
            flowControllerWrapper.setAngleFlowController((AngleEvaluationFlowController) flowController);
        }
        initFlowController();
    }

    private void initFlowController() {
        // The wrapper must be initialized with the context, device coordinator and database before
        // its subjects are subscribed below.
        flowControllerWrapper.init(getContext(), getFragment().getDeviceCoordinator(), getFragment().getDb());
        // throttleLast keeps only the latest sample in each 16 ms window, which allows about 62 UI
        // updates per second. onBackpressureDrop discards samples while the main thread is behind,
        // and takeUntil ends the stream on dispose.
        flowControllerWrapper.getDataSubject()
                .takeUntil(disposeSubject)
                .throttleLast(16, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // Each emission pairs the current rep, in first, with the measured value as a
                    // Double, in second.
                    float value = ((Double) pair.second).floatValue();
                    ExcerciseRep repetition = (ExcerciseRep) pair.first;

                    getViewDataBinding().meExercise.mxMeter.setValue(value);
                    // True for LEFT; it chooses which side's line of the rep's graph receives the
                    // point.
                    boolean side = flowControllerWrapper.currentSet().getSide().equals(BodyPartSide.LEFT);

                    // The graph index is ordinal minus 1, so rep 1 draws into chart 0.
                    meterGraphPresenter.appendData(repetition.getOrdinal() - 1, value, side);

                    float successRate = flowControllerWrapper.getExercise().getRepSuccessRate(repetition);
                    // Rates above 97 are shown as a full 100. For example, 98.4 becomes 100, while
                    // 97 itself stays 97.
                    if (successRate > 97) {
                        successRate = 100;
                    }
                    getViewDataBinding().meExercise.getViewmodel().successIndicator.value.set(successRate);
                    getViewDataBinding().meExercise.getViewmodel().maxIndicator.value.set((float) repetition.getMaxValue());
                }, e -> Log.w(TAG, "flowController forceSubject", e));

        flowControllerWrapper.getIntervalSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // The first value of the pair is in milliseconds and is shown in seconds, so
                    // 2500 becomes 2.5. Updates are skipped while PAUSED, which freezes the
                    // displayed interval.
                    if (!((ExerciseFlowController.ExerciseState) pair.second).equals(ExerciseFlowController.ExerciseState.PAUSED)) {
                        getViewDataBinding().meExercise.getViewmodel().setRunningInterval(((Long) pair.first / 1000f));
                    }
                }, e -> Log.w(TAG, "flowController intervalSubject", e));

        flowControllerWrapper.getRepStartedSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    Excercise excercise = (Excercise) pair.first;
                    ExcerciseRep rep = (ExcerciseRep) pair.second;
                    // Converts the 1-based ordinal to the 0-based chart index, so ordinal 3 clears
                    // chart 2.
                    int index = rep.getOrdinal() - 1;
                    boolean side = flowControllerWrapper.currentSet().getSide().equals(BodyPartSide.LEFT);
                    // clear out data in graphics tools
                    meterGraphPresenter.clear(index, side);
                    // Resets both the data and the state of this rep's chart so a restarted rep
                    // draws from an empty graph.
                    meterGraphPresenter.resetStateOfCurrentGraph(index);
                    getViewDataBinding().meExercise.mxMeter.setValue(0f);
                    // Only the first rep of a set loads that set into the controls and restarts
                    // the progress bar with the configured repetition count and the colour of the
                    // set's side.
                    if (rep.getOrdinal() == 1) {
                        exerciseControlsPresenter.setExerciseSet(flowControllerWrapper.currentSet());
                        exerciseControlsPresenter
                                .getProgressbarPresenter()
                                .start(flowControllerWrapper.getExercise().getConfiguration().getRepetitions(),
                                        flowControllerWrapper.currentSet().getSide().color);
                    }
                    // Clears any overlay, such as the rest message shown when the previous rep
                    // finished.
                    overflowSignallingPresenter.hide();
                }, e -> Log.w(TAG, "flowController repStartedSubject", e));

        flowControllerWrapper.getRepFinishedSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(excercise -> {
                    // Returns the meter needle to zero between reps.
                    getViewDataBinding().meExercise.mxMeter.animateToZero();

                    ExerciseSet currentSet = flowControllerWrapper.currentSet();
                    // A set ends when the reps counted for its side reach the configured count,
                    // and the view then moves to the next set index when another set follows. For
                    // example, with 5 reps per set, the 5th left rep moves from set 0 to set 1.
                    int repetitions = flowControllerWrapper.countRepsBy(currentSet.getSide());
                    // Only when the side's count equals the configured count and a later set
                    // exists does the view jump to the next set; otherwise it only advances the
                    // repetition counter.
                    if (repetitions == flowControllerWrapper.getExerciseConfig().getRepetitions()
                            && flowControllerWrapper.getCurrentSetIndex() < flowControllerWrapper.getExerciseConfig().getSets().size() - 1) {
                        onSetChanged(flowControllerWrapper.getCurrentSetIndex() + 1);
                    } else {
                        exerciseControlsPresenter.setRepetitionIndex(flowControllerWrapper.countRepsBy(currentSet.getSide()));
                    }

                    getViewDataBinding().meExercise.getViewmodel().setRunningInterval(0f);
                    // Resets the countdown to the configured duration for the next rep.
                    getViewDataBinding().meExercise.getViewmodel().timeIndicator.value.set(excercise.getConfiguration().getDuration());

                    // update summary
                    int currentRepetition = flowControllerWrapper.countRepsBy(currentSet.getSide()) - 1;
                    // initialize new line in tables
                    repetitionSummaryDatatablePresenter.updateRepetition(currentRepetition);
                    // create chart data depending current repetition selected
                    repetitionSummaryGraphPresenter.displayForRepetition(
                            currentRepetition, meterGraphPresenter.getChartData(currentRepetition)
                    );

                    // Moves the progress bar to the 1-based count; after the 3rd rep on a side,
                    // currentRepetition is 2 and the bar steps to 3.
                    exerciseControlsPresenter
                            .getProgressbarPresenter()
                            .stepTo(currentRepetition + 1);

                    // When this rep completes the set and another set follows, the progress bar
                    // and set info are switched to the next set straight away. For example, with 5
                    // reps, currentRepetition 4 gives 4 + 1 == 5.
                    if (excercise.getConfiguration().getRepetitions() == currentRepetition + 1
                            && flowControllerWrapper.getCurrentSetIndex() != flowControllerWrapper.getExerciseConfig().getSets().size() - 1) {
                        ExerciseSet newSet = flowControllerWrapper.getExerciseConfig().getSets().get(flowControllerWrapper.getCurrentSetIndex() + 1);
                        exerciseControlsPresenter.getProgressbarPresenter()
                                .start(flowControllerWrapper.getExercise().getConfiguration().getRepetitions(), newSet.getSide().color);
                        exerciseControlsPresenter.setExerciseSet(newSet);
                    }

                    soundEffects.play(SoundType.REPETITION_FINISHED);
                    // The int overload passes -1 as the duration, whereas the String overload
                    // passes 4000.
                    displayBigMessage(R.string.exercise_notification_rest);

                }, e -> Log.w(TAG, "flowController repFinishedSubject", e));

        // Set changes reported by the flow controller use the same view update as the one run
        // locally from the rep-finished handler.
        flowControllerWrapper.getSetChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSetChanged, e -> Log.e(TAG, "setChanged", e));

        // Puts the meter back to zero when a new exercise run begins.
        flowControllerWrapper.getExcerciseStartedSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(exercise -> {
                    getViewDataBinding().meExercise.mxMeter.setValue(0f);
                }, e -> Log.w(TAG, "flowController setChanged", e));

        // Runs the same finish routine as the secondary button uses on the last set.
        flowControllerWrapper.getExerciseFinishedSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(exercise -> {
                    onExerciseFinished();
                }, e -> Log.w(TAG, "flowController exerciseFinished", e));

        // onBackpressureLatest keeps only the newest pending message. Messages are ignored once
        // the fragment has no context, and also while the state is STARTED, so they appear only
        // outside an active rep.
        flowControllerWrapper.getMessageSubject()
                .onBackpressureLatest()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m -> {
                    if (getContext() == null) {
                        return;
                    }
                    if(flowControllerWrapper.getState().equals(ExerciseFlowController.ExerciseState.STARTED)){
                        return;
                    }

                    // Shows the message for 4000 ms.
                    overflowSignallingPresenter.display(m.messageRes, 4000);
                    // Shows the switch-side notice only for angle exercises, and only when the
                    // one-time pause has already fired, the controller is PAUSED_WAITING, there
                    // are at least 2 sets, and no rep exists yet for set 1's side.
                    if (flowControllerWrapper.getAngleFlowController() != null
                            && !angleMagicSwitch
                            && flowControllerWrapper.getAngleFlowController().is(ExerciseFlowController.ExerciseState.PAUSED_WAITING)
                            && exercise.getConfiguration().getSets().size() > 1
                            && flowControllerWrapper.getAngleFlowController().countRepsBy(exercise.getConfiguration().getSets().get(1).getSide()) == 0) {
                        displayBigMessage(R.string.exercise_notification_switchSide);
                    }
                }, e -> Log.w(TAG, "flowController messageSubject", e));
    }

    private void initOverflowMessages() {
        overflowSignallingPresenter.init(getViewDataBinding().meOveflowSignals);
    }

    private void onSetChanged(int setIndex) {
        // Reads the set from exerciseConfig rather than from the wrapper, so setIndex must be a
        // valid index into the configured sets.
        ExerciseSet currentSet = exerciseConfig.getSets().get(setIndex);
        exerciseControlsPresenter.setExerciseSet(currentSet);
        exerciseControlsPresenter.setRepetitionIndex(0);

        /**
         * decide should we continue to next set, or the exercise has finished
         */
        getViewDataBinding().meExercise.mxMeter.setValue(0f);
        getViewDataBinding().meExercise.mxMeter.setTargetForce(currentSet.getTarget());
        // Picks the secondary button text. With 3 sets, index 0 names the side of set 1 and index
        // 1 names the side of set 2, while index 2 shows finish exercise.
        if (exerciseConfig.getSets().size() - 1 > setIndex) {
            exerciseControlsPresenter.setupSecondaryButton(String.format(
                    getContext().getString(R.string.exercise_meter_toolbar_gotToSide),
                    getContext().getString(exerciseConfig.getSets().get(setIndex + 1).getSide().title)),
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_repeat_black_24dp));
        } else {
            exerciseControlsPresenter.setupSecondaryButton(getContext().getString(R.string.exercise_meter_toolbar_finishExercise),
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_skip_next_black_24dp));
        }
        // From the second set on, the summary table is hidden and reset to row 0 for the new side.
        if (setIndex > 0) {
            repetitionSummaryDatatablePresenter.hideData();
            repetitionSummaryDatatablePresenter.updateRepetition(0);
        }
        // For angle exercises, the first move to a set above 0 sets an external pause and turns
        // the primary button back into start. startExercise later sees this pause together with
        // PAUSED_WAITING and resumes. Because the flag then becomes false, this happens at most
        // once per presenter.
        if (flowControllerWrapper.getAngleFlowController() != null) {
            if (setIndex > 0) {
                if (angleMagicSwitch) {
                    angleMagicSwitch = false;
                    flowControllerWrapper.getAngleFlowController().setExternalPause(true);
                    exerciseControlsPresenter.setupPrimaryButton(getContext().getString(R.string.exercise_actions_start),
                            ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_black_24dp));
                }
            }
        }
    }

    private void onExerciseFinished() {
        // With no reps recorded, the fragment is simply closed and no summary is shown.
        if (flowControllerWrapper.getExercise().getReps().size() == 0) {
            getFragment().popFragmentFromParent();
            return;
        }
        int currentRepetition = 0;
        // Takes the maximum ordinal instead of the list size. For example, with ordinals 1 to 5 on
        // one side and 1 to 3 on the other, it fills 5 rows and charts, not 8.
        for (ExcerciseRep repetition : flowControllerWrapper.getExercise().getReps()) {
            currentRepetition = Math.max(currentRepetition, repetition.getOrdinal());
        }
        for (int i = 0; i < currentRepetition; i++) {
            repetitionSummaryDatatablePresenter.updateRepetition(i);
            repetitionSummaryGraphPresenter.displayForRepetition(
                    i, meterGraphPresenter.getChartData(i)
            );
        }
        // Hides the live meter area so that only the summaries stay visible.
        getViewDataBinding().meExercise.mxRealtime.setVisibility(View.GONE);
        // Steps the progress bar to the ordinal of the last stored rep; the empty case has already
        // returned above.
        exerciseControlsPresenter
                .getProgressbarPresenter()
                .stepTo(flowControllerWrapper
                        .getExercise()
                        .getReps()
                        .last()
                        .getOrdinal());
        // Relabels and disables the primary button so a finished exercise cannot be started again.
        exerciseControlsPresenter.setupPrimaryButton(getContext().getString(R.string.exercise_actions_exercisefinished),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_done_black_24dp));
        exerciseControlsPresenter.disablePrimaryAction();
        exerciseControlsPresenter.hideExerciseInfo();
        exerciseControlsPresenter.toggleSecondaryActionVisibility(false);
        // A single-exercise protocol shows the history and export buttons. Otherwise the next
        // exercise is offered with its 1-based position out of the total, or a protocol-finished
        // toast appears when none is left.
        if (protocol.hasSingleExercise()) {
            exerciseControlsPresenter.togglePostExercisePrimaryActionVisibility(true);
            exerciseControlsPresenter.togglePostExerciseSecondaryActionVisibility(true);
        } else {
            if (protocol.hasNextExercise()) {
                exerciseControlsPresenter.displayNextExercise(protocol.title,
                        protocol.peekNextExercise(),
                        protocol.getCurrentExerciseOrdinal() + 1,
                        protocol.totalExercises());
            } else {
                displayWarning(getContext().getString(R.string.protocol_finished));
            }
        }
        soundEffects.play(SoundType.EXERCISE_FINISHED);
    }

    private void initDevice() {
        DeviceCoordinator coordinator = getFragment().getDeviceCoordinator();
        // startWith emits the coordinator's current scanning flag first, so the toolbar shows the
        // present state before the first change. onBackpressureBuffer keeps every emission.
        coordinator.getScanningForDevicesSubject()
                .takeUntil(disposeSubject)
                .onBackpressureBuffer()
                .startWith(coordinator.isScanning())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> devicesPresenter.displaProgress(b),
                        e -> Log.w(TAG, "deviceCoordinator scanning", e)
                );

        coordinator.newDeviceSubject
                .takeUntil(disposeSubject)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(device -> {
                    // Kforce devices are given to the force controller and Sens devices to the
                    // angle controller. Every new device is then bound for its state and battery,
                    // whichever type it is.
                    if (device instanceof AKforceDevice) {
                        flowControllerWrapper.getForceFlowController().setkforceDevice((AKforceDevice) device);
                    } else if (device instanceof SensDevice) {
                        flowControllerWrapper.getAngleFlowController().setSensDevice((SensDevice) device);
                    }
                    bindDevice(device);
                }, e -> Log.w(TAG, "device battery", e));

        // Shows a searching status before preparing, so the toolbar has a state even before any
        // device appears.
        devicesPresenter.displayStatus(new BluetoothDeviceConnection()
                .setStatus(BluetoothDeviceConnection.Status.SEARCHING)
                .setMessage(getContext().getString(R.string.device_searching)));
        // Asks the coordinator for the one device type that matches the template.
        coordinator.prepareDevices(Collections.singletonList(
                getBtDeviceType()
        ));
        // The toolbar's settings action opens the calibration screen.
        devicesPresenter.getSettingsSubject()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> getFragment().pushFragmentToParent(CalibrationFragment.newInstance()),
                        e -> Log.e(TAG, "getSettingsSubject", e));
    }

    private void bindDevice(ABleDevice device) {
        // startWith pushes the device's current state first, so a device that is already READY
        // starts the exercise at once. onBackpressureLatest keeps only the newest state.
        device.stateSubject
                .takeUntil(disposeSubject)
                .onBackpressureLatest()
                .startWith(device.getState())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    BluetoothDeviceConnection connection = BleDeviceState.toBluetoothDeviceConnection(state, getContext());
                    devicesPresenter.displayStatus(connection);
                    // Auto-start applies only to non-configurable exercises. A second READY while
                    // the exercise is running reaches startExercise, which then only shows the
                    // already-started warning.
                    if (state.equals(BleDeviceState.READY) && !isConfigurable) {
                        startExercise();
                    } else if (connection.getStatus() == BluetoothDeviceConnection.Status.DISCONNECTED) {
                        // A disconnect stops the reps only while the wrapper is active, and only
                        // then shows the warning.
                        if (flowControllerWrapper.isActive()) {
                            flowControllerWrapper.stopReps();
                            displayWarning("Device disconnected");
                        }
                    }
                }, e -> Log.w(TAG, "device stateSubject", e));

        // Battery readings are limited to the latest value per second before reaching the toolbar.
        device.batterySubject.
                throttleLast(1, TimeUnit.SECONDS)
                .takeUntil(disposeSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> devicesPresenter.displayBattery(true, b)
                        , e -> Log.e(TAG, "batterySubject", e));
    }

    public void restartBluetooth() {
        // With no device yet, it asks the coordinator to prepare the matching type again.
        ABleDevice device = flowControllerWrapper.getDevice();
        if (device == null) {
            getFragment().getDeviceCoordinator().prepareDevices(Collections.singletonList(
                    getBtDeviceType()
            ));
            return;
        }
        // Only Kforce devices are invalidated here. A READY device is invalidated only after the
        // user confirms in the question dialog.
        if (device instanceof AKforceDevice) {
            if (device.is(BleDeviceState.READY)) {
                getFragment()
                        .getDialogUtils()
                        .getQuestionDialog(R.string.dialog_title_warning,
                                R.string.dialog_device_warning_alreadyConnected)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(yes -> {
                            if (yes) {
                                device.invalidate();
                            }
                        }, e -> Log.w(TAG, "question dialog", e));
            } else {
                device.invalidate();
            }
        }
    }

    private BluetoothDeviceType getBtDeviceType() {
        // Maps the template's device type to the Bluetooth type to scan for; any other type falls
        // back to ANY.
        switch (exerciseTemplate.getCompatibleDevice()) {
            case GRIP:
                return BluetoothDeviceType.KFORCE_GRIP;
            case BUBBLE:
                return BluetoothDeviceType.BUBBLE;
            case MUSCLE_TESTER:
                return BluetoothDeviceType.MUSCLE_CONTROLLER;
            case SENS:
                return BluetoothDeviceType.SENS;
            default:
                return BluetoothDeviceType.ANY;
        }
    }

    public void startExercise() {
        Log.d(TAG, "startExercise: [start]");
        // Start requires a device in READY state; otherwise a warning is shown and nothing
        // changes.
        if (flowControllerWrapper.getDevice() == null || !flowControllerWrapper.getDevice().is(BleDeviceState.READY)) {
            displayWarning(R.string.exercise_config_nodevice_error);
            return;
        }
        if (flowControllerWrapper.getAngleFlowController() != null) {
            AngleEvaluationFlowController angleEvaluationFlowController = flowControllerWrapper.getAngleFlowController();
            // Resuming an externally paused angle flow resets the baseline, clears the pause and
            // marks the button as in progress. It returns before any new exercise is created.
            if (angleEvaluationFlowController.getExternalPause() &&
                    angleEvaluationFlowController.is(ExerciseFlowController.ExerciseState.PAUSED_WAITING)) {
                angleEvaluationFlowController.resetBaseline();
                angleEvaluationFlowController.setExternalPause(false);
                exerciseControlsPresenter.setupPrimaryButton(getContext().getString(R.string.exercise_actions_inProgress),
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_settings_black_24dp));
                return;
            }
        }
        // Only IDLE leads to a new run. STOPPED and FINISHED show the finished warning, and any
        // other state shows already started.
        if (flowControllerWrapper.stateIs(ExerciseFlowController.ExerciseState.IDLE)
                || flowControllerWrapper.stateIs(ExerciseFlowController.ExerciseState.FINISHED)
                || flowControllerWrapper.stateIs(ExerciseFlowController.ExerciseState.STOPPED)) {
            if (flowControllerWrapper.stateIs(ExerciseFlowController.ExerciseState.STOPPED)
                    || flowControllerWrapper.stateIs(ExerciseFlowController.ExerciseState.FINISHED)) {
                displayWarning(R.string.exercise_meter_exercisefinished);
                return;
            }
            // Starts a new exercise on the field exercise from the protocol, then begins counting
            // reps.
            flowControllerWrapper.initNewExercise(exercise);
            flowControllerWrapper.beginReps();
        } else {
            displayWarning(R.string.exercise_actions_alreadyStarted);
            return;
        }

        exerciseControlsPresenter.setupPrimaryButton(getContext().getString(R.string.exercise_actions_inProgress),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_settings_black_24dp));
        exerciseControlsPresenter.setTotalRepetitions(exerciseConfig.getRepetitions());

        MeterExerciseSetViewmodel viewmodel = getViewDataBinding().meExercise.getViewmodel();
        viewmodel.timeIndicator.title.set(R.string.exercise_meter_indicator_timeLeftTitle);
        viewmodel.successIndicator.title.set(R.string.exercise_meter_indicator_successTitle);
        viewmodel.maxIndicator.title.set(R.string.exercise_meter_indicator_maxTitle);

        // Prepares the controls and meter for the wrapper's current set index.
        onSetChanged(flowControllerWrapper.getCurrentSetIndex());

        // Collects each set's target and side title in set order; the live graph and the summary
        // charts are both built from this list.
        ArrayList<android.util.Pair<Float, Integer>> sets = new ArrayList<>();
        for (ExerciseSet set : exerciseConfig.getSets()) {
            sets.add(android.util.Pair.create(set.getTarget(), set.getSide().title));
        }

        // The progress bar starts with the configured repetition count, coloured by the side of
        // the first set.
        exerciseControlsPresenter
                .getProgressbarPresenter()
                .start(exerciseConfig.getRepetitions(),
                        exerciseConfig.getSets().first().getSide().color);
        exerciseControlsPresenter.setExerciseSet(exerciseConfig.getSets().first());

        // The live chart is sized with the configured duration and one entry per set.
        meterGraphPresenter.initChart(exerciseConfig.getDuration(), sets, getContext());

        getViewDataBinding().meExercise.getViewmodel().timeIndicator.value.set(exerciseConfig.getDuration());

        // The table is initialized with the wrapper's exercise, created by initNewExercise above.
        repetitionSummaryDatatablePresenter.init(flowControllerWrapper.getExercise());
        repetitionSummaryGraphPresenter.init(exerciseConfig.getDuration(), sets, getContext());

        // Switches to the workout view here as well, because configurable exercises arrive from
        // the configuration view.
        getFragment().switchView(ActivityViewType.WORKOUT);
        exerciseControlsPresenter.displayAll();
    }

    private void displayBigMessage(String message) {
        // Message text is shown for a fixed 4000 ms; the CSV exporter's status updates use this
        // overload.
        overflowSignallingPresenter.display(message, 4000);
    }

    private void displayBigMessage(@StringRes int messageRes) {
        // Resource messages pass -1 as the duration instead of a fixed time.
        overflowSignallingPresenter.display(messageRes, -1);
    }

    private void displayWarning(String message) {
        Context c = getContext();
        // The context is null once the fragment is detached, and the toast is skipped then.
        if (c != null) {
            Toast.makeText(c, message, Toast.LENGTH_LONG).show();
        }
    }

    private void displayWarning(@StringRes int messageResId) {
        Context c = getContext();
        if (c != null) {
            // Resolves the resource and goes through the String overload with the same context
            // check.
            displayWarning(c.getString(messageResId));
        }
    }

    public void discardExercise() {
        // filter lets only a positive answer through. Cancel does nothing, and a confirmation
        // discards the exercise and leaves the screen.
        getFragment()
                .getDialogUtils()
                .getQuestionDialog(R.string.dialog_exercise_discardTitle,
                        R.string.dialog_exercise_discardDescription,
                        R.string.dialog_exercise_discardPositive,
                        R.string.dialog_button_cancel)
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(Boolean::valueOf)
                .subscribe(yes -> {
                    flowControllerWrapper.discardExercise();
                    getFragment().getBaseActivity().popFragment();
                }, e -> Log.e(TAG, "questionDialog", e));
    }

    public void restartSide() {
        getFragment()
                .getDialogUtils()
                .getQuestionDialog(R.string.dialog_exercise_restartTitle,
                        R.string.dialog_exercise_restartDescription,
                        R.string.dialog_exercise_restartPositive,
                        R.string.dialog_button_cancel)
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(Boolean::valueOf)
                .subscribe(yes -> {

                    // A restart is ignored once the exercise is stopped or finished.
                    if (flowControllerWrapper.stateIs(ExerciseFlowController.ExerciseState.STOPPED)
                            || flowControllerWrapper.stateIs(ExerciseFlowController.ExerciseState.FINISHED)) {
                        return;
                    }
                    // The side to restart is taken from the last recorded rep; nothing happens
                    // when there is no rep.
                    ExcerciseRep repetition = flowControllerWrapper.getExercise().getReps().last();
                    if (repetition == null) {
                        return;
                    }
                    // True when the last rep's side equals the current set's side. When the last
                    // rep belongs to an earlier set, the restart is refused.
                    boolean currentSetIsLeft = Objects.equals(repetition.getBodyPartSide(), flowControllerWrapper.currentSet().getSide());
                    if (!currentSetIsLeft) {
                        return;
                    }
                    // Matches the LEFT flag used by the graph presenter, so only that side's lines
                    // are cleared.
                    boolean restartLeft = Objects.equals(repetition.getBodyPartSide(), BodyPartSide.LEFT);
                    // Clears the side's reps in the wrapper, then resets the counter, countdown,
                    // success and max indicators, graph and meter to their starting values.
                    flowControllerWrapper.resetReps(repetition.getBodyPartSide());
                    exerciseControlsPresenter.setRepetitionIndex(0);

                    ViewMeterExerciseBinding meViews = getViewDataBinding().meExercise;

                    meViews.getViewmodel().timeIndicator.value.set(flowControllerWrapper.getExerciseConfig().getDuration());
                    meViews.getViewmodel().successIndicator.value.set(0f);
                    meViews.getViewmodel().maxIndicator.value.set(0f);

                    meterGraphPresenter.clear(restartLeft);
                    meViews.mxMeter.animateToZero();

                    // The summaries are cleared in full and then rebuilt from the reps still
                    // stored for the other side.
                    repetitionSummaryDatatablePresenter.hideData();
                    repetitionSummaryGraphPresenter.clear();

                    if (!flowControllerWrapper.getExercise().getReps().isEmpty()) {
                        repetitionSummaryDatatablePresenter.updateRepetition(0);
                        // Redraws charts up to the highest remaining ordinal. For example, if the
                        // other side has ordinals 1 to 4, charts 0 to 3 are redrawn.
                        int chartsToRedraw = 0;
                        for (ExcerciseRep r : flowControllerWrapper.getExercise().getReps()) {
                            chartsToRedraw = Math.max(chartsToRedraw, r.getOrdinal());
                        }
                        for (int i = 0; i < chartsToRedraw; i++) {
                            repetitionSummaryGraphPresenter.displayForRepetition(
                                    i, meterGraphPresenter.getChartData(i)
                            );
                        }
                    }
                }, e -> Log.e(TAG, "questionDialog.RestartSide", e));
    }

    public void dispose() {
        // Stops the reps when an angle controller has a device, or when a force controller exists.
        // disposeSubject then ends the takeUntil chains, and the sound effects are released.
        if ((flowControllerWrapper.getAngleFlowController() != null && flowControllerWrapper.getAngleFlowController().getDevice() != null)) {
            flowControllerWrapper.stopReps();
        } else if (flowControllerWrapper.getForceFlowController() != null) {
            flowControllerWrapper.stopReps();
        }
        disposeSubject.onNext(null);
        soundEffects.dispose();
    }

    public void setDevicesPresenter(DevicesToolbarPresenter devicesPresenter) {
        // Must be called before initializeUI, because initDevice uses this presenter right away.
        this.devicesPresenter = devicesPresenter;
    }

    public void displayInstructions() {
        // The current time in milliseconds gives each shown dialog its own fragment tag.
        String tag = String.valueOf(System.currentTimeMillis());
        ExerciseInstructionsDialogFragment.newInstance(exerciseTemplate)
                .show(getFragment().getFragmentManager(), tag);
    }

    private void createPdfReport() {
        // Gathers the chart data for indices 0 up to the highest ordinal minus 1, paired with
        // their index, the same range the summaries use.
        List<android.util.Pair<Integer, LineData>> graphs = new ArrayList<>();
        int chartsToRedraw = 0;
        for (ExcerciseRep r : flowControllerWrapper.getExercise().getReps()) {
            chartsToRedraw = Math.max(chartsToRedraw, r.getOrdinal());
        }
        for (int i = 0; i < chartsToRedraw; i++) {
            graphs.add(android.util.Pair.create(i, meterGraphPresenter.getChartData(i)));
        }
        // A failed report is logged with its cause and shown as a long toast that joins the
        // generic error text with the exception message.
        try {
            File report = new ReportCreator(flowControllerWrapper.getExercise(), getContext())
                    .meterExercise(flowControllerWrapper.getExerciseConfig(), graphs, valueInfo);
            getFragment().openPdfFile(report);
        } catch (ReportCreationException e) {
            Log.e(TAG, "createPdfReport", e.getCause());
            Toast.makeText(getContext(),
                    String.format("%1$s. %2$s",
                            getContext().getString(R.string.report_error_cannotCreate),
                            e.getMessage()),
                    Toast.LENGTH_LONG).show();
        }
    }

    private void displayExportTypeDialog() {
        Context c = getContext();
        new AlertDialog.Builder(c)
                .setTitle(R.string.exercise_meter_finished_exportGeneric)
                .setItems(new CharSequence[]{
                        c.getString(R.string.exercise_meter_finished_exportReport),
                        c.getString(R.string.exercise_meter_finished_exportCsv)
                }, (di, i) -> {
                    // Item 0 is the PDF report and item 1 the CSV export, matching the order of
                    // the items array.
                    if (i == 0) {
                        createPdfReport();
                    } else if (i == 1) {
                        exportForcesInCsv();
                    }
                }).create().show();
    }

    private void exportForcesInCsv() {
        try {
            CsvExporter exporter = new CsvExporter(getContext());
            // Exporter status messages appear as overlay text for 4000 ms.
            exporter.getStatusSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::displayBigMessage);

            // Builds a new Excercise with the fields copied and a new ExerciseConfig built from
            // the original, rather than handing this.exercise to the exporter.
            Excercise exercise = new Excercise();
            exercise.setStartTime(this.exercise.getStartTime());
            exercise.setConfiguration(new ExerciseConfig(this.exercise.getConfiguration()));
            exercise.setExerciseTemplate(this.exercise.getExerciseTemplate());
            exercise.setUser(this.exercise.getUser());

            RealmList<ExcerciseRep> reps = this.exercise.getReps();
            for (int i = 0; i < reps.size(); i++) {
                ExcerciseRep thisRepetition = reps.get(i);
                // Each copied rep keeps its ordinal, timing, statistics and side, and takes the
                // measurement at the same position i in the wrapper's measurement list.
                ExcerciseRep repetition = new ExcerciseRep(thisRepetition.getOrdinal());
                repetition.setStartTime(thisRepetition.getStartTime());
                repetition.setAverageValue(thisRepetition.getAverageValue());
                repetition.setBodyPartSide(thisRepetition.getBodyPartSide());
                repetition.setMaxValue(thisRepetition.getMaxValue());
                repetition.setOverTargetDurationMilis(thisRepetition.getOverTargetDurationMilis());
                repetition.getMeasurements().add(flowControllerWrapper.getMeasurements().get(i));
                exercise.getReps().add(repetition);
            }
            exporter.exportExercise(exercise);
        } catch (Throwable e) {
            displayWarning("Error. Could not export data");
            Log.e(TAG, "exportForcesInCsv", e);
        }
    }

    /**
     * Sets the protocol and takes its current exercise, configuration and template.
     */
    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
        exercise = protocol.getCurrentExercise();
        exerciseConfig = exercise.getConfiguration();
        exerciseTemplate = exercise.getExerciseTemplate();
        // Copies the configurable flag that initializeUI and bindDevice use to choose between the
        // configuration view and auto-start.
        isConfigurable = exerciseTemplate.isConfigurable;
        // SENS templates measure angles, so values are shown in degrees; all other devices use
        // kilograms.
        if (exerciseTemplate.getCompatibleDevice().equals(DeviceType.SENS)) {
            valueInfo = new DegreesValue();
        } else {
            valueInfo = new KgValue();
        }
    }

    public void setsRearranged(int i, int i1) {
        // Swaps two sets in place, so [A, B, C] with (0, 2) becomes [C, B, A]. startExercise and
        // onSetChanged then follow the new order.
        Collections.swap(exerciseConfig.getSets(), i, i1);
    }

    private void displayGraphInDialog(LineData chartData) {
        // Builds a fresh chart for each dialog, with touch and pinch zoom on and an empty
        // description so no description text is drawn.
        LineChart chart = new LineChart(getContext());
        chart.setData(chartData);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(true);
        chart.getDescription().setText("");
        getFragment()
                .getDialogUtils()
                .displayBigDialog(R.string.dialog_exercise_repetitionGraphTitle,
                        chart, R.string.dialog_button_dismiss, getActivity());
    }
}
