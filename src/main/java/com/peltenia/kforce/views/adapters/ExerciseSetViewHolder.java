/*
 * Row holder for an exercise set that also keeps its drag handle view, so the adapter can attach a
 * touch listener to it.
 */
package com.peltenia.kforce.views.adapters;

import android.widget.ImageView;

import com.peltenia.kforce.databinding.RowSideTargetBinding;

public class ExerciseSetViewHolder extends RecyclerViewGenericHolder<RowSideTargetBinding> {
    public final ImageView dragHandle;

    public ExerciseSetViewHolder(final RowSideTargetBinding vdb) {
        super(vdb);
        dragHandle = vdb.rexDragHandle;
    }
}
