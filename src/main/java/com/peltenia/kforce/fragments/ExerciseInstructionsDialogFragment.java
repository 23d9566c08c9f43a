/*
 * Shows a cancelable dialog with the step-by-step instructions for one exercise template.
 * newInstance puts the template's id in the arguments, onCreateDialog reloads the template from
 * RealmDb by that id, and initializeUI fills a two-column grid with one image and its resolved
 * text per step. The template must be loaded before the binding is built, because initializeUI and
 * getTitle both read it. Pressing the positive button emits an event on a PublishSubject and
 * closes the dialog.
 */
package com.peltenia.kforce.fragments;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;

import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.fragments.BaseFragmentComponent;
import com.peltenia.kforce.databinding.DialogFragmentExerciseInstructionsBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.utils.UiUtils;
import com.peltenia.kforce.views.adapters.ExerciseInstructionAdapter;

import rx.subjects.PublishSubject;

public class ExerciseInstructionsDialogFragment extends BaseDialogFragment<BaseFragmentComponent> {

    public static final String TAG = ExerciseInstructionsDialogFragment.class.getName();
    public static final String ARG_EXERCISE_TEMPLATE_ID = "ARG_EXERCISE_TEMPLATE_ID";
    /**
     * A PublishSubject hands each event only to observers that are subscribed when it is emitted;
     * nothing is replayed.
     */
    private PublishSubject<Void> continueToExerciseSubject = PublishSubject.create();
    private ExerciseTemplate exerciseTemplate;

    public static ExerciseInstructionsDialogFragment newInstance(ExerciseTemplate exerciseTemplate) {
        ExerciseInstructionsDialogFragment fragment = new ExerciseInstructionsDialogFragment();
        Bundle args = new Bundle();

        // With a null template no id is stored, so the lookup in onCreateDialog gets null from the
        // arguments.
        if (exerciseTemplate != null) {
            args.putSerializable(ARG_EXERCISE_TEMPLATE_ID, exerciseTemplate.getId());
        }

        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Runs first because setupDataBinding and getTitle, both called below, dereference
        // exerciseTemplate; the stored id is read back as a String.
        exerciseTemplate = RealmDb.instance().getExerciseTemplate((String) getArguments().getSerializable(ARG_EXERCISE_TEMPLATE_ID));

        injectDaggerDependencies();
        setupDataBinding();

        return new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setView(getViewDataBinding().getRoot())
                .setTitle(getTitle())
                .setCancelable(true)
                .setPositiveButton(R.string.dialog_button_gotit,
                        (dialog, which) -> onPositiveButtonPressed())
                .create();
    }

    @Override
    public BaseFragmentComponent getFragmentComponent() {
        return null;
    }

    @Override
    public void injectDaggerDependencies() {

    }

    @Override
    protected void setupDataBinding() {
        // Inflated with no parent and not attached, because the root view goes to the AlertDialog
        // through setView rather than into a container.
        DialogFragmentExerciseInstructionsBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getViewId(), null, false);

        setViewDataBinding(viewDataBinding);
        initializeUI(viewDataBinding);
    }

    @Override
    protected void onPositiveButtonPressed() {
        // Void carries no value, so the event is emitted as null before the dialog is dismissed.
        continueToExerciseSubject.onNext(null);
        dismiss();
    }

    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {

        DialogFragmentExerciseInstructionsBinding binding = (DialogFragmentExerciseInstructionsBinding) viewDataBinding;

        binding.instructionList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ExerciseInstructionAdapter adapter = new ExerciseInstructionAdapter();
        // The loop runs over the image list and reads the instruction at the same index, so the
        // instruction list needs at least as many entries; for example, 3 images give pairs for
        // indices 0, 1 and 2.
        for (int i = 0; i < exerciseTemplate.getWorkoutStepsImages().size(); i++) {
            adapter.getItems().add(new Pair<>(exerciseTemplate.getWorkoutStepsImages().get(i),
                    UiUtils.resolveStringResource(exerciseTemplate.getWorkoutStepsInstructions().get(i), getContext())));
        }

        binding.instructionList.setAdapter(adapter);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_fragment_exercise_instructions;
    }

    @Override
    public CharSequence getTitle() {
        return UiUtils.resolveStringResource(exerciseTemplate.getTitle(), getContext());
    }
}
