/*
 * Drives an exercise control bar by forwarding throttled clicks on its five buttons into public
 * subjects and by offering setters for button content, visibility and the current side and
 * repetition. The side and repetition data go through an ExerciseControlsViewModel. init must be
 * called first: it stores the binding and context, installs the view model, initializes the
 * embedded progress bar presenter and starts in the full layout. setValueInfo must be called
 * before setExerciseSet, which clones that value to format each set's target.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.ComponentExerciseControlsBinding;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseSet;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.values.AValue;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.utils.UiUtils;
import com.peltenia.kforce.views.viewmodels.ExerciseControlsViewModel;

import java.util.concurrent.TimeUnit;

import rx.subjects.PublishSubject;

public class ExerciseControlsPresenter {

    private ComponentExerciseControlsBinding binding;
    private Context context;
    /**
     * Owned here and initialized in init with the progress view; callers reach it through
     * getProgressbarPresenter.
     */
    private ProgressbarPresenter progressbarPresenter = new ProgressbarPresenter();
    /**
     * Formatting prototype for set targets. It is cloned for each set, so the stored instance
     * keeps its own value.
     */
    private AValue valueInfo;

    public void init(ComponentExerciseControlsBinding binding) {
        context = binding.getRoot().getContext();
        this.binding = binding;

        binding.setViewmodel(new ExerciseControlsViewModel());
        progressbarPresenter.init(binding.cecProgress);

        // The post-exercise primary action starts disabled when no user is selected. Nothing in
        // this class enables it again.
        if (!UserHelper.instance().isUserSelected()) {
            binding.cecPostExercisePrimaryAction.setEnabled(false);
        }

        // throttleFirst passes the first click and drops any others within 350 ms, so a double tap
        // emits once. The other buttons below work the same way.
        RxView.clicks(binding.cecPrimaryAction)
                .throttleFirst(350L, TimeUnit.MILLISECONDS)
                .subscribe(e -> primaryActionClick.onNext(null));
        RxView.clicks(binding.cecSecondaryAction)
                .throttleFirst(350L, TimeUnit.MILLISECONDS)
                .subscribe(e -> secondaryButtonClick.onNext(null));

        RxView.clicks(binding.cecPostExerciseSecondaryAction)
                .throttleFirst(350L, TimeUnit.MILLISECONDS)
                .subscribe(e -> postExerciseSecondaryButtonClick.onNext(null));
        RxView.clicks(binding.cecPostExercisePrimaryAction)
                .throttleFirst(350L, TimeUnit.MILLISECONDS)
                .subscribe(e -> postExercisePrimaryButtonClick.onNext(null));

        RxView.clicks(binding.cecNextExercise)
                .throttleFirst(350L, TimeUnit.MILLISECONDS)
                .subscribe(e -> nextExerciseButton.onNext(null));

        displayAll();
    }

    /**
     * INVISIBLE hides the secondary and info containers but keeps their space. The 6 dp elevation
     * lifts the lone primary button, and displayAll resets it to 0.
     */
    public void displayPrimaryActionOnly() {
        binding.cecSecondaryActionContainer.setVisibility(View.INVISIBLE);
        binding.cecInfoContainer.setVisibility(View.INVISIBLE);

        binding.cecPrimaryAction.setCompatElevation(UiUtils.convertDpToPixel(6.0f));
    }

    public void displayAll() {
        binding.cecSecondaryActionContainer.setVisibility(View.VISIBLE);
        binding.cecInfoContainer.setVisibility(View.VISIBLE);

        binding.cecPrimaryAction.setCompatElevation(0f);
    }

    /**
     * The title and the button are toggled together so a label never shows without its button.
     */
    public void togglePrimaryActionVisibility(boolean enabled) {
        binding.cecPrimaryActionTitle.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        binding.cecPrimaryAction.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void toggleSecondaryActionVisibility(boolean enabled) {
        binding.cecSecondaryActionContainer.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void togglePostExercisePrimaryActionVisibility(boolean enabled) {
        binding.cecPostExercisePrimaryAction.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void togglePostExerciseSecondaryActionVisibility(boolean enabled) {
        binding.cecPostExerciseSecondaryAction.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public ProgressbarPresenter getProgressbarPresenter() {
        return progressbarPresenter;
    }

    public void setRepetitionIndex(int index) {
        binding.getViewmodel().repetitionIndex.set(index);
    }

    /**
     * For a target of 30, the cloned value holds 30 and its format output is put into the side
     * title format next to the side's name. The side's color and icon are also set.
     */
    public void setExerciseSet(ExerciseSet set) {
        AValue value = valueInfo.clone();
        value.value = set.getTarget();
        binding.getViewmodel().sideTitle.set(context.getString(R.string.exercise_actions_sideTitleFormat, context.getString(set.getSide().title), value.format(context)));
        binding.getViewmodel().sideColor.set(ContextCompat.getColor(context, set.getSide().color));
        binding.getViewmodel().sideIcon.set(set.getSide().icon);
    }

    public void setTotalRepetitions(int count) {
        binding.getViewmodel().totalRepetitions.set(count);
    }

    /**
     * Initialized at construction, so they already exist when init subscribes the click streams to
     * them. Each emits null as its Void item.
     */
    public final PublishSubject<Void> primaryActionClick = PublishSubject.create();
    public final PublishSubject<Void> secondaryButtonClick = PublishSubject.create();
    public final PublishSubject<Void> postExercisePrimaryButtonClick = PublishSubject.create();
    public final PublishSubject<Void> postExerciseSecondaryButtonClick = PublishSubject.create();
    public final PublishSubject<Void> nextExerciseButton = PublishSubject.create();

    public void setupPrimaryButton(String content, Drawable image) {
        binding.cecPrimaryActionTitle.setText(content);
        binding.cecPrimaryAction.setImageDrawable(image);
    }

    public void setupSecondaryButton(String content, Drawable image) {
        binding.cecSecondaryActionTitle.setText(content);
        binding.cecSecondaryAction.setImageDrawable(image);
    }

    /**
     * The white SRC_ATOP filter is set on the passed drawable itself, and the drawable is placed
     * above the button text.
     */
    public void setupPostExercisePrimaryButton(String content, Drawable image) {
        image.setColorFilter(
                ContextCompat.getColor(context, android.R.color.white),
                PorterDuff.Mode.SRC_ATOP
        );
        binding.cecPostExercisePrimaryAction.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
        binding.cecPostExercisePrimaryAction.setText(content);
    }

    public void setupPostExerciseSecondaryButton(String content, Drawable image) {
        image.setColorFilter(
                ContextCompat.getColor(context, R.color.colorAccent),
                PorterDuff.Mode.SRC_ATOP
        );
        binding.cecPostExerciseSecondaryAction.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
        binding.cecPostExerciseSecondaryAction.setText(content);
    }

    /**
     * The gray tint shows the disabled state. This class has no method that re-enables the button.
     */
    public void disablePrimaryAction() {
        binding.cecPrimaryAction.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray54)));
        binding.cecPrimaryAction.setEnabled(false);
    }

    public void hideExerciseInfo() {
        binding.cecExerciseInfo.setVisibility(View.INVISIBLE);
    }

    /**
     * The title format receives the resolved title, the position and the total count. The art uses
     * the first workout step image, or null when the list is empty, and the panel is then made
     * visible.
     */
    public void displayNextExercise(String inTimeDescription, Excercise nextExercise, int position, int totalCount) {
        ExerciseTemplate exercise = nextExercise.getExerciseTemplate();
        binding.cecNextExerciseTitle.setText(context.getString(R.string.exercise_actions_nextExerciseTitleFormat, UiUtils.resolveStringResource(exercise.getTitle(), context), position, totalCount));
        binding.cecNextExerciseSubtitle.setText(inTimeDescription);
        binding.cecNextExerciseArt.setImageDrawable(UiUtils.resolveDrawableResource(exercise.getWorkoutStepsImages().size() > 0 ? exercise.getWorkoutStepsImages().get(0) : null, context, binding.cecNextExerciseArt));
        binding.cecNextExercise.setVisibility(View.VISIBLE);
    }

    public void setValueInfo(AValue valueInfo) {
        this.valueInfo = valueInfo;
    }
}
