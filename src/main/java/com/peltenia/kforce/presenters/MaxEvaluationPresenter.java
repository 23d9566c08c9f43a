/*
 * Backs the max-evaluation form by holding its four exercise settings as bindable text, each
 * paired with a bindable error text, and by checking those settings against fixed ranges.
 * setExerciseConfig fills the fields from an ExerciseConfig and keeps that config for
 * getExerciseConfig. validateForm first clears every error text and then passes each field, its
 * error text and its bounds to RangeValidator. The presenter also enables or disables the inputs,
 * hides the loading and battery views when the UI is set up, and opens an instructions dialog for
 * the fragment's exercise template.
 */
package com.peltenia.kforce.presenters;

import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentMaxEvaluationBinding;
import com.peltenia.kforce.fragments.ExerciseInstructionsDialogFragment;
import com.peltenia.kforce.fragments.MaxEvaluationFragment;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.utils.dataBinding.BindableCharSequence;
import com.peltenia.kforce.utils.validators.RangeValidator;

public class MaxEvaluationPresenter extends BasePresenter<MaxEvaluationFragment, FragmentMaxEvaluationBinding> {

    /**
     * Text shown in the form's inputs; validateForm reads these, so they start empty until
     * setExerciseConfig runs.
     */
    public BindableCharSequence targetKilos = new BindableCharSequence();
    public BindableCharSequence workTime = new BindableCharSequence();
    public BindableCharSequence pauseTime = new BindableCharSequence();
    public BindableCharSequence numberOfRepetitions = new BindableCharSequence();

    /**
     * Each error text goes to RangeValidator as the target for its field's range message; null
     * means no message and is what resetErrors sets.
     */
    public BindableCharSequence targetKilosError = new BindableCharSequence();
    public BindableCharSequence workTimeError = new BindableCharSequence();
    public BindableCharSequence pauseTimeError = new BindableCharSequence();
    public BindableCharSequence numberOfRepetitionsError = new BindableCharSequence();

    private ExerciseConfig exerciseConfig;

    public MaxEvaluationPresenter(BaseActivity activity, MaxEvaluationFragment fragment) {
        super(activity, fragment);
    }

    public void setExerciseConfig(ExerciseConfig exerciseConfig) {
        this.exerciseConfig = exerciseConfig;

        // The target weight is cast to int, so a stored 12.7 shows as "12"; the other three values
        // are converted unchanged.
        targetKilos.set(String.valueOf((int) exerciseConfig.realmGet$targetKg()));
        workTime.set(String.valueOf(exerciseConfig.realmGet$duration()));
        pauseTime.set(String.valueOf(exerciseConfig.realmGet$rest()));
        numberOfRepetitions.set(String.valueOf(exerciseConfig.realmGet$repetitions()));
    }

    public ExerciseConfig getExerciseConfig() {
        return this.exerciseConfig;
    }

    /**
     * Each field is validated in its own statement before the results are combined, so all four
     * checks run and every bad field can get its message, not only the first one.
     */
    public boolean validateForm() {
        resetErrors();

        boolean validTargetKilos = validateField(targetKilos, targetKilosError,
                1.0f, 100.0f);

        boolean validWorkTime = validateField(workTime, workTimeError,
                1.0f, 300.0f);

        boolean validPauseTime = validateField(pauseTime, pauseTimeError,
                1.0f, 100.0f);

        boolean validNumberOfRepetitions = validateField(numberOfRepetitions,
                numberOfRepetitionsError, 1.0f, 50.0f);

        return validTargetKilos && validWorkTime && validPauseTime && validNumberOfRepetitions;
    }

    @Override
    public void initializeUI() {
        getViewDataBinding().vdsLoadingIndicator.setVisibility(View.INVISIBLE);
        getViewDataBinding().batteryLeft.setVisibility(View.INVISIBLE);
        getViewDataBinding().batteryRight.setVisibility(View.INVISIBLE);
    }

    private boolean validateField(BindableCharSequence fieldValue,
                                  BindableCharSequence fieldTarget, float minValue, float maxValue) {
        // The bounds go into the message as ints, so 1.0f and 300.0f appear as 1 and 300; the
        // message is resolved again on every call.
        String message = getContext().getString(R.string.rangeValueTemplateError, (int) minValue, (int) maxValue);

        return new RangeValidator(fieldValue, fieldTarget, message, minValue, maxValue)
                .isValid();
    }

    private void resetErrors() {
        targetKilosError.set(null);
        workTimeError.set(null);
        pauseTimeError.set(null);
        numberOfRepetitionsError.set(null);
    }

    /**
     * The same flag is applied to all four inputs, so they are locked or unlocked together.
     */
    public void allowConfiguration(boolean allow) {
        getViewDataBinding().targetKiloText.setEnabled(allow);
        getViewDataBinding().workTimeText.setEnabled(allow);
        getViewDataBinding().pauseTimeText.setEnabled(allow);
        getViewDataBinding().numberOfRepetitions.setEnabled(allow);
    }

    public void displayInstructions() {
        // The current time in milliseconds is used as the fragment tag, which gives each shown
        // dialog its own tag.
        ExerciseInstructionsDialogFragment.newInstance(getFragment().getExerciseTemplate())
                .show(getFragment().getFragmentManager(), String.valueOf(System.currentTimeMillis()));
    }

}
