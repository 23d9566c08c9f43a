/*
 * Shows a mixed list of exercise templates and subheaders and reports user actions on the
 * templates through Rx subjects. Binding a template card fills its title, its first step image and
 * an activity-type badge. Tapping the card emits the template. An overflow button appears only
 * after setOverflowMenu has supplied a menu and its predicate accepts the template, and choosing a
 * menu entry emits the template paired with the entry's id. Callers react by subscribing to the
 * subjects returned by the two getters.
 */
package com.peltenia.kforce.views.adapters;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.MenuRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.function.Predicate;
import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.CardMediaBinding;
import com.peltenia.kforce.databinding.ViewSubheaderBinding;
import com.peltenia.kforce.models.ActivityType;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.utils.UiUtils;
import com.peltenia.kforce.views.components.Subheader;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ExerciseTemplatesAdapter
        extends RecyclerViewGenericAdapter<Object, ViewDataBinding, RecyclerViewGenericHolder<ViewDataBinding>> {
    private static final String TAG = "ExerciseTemplatesAdapter";

    /**
     * Receives the template whose card was tapped.
     */
    private final PublishSubject<ExerciseTemplate> exerciseSelectedSubject = PublishSubject.create();
    /**
     * Receives the template together with the id of the overflow menu entry chosen for it.
     */
    private final PublishSubject<Pair<ExerciseTemplate, Integer>> exerciseMenuItemSelectedSubject = PublishSubject.create();
    private final PublishSubject<Void> disposeSubject = PublishSubject.create();

    /**
     * Stays null until setOverflowMenu runs, and while it is null no card shows the overflow
     * button.
     */
    @MenuRes
    private Integer overflowMenu;
    /**
     * Decides per template whether the overflow button shows. It is only consulted once
     * overflowMenu is non-null, so both are set together in setOverflowMenu.
     */
    private Predicate<ExerciseTemplate> displaMenuPredicate;

    @Override
    public RecyclerViewGenericHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewGenericHolder<>(getViewDataBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerViewGenericHolder<ViewDataBinding> holder, int position) {

        // Items are either ExerciseTemplate or Subheader, and the casts below rely on
        // getItemViewType having chosen the matching layout for this position.
        Object item = items.get(position);
        if (item instanceof ExerciseTemplate) {
            ExerciseTemplate exerciseTemplate = (ExerciseTemplate) item;

            // The cast holds because a template gets the card_media view type, which
            // onCreateViewHolder passes on as the layout to inflate.
            CardMediaBinding binding = (CardMediaBinding) holder.binding;
            binding.cmTitle.setText(UiUtils.resolveStringResource(exerciseTemplate.getTitle(), holder.itemView.getContext()));
            // Uses the template's first step image, or null when it has no step images; the
            // drawable arrives through an Observable and is set when it emits.
            Observable<Drawable> sDrawable =
                    UiUtils.prepareDrawableResource(
                            exerciseTemplate.getWorkoutStepsImages().size() > 0 ? exerciseTemplate.getWorkoutStepsImages().get(0) : null,
                            binding.cmImage);
            sDrawable.subscribe(binding.cmImage::setImageDrawable);
            // Reads the holder's position at click time rather than the bound position, so the
            // emitted template is the one the row shows now; clicks that report NO_POSITION are
            // dropped.
            RxView.clicks(holder.itemView).map(v -> holder.getAdapterPosition()).filter(p -> p != RecyclerView.NO_POSITION).subscribe(integer -> exerciseSelectedSubject.onNext((ExerciseTemplate) getItem(integer)));

            // Both conditions are needed: the button shows only when a menu is set and the
            // predicate accepts this template.
            if (overflowMenu != null && displaMenuPredicate.test(exerciseTemplate)) {
                binding.cmOverflow.setVisibility(View.VISIBLE);
                // Each bind replaces the button's one listener, which stays while the card is
                // detached and cached.
                binding.cmOverflow.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onOverflowClick(binding, adapterPosition);
                    }
                });
            } else {
                // The GONE branch matters because holders are reused, and a card that showed the
                // button for an earlier template would otherwise keep it.
                binding.cmOverflow.setVisibility(View.GONE);
            }

            setActivityType(binding, exerciseTemplate.getActivityType());
        } else if (item instanceof Subheader) {
            ViewSubheaderBinding binding = ((ViewSubheaderBinding) holder.binding);
            binding.setSubheader(UiUtils.resolveStringResource(((Subheader) item).title, holder.itemView.getContext()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout resource id itself, which onCreateViewHolder hands to
        // getViewDataBinding; any item that is not a template gets the subheader layout.
        return getItem(position) instanceof ExerciseTemplate
                ? R.layout.card_media : R.layout.view_subheader;
    }

    /**
     * Builds a new popup from overflowMenu on each click, anchored to the card's overflow button
     * at end gravity.
     */
    private void onOverflowClick(CardMediaBinding binding, int position) {
        PopupMenu popupMenu =
                new PopupMenu(binding.cardView.getContext(), binding.cmOverflow, Gravity.END);
        popupMenu.getMenuInflater().inflate(overflowMenu, popupMenu.getMenu());
        // Uses the position captured when the button was clicked, and returning true marks the
        // menu click as handled.
        popupMenu.setOnMenuItemClickListener(i -> {
            exerciseMenuItemSelectedSubject
                    .onNext(Pair.create((ExerciseTemplate) getItem(position), i.getItemId()));
            return true;
        });
        popupMenu.show();
    }

    /**
     * Cards that are already bound only pick up a new menu or predicate when they are bound again.
     */
    public void setOverflowMenu(@MenuRes int overflowMenu, Predicate<ExerciseTemplate> displaMenuPredicate) {
        this.overflowMenu = overflowMenu;
        this.displaMenuPredicate = displaMenuPredicate;
    }

    public PublishSubject<Pair<ExerciseTemplate, Integer>> getExerciseMenuItemSelectedSubject() {
        return exerciseMenuItemSelectedSubject;
    }

    public PublishSubject<ExerciseTemplate> getExerciseSelectedSubject() {
        return exerciseSelectedSubject;
    }

    /**
     * EVALUATION gets a blue circle with a report icon; EXERCISE and EXERCISE_GAME share an orange
     * circle with a timer icon.
     */
    private void setActivityType(CardMediaBinding binding, ActivityType activityType) {

        Integer circleRes = null, iconRes = null;
        switch (activityType) {
            case EVALUATION:
                circleRes = R.drawable.circle_blue;
                iconRes = R.drawable.ic_report;
                break;
            case EXERCISE:
            case EXERCISE_GAME:
                circleRes = R.drawable.circle_orange;
                iconRes = R.drawable.ic_timer_black_24dp;
                break;
            default:
                circleRes = null;
                iconRes = null;
                break;
        }

        binding.cmActivityType.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), iconRes));
        binding.cmActivityType.setBackgroundDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), circleRes));
    }
}
