/*
 * Shows exercise instructions as cards, each pairing an image reference with its text. The text is
 * set straight away, while the image comes from the observable returned by
 * UiUtils.prepareDrawableResource. setItems only swaps the list, so refresh must follow for the
 * cards to redraw.
 */
package com.peltenia.kforce.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.CardExerciseInstructionsBinding;
import com.peltenia.kforce.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExerciseInstructionAdapter extends RecyclerView.Adapter<RecyclerViewGenericHolder<CardExerciseInstructionsBinding>> {
    public static final int COLUMN_COUNT = 2;

    /**
     * In each pair, first is handed to UiUtils.prepareDrawableResource for the image and second is
     * the card's text.
     */
    private List<Pair<String, String>> items = new ArrayList<>();

    @Inject
    public ExerciseInstructionAdapter() {
    }

    public List<Pair<String, String>> getItems() {
        return items;
    }

    public void setItems(final List<Pair<String, String>> items) {
        // Does not notify the list; call refresh afterwards.
        this.items = items;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewGenericHolder<CardExerciseInstructionsBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final CardExerciseInstructionsBinding vdb = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.card_exercise_instructions,
                parent,
                false);
        return new RecyclerViewGenericHolder<>(vdb);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewGenericHolder<CardExerciseInstructionsBinding> holder,
                                 final int position) {
        final Pair<String, String> item = items.get(position);

        holder.binding.text.setText(item.second);

        // The image is set only when the returned observable emits, which may be after this method
        // returns, and only if the holder is still bound to this item. The text does not wait for it.
        holder.binding.image.setTag(R.id.image, item);
        UiUtils.prepareDrawableResource(item.first, holder.binding.image)
                .subscribe(drawable -> {
                    if (holder.binding.image.getTag(R.id.image) == item) {
                        holder.binding.image.setImageDrawable(drawable);
                    }
                });

        // Applies pending binding changes at once; the image may still arrive later.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
