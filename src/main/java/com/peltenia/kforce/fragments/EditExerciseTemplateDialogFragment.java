/*
 * Shows a non-cancelable alert dialog for adding or editing an exercise template. onCreate loads
 * an unmanaged copy of an existing template or builds a new one with default settings.
 * onCreateDialog injects dependencies, inflates the binding and passes template, binding, RealmDb
 * and context to the presenter. Presenter update events are relayed through this fragment's own
 * subject. Whether the template id already exists in RealmDb chooses both the title and the
 * positive-button text. Tapping the image opens a gallery picker, and the picked image replaces
 * the first workout-step image.
 */
package com.peltenia.kforce.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.fragments.DaggerEditExerciseTemplateFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.EditExerciseTemplateFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.EditExerciseTemplateFragmentModule;
import com.peltenia.kforce.databinding.ViewEditExerciseTemplateBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.models.ActivityType;
import com.peltenia.kforce.models.BodyPart;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.presenters.EditExerciseTemplatePresenter;
import com.peltenia.kforce.utils.UiUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class EditExerciseTemplateDialogFragment  extends BaseDialogFragment<EditExerciseTemplateFragmentComponent>{

    /**
     * Request code used to recognise the gallery picker's reply in onActivityResult.
     */
    private static int INTENT_PICK_IMAGE_CODE = 13984;
    /**
     * The one template object that the presenter and onActivityResult both modify while the dialog
     * is open.
     */
    public ExerciseTemplate exerciseTemplate;

    public static final String TAG = "EditExerciseTemplateDialogFragment";
    public static final String ARG_EXERCISE_TEMPLATE_ID = "arg_exercise_template_id";

    @Inject
    public EditExerciseTemplatePresenter presenter;

    /**
     * Re-emits every template the presenter reports, so listeners subscribe here without reaching
     * the presenter.
     */
    public final PublishSubject<ExerciseTemplate> exerciseTemplateUpdatedSubject = PublishSubject.create();

    /**
     * A null template stores no id, which later makes onCreate build a new default template.
     */
    public static EditExerciseTemplateDialogFragment newInstance(final ExerciseTemplate exerciseTemplate) {
        Bundle bundle = new Bundle();
        if(exerciseTemplate != null) {
            bundle.putSerializable(ARG_EXERCISE_TEMPLATE_ID, exerciseTemplate.getId());
        }

        EditExerciseTemplateDialogFragment fragment = new EditExerciseTemplateDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public EditExerciseTemplateFragmentComponent getFragmentComponent() {
        return DaggerEditExerciseTemplateFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .editExerciseTemplateFragmentModule(new EditExerciseTemplateFragmentModule(this))
                .build();
    }

    @Override public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializable returns null when newInstance stored no id, and that null selects the
        // add path below.
        final String templateId = (String) getArguments().getSerializable(ARG_EXERCISE_TEMPLATE_ID);

        if(templateId != null) {
            // An unmanaged Realm copy is detached from the database, so edits in the dialog change
            // the copy, not the stored object.
            exerciseTemplate = RealmDb.instance().getUnmanagedCopy(RealmDb.instance().getExerciseTemplate(templateId));
        } else {
            // New templates start with 3 repetitions, a duration of 5 and a rest of 3. They also
            // target the muscle tester, the leg and the evaluation activity type.
            ExerciseConfig exerciseConfig = new ExerciseConfig();
            exerciseConfig.setRepetitions(3);
            exerciseConfig.setDuration(5);
            exerciseConfig.setRest(3);
            exerciseTemplate = new ExerciseTemplate().setCompatibleDevice(DeviceType.MUSCLE_TESTER)
                    .setBodyPart(BodyPart.LEG).setConfiguration(exerciseConfig)
                    .setActivityType(ActivityType.EVALUATION);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The presenter must be injected before setupDataBinding, because initializeUI calls
        // presenter.init.
        injectDaggerDependencies();
        setupDataBinding();

        // The positive button label depends on whether the id is already stored.
        final boolean editingExerciseTemplate = RealmDb.instance().exerciseTemplateExists(exerciseTemplate.getId());

        // setCancelable(false) stops back presses and outside taps from closing the dialog, so
        // only the buttons dismiss it. The cancel button has no listener and only closes it.
        return new AlertDialog.Builder(getContext(),R.style.AppTheme_Dialog)
                .setView(getViewDataBinding().getRoot())
                .setTitle(getTitle())
                .setCancelable(false)
                .setPositiveButton(editingExerciseTemplate ? R.string.dialog_edit_exercise_template_positiveButton_update : R.string.dialog_edit_exercise_template_positiveButton_add, (dialog, which) -> onPositiveButtonPressed())
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .create();
    }

    @Override
    protected void setupDataBinding() {
        // Inflated with no parent because the root view is handed to the AlertDialog through
        // setView.
        final ViewEditExerciseTemplateBinding veetBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), getViewId(),
                        null, false);

        setViewDataBinding(veetBinding);
        initializeUI(veetBinding);
    }

    @Override
    protected void initializeUI(ViewDataBinding binding) {
        ViewEditExerciseTemplateBinding veetBinding = (ViewEditExerciseTemplateBinding)binding;
        // The presenter is initialized before its subject is subscribed to and before the image is
        // loaded.
        presenter.init(exerciseTemplate, veetBinding, RealmDb.instance(), getContext());

        presenter.exerciseTemplateUpdatedSubject.subscribe(exerciseTemplateUpdatedSubject::onNext);

        // Only the first workout-step image is shown, and only when the list has at least one
        // entry.
        if(exerciseTemplate.getWorkoutStepsImages().size() > 0) {
            UiUtils.prepareDrawableResource(exerciseTemplate.getWorkoutStepsImages().get(0), veetBinding.veetImage)
                    .subscribe(veetBinding.veetImage::setImageDrawable);
        }

        // Each tap launches the picker. The reply arrives in onActivityResult under
        // INTENT_PICK_IMAGE_CODE.
        RxView.clicks(veetBinding.veetImage).subscribe(c -> {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, INTENT_PICK_IMAGE_CODE);
        });
    }

    @Override
    public CharSequence getTitle() {
        // Uses the same existence check as the positive-button label, so title and button always
        // agree on add versus update.
        return getString(RealmDb.instance().exerciseTemplateExists(exerciseTemplate.getId()) ? R.string.dialog_edit_exercise_template_title_edit : R.string.dialog_edit_exercise_template_title_add);
    }

    @Override
    public int getViewId() {
        return R.layout.view_edit_exercise_template;
    }

    @Override
    protected void onPositiveButtonPressed() {
        presenter.onPositiveButtonPressed();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Other request codes and a canceled pick leave the template unchanged and go straight to
        // the superclass.
        if (requestCode == INTENT_PICK_IMAGE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String dataString = data.getDataString();
                // With images [a, b], picking p gives [p, b]. With no images, the list becomes the
                // single-entry [p].
                if(exerciseTemplate.getWorkoutStepsImages().size() > 0) {
                    List<String> workoutStepsImages = exerciseTemplate.getWorkoutStepsImages();
                    workoutStepsImages.set(0, dataString);
                    exerciseTemplate.setWorkoutStepsImages(workoutStepsImages);
                } else {
                    exerciseTemplate.setWorkoutStepsImages(Collections.singletonList(dataString));
                }

                ViewEditExerciseTemplateBinding binding = (ViewEditExerciseTemplateBinding) getViewDataBinding();
                // The image view is refreshed directly from the picked URI string, not by
                // reloading the template.
                binding.veetImage.setImageDrawable(UiUtils.resolveDrawableResource(dataString, getContext(), binding.veetImage));
            }
        }
        // Called for every request code, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public PublishSubject<ExerciseTemplate> getExerciseTemplateUpdatedSubject() {
        return exerciseTemplateUpdatedSubject;
    }
}
