/*
 * Base RecyclerView adapter that holds one mutable list of items and leaves view creation to
 * subclasses, which inflate their rows with getViewDataBinding. Every method that changes the list
 * calls notifyDataSetChanged afterwards, so each change rebinds all visible rows rather than
 * animating single items.
 */
package com.peltenia.kforce.views.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewGenericAdapter<ItemType, VDB extends ViewDataBinding, VH extends RecyclerViewGenericHolder<VDB>>
extends RecyclerView.Adapter<VH> {

    /**
     * setItems stores the caller's list itself, so the later add, remove and replace calls change
     * that same list.
     */
    protected List<ItemType> items = new ArrayList<>();

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; subclasses pass their
     * layout resource id, which they also use as the view type.
     */
    protected VDB getViewDataBinding(ViewGroup parent, int layout) {
        return DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                layout, parent, false);
    }

    public void setItems(List<ItemType> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemType getItem(int position) {
        return items.get(position);
    }

    public List<ItemType> getItems() {
        return items;
    }

    public void addItems(List<ItemType> items, int pos) {
        this.items.addAll(pos, items);
        notifyDataSetChanged();
    }

    public void replaceItems(List<ItemType> items, int pos) {

        // The whole block must fit inside the current list or nothing changes: with 5 items, pos 3
        // and 3 new items, 3 + 3 = 6 > 5, so it returns early.
        if (pos + items.size() > this.items.size())
            return; // check if this would go out of bounds

        for (int i = pos, j = 0, max = pos + items.size(); i < max; i++, j++)
            this.items.set(i, items.get(j));

        notifyDataSetChanged();
    }

    public void addItem(ItemType item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(ItemType item){
        // Only the first element equal to item is removed.
        this.items.remove(item);
        notifyDataSetChanged();
    }

    public int getItemPosition(ItemType item) {
        return items.indexOf(item);
    }

    public void replaceItem(int pos, ItemType item) {
        items.set(pos, item);
        notifyDataSetChanged();
    }

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
}
