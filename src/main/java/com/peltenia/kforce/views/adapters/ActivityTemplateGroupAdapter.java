/*
 * Shows activity template groups as single-line rows and tracks at most one selected row by its
 * position. Binding resolves each group's title and icon through UiUtils using the row's context,
 * and marks the row selected when its position equals the stored index. selectItem stores the new
 * index, asks the list to rebind both the new and the previous row so only one stays highlighted,
 * then publishes the index on itemSelectedSubject.
 */
package com.peltenia.kforce.views.adapters;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.RowSingleItemBinding;
import com.peltenia.kforce.models.ActivityTemplateGroup;
import com.peltenia.kforce.utils.UiUtils;

import rx.subjects.PublishSubject;

public class ActivityTemplateGroupAdapter extends RecyclerViewGenericAdapter<ActivityTemplateGroup, RowSingleItemBinding, RecyclerViewGenericHolder<RowSingleItemBinding>> {
    private static final String TAG = ActivityTemplateGroupAdapter.class.getSimpleName();

    /**
     * Position of the highlighted row; -1 means nothing is selected, so no position matches it.
     */
    private int selectedItemIndex = -1;

    /**
     * Emits each index passed to selectItem, after both affected rows have been flagged for
     * rebinding.
     */
    public final PublishSubject<Integer> itemSelectedSubject = PublishSubject.create();

    @Override
    public RecyclerViewGenericHolder<RowSingleItemBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final RowSingleItemBinding vdb = getViewDataBinding(parent, viewType);
        return new RecyclerViewGenericHolder<>(vdb);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewGenericHolder<RowSingleItemBinding> holder,
                                 final int position) {
        final ActivityTemplateGroup item = getItem(position);
        holder.binding.rsiText.setText(UiUtils.resolveStringResource(item.getTitle(), holder.binding.getRoot().getContext()));

        final Drawable iconDrawable = UiUtils.resolveDrawableResource(item.getIcon(), holder.binding.getRoot().getContext(), holder.binding.rsiPrimaryIcon);
        holder.binding.rsiPrimaryIcon.setImageDrawable(iconDrawable);
        final boolean isSelected = position == selectedItemIndex;
        holder.binding.setSelected(isSelected);
    }

    public void selectItem(final int selectedItemIndex) {
        final int oldSelectedItemIndex = this.selectedItemIndex;
        this.selectedItemIndex = selectedItemIndex;

        // The field is set before notifying so the rebinds read the new index; rebinding the old
        // row is what clears its highlight. Selecting 2 after 5 rebinds rows 2 and 5.
        notifyItemChanged(this.selectedItemIndex);
        notifyItemChanged(oldSelectedItemIndex);
        itemSelectedSubject.onNext(this.selectedItemIndex);
    }

    @Override
    public int getItemViewType(final int position) {
        // The layout resource id doubles as the view type that onCreateViewHolder hands to
        // getViewDataBinding.
        return R.layout.row_single_item;
    }
}
