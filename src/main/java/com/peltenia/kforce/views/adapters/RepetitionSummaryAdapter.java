/*
 * Feeds a grid data table whose items are header Strings, single cells (String or ColoredText) and
 * two-value cells (Pair of ColoredText). getItemViewType returns a layout resource id,
 * onCreateViewHolder inflates that id directly, and onBindViewHolder picks the branch from the
 * class of the inflated binding. setHeaderCount must be called before the items are shown, because
 * it decides which leading positions render as headers.
 */
package com.peltenia.kforce.views.adapters;

import android.databinding.ViewDataBinding;
import android.support.v4.util.Pair;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.DatatableCellBinding;
import com.peltenia.kforce.databinding.DatatableCellTwovaluesBinding;
import com.peltenia.kforce.databinding.DatatableHeaderBinding;
import com.peltenia.kforce.views.viewmodels.ColoredText;

public class RepetitionSummaryAdapter extends RecyclerViewGenericAdapter<Object, ViewDataBinding,
        RecyclerViewGenericHolder<ViewDataBinding>> {

    /**
     * Number of leading positions drawn as headers; items at those positions must be Strings,
     * because the header branch casts them.
     */
    private int headerCount;

    @Override
    public RecyclerViewGenericHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent,
                                                                         int viewType) {
        return new RecyclerViewGenericHolder<>(getViewDataBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerViewGenericHolder<ViewDataBinding> holder,
                                 int position) {

        Object item = getItem(position);

        if (holder.binding instanceof DatatableHeaderBinding) {
            ((DatatableHeaderBinding) holder.binding).dhContent.setText((String) item);
        } else if (holder.binding instanceof DatatableCellBinding) {
            // A plain String sets a null color, which clears a color a recycled holder may still
            // hold from a ColoredText.
            if (item instanceof String) {
                ((DatatableCellBinding)holder.binding).setValue((String) item);
                ((DatatableCellBinding)holder.binding).setTextColor(null);
            } else if (item instanceof ColoredText) {
                ((DatatableCellBinding)holder.binding).setValue(((ColoredText) item).text);
                ((DatatableCellBinding)holder.binding).setTextColor(((ColoredText) item).color);
            }
        } else if (holder.binding instanceof DatatableCellTwovaluesBinding) {
            // A two-value cell shows the text and color of each ColoredText in the pair, first on
            // the left and second on the right.
            Pair<ColoredText, ColoredText> pair = (Pair<ColoredText, ColoredText>) item;
            ((DatatableCellTwovaluesBinding)holder.binding).setColorLeft(pair.first.color);
            ((DatatableCellTwovaluesBinding)holder.binding).setColorRight(pair.second.color);
            ((DatatableCellTwovaluesBinding)holder.binding).setValueLeft(pair.first.text);
            ((DatatableCellTwovaluesBinding)holder.binding).setValueRight(pair.second.text);
        }

        // Applies the new values at once, so a recycled row does not keep its old values until the
        // next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {

        // With headerCount 3, positions 0 to 2 are headers whatever their item class is; from
        // position 3 on, the item's class picks the layout.
        if (position < headerCount) {
            return R.layout.datatable_header;
        } else {
            Object item = getItem(position);
            if (item instanceof ColoredText || item instanceof String)
                return R.layout.datatable_cell;
            else if (item instanceof Pair)
                return R.layout.datatable_cell_twovalues;
        }
        return 0;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

}
