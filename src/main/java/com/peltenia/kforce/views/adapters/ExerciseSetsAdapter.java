package com.peltenia.kforce.views.adapters;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.RowSideTargetBinding;
import com.peltenia.kforce.views.viewmodels.ExerciseTargetForceViewModel;

/**
 * Shows exercise sets as reorderable rows. Each row binds its view model, and touching its drag
 * handle starts a drag through the ItemTouchHelper given by setItemTouchHelper, which must be set
 * before any handle is touched.
 */
public class ExerciseSetsAdapter extends RecyclerViewGenericAdapter<ExerciseTargetForceViewModel, RowSideTargetBinding, ExerciseSetViewHolder> {
    private ItemTouchHelper itemTouchHelper;

    @Override
    public ExerciseSetViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final RowSideTargetBinding vdb = getViewDataBinding(parent, viewType);
        return new ExerciseSetViewHolder(vdb);
    }


    @Override
    public void onBindViewHolder(final ExerciseSetViewHolder holder,
                                 final int position) {
        holder.binding.setSet(getItem(position));
        // The listener is replaced on each bind, so it always starts a drag for the holder
        // currently showing this row.
        holder.dragHandle.setOnTouchListener((view, event) -> {
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                // Notify the touch helper that a drag has started
                itemTouchHelper.startDrag(holder);
            }

            // Returning false leaves the touch unconsumed, so the handle still gets its normal
            // touch handling.
            return false;
        });
    }

    public void setItemTouchHelper(final ItemTouchHelper itemTouchHelper) {
        // The helper is read only when a handle is touched, so it may be set after the rows are
        // bound.
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public int getItemViewType(final int position) {
        return R.layout.row_side_target;
    }
}
