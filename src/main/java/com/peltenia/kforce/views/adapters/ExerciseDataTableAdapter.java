/*
 * Shows a flat list of strings as a three-column table, filled row by row. Each position's column
 * comes from position % COLUMN_COUNT and is reported as its view type, although every cell
 * inflates the same layout and shows its string as text. setItems only swaps the list, so refresh
 * must follow for the table to redraw.
 */
package com.peltenia.kforce.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.CellExerciseDataTableBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExerciseDataTableAdapter extends RecyclerView.Adapter<RecyclerViewGenericHolder<CellExerciseDataTableBinding>> {
    /**
     * Must match the span count of the grid showing these cells, or strings land in the wrong
     * columns.
     */
    public static final int COLUMN_COUNT = 3;
    private static final int VIEW_SUCCESS_RATE = 2;
    private static final int VIEW_VALUE = 1;
    private static final int VIEW_COUNT = 0;

    private List<String> items = new ArrayList<>();

    @Inject
    public ExerciseDataTableAdapter() {
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(final List<String> items) {
        // Does not notify the list; call refresh afterwards.
        this.items = items;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(final int position) {
        // Maps positions to columns, e.g. position 7 gives 7 % 3 = 1, the value column; distinct
        // types keep recycled cells within their column.
        switch (position % COLUMN_COUNT) {
            case 0:
            default: {
                return VIEW_COUNT;
            }
            case 1: {
                return VIEW_VALUE;
            }
            case 2: {
                return VIEW_SUCCESS_RATE;
            }
        }
    }

    @Override
    public RecyclerViewGenericHolder<CellExerciseDataTableBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final CellExerciseDataTableBinding vdb = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.cell_exercise_data_table,
                parent,
                false);
        return new RecyclerViewGenericHolder<>(vdb);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewGenericHolder<CellExerciseDataTableBinding> holder,
                                 final int position) {
        holder.binding.text.setText(items.get(position));
        // Applies the new text at once instead of waiting for the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
