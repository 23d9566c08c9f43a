/*
 * Lists the entries of an Android Menu, drawing entries that have an icon as selectable rows and
 * entries without one as headers, and tracks one highlighted position. setMenu copies the menu's
 * items in order into the adapter. selectItem and selectItemById change the highlight and rebind
 * every row, and onBindViewHolder marks the row whose position matches.
 */
package com.peltenia.kforce.views.adapters;

import android.databinding.ViewDataBinding;
import android.support.annotation.IdRes;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.MenurecyclerHeaderBinding;
import com.peltenia.kforce.databinding.MenurecyclerItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MenuRecyclerViewGenericAdapter
        extends RecyclerViewGenericAdapter<MenuItem, ViewDataBinding, RecyclerViewGenericHolder<ViewDataBinding>> {

    /**
     * -1 means no row is highlighted.
     */
    private int selectedItemPosition = -1;

    public MenuRecyclerViewGenericAdapter() {
        super();
    }

    @Override
    public void onBindViewHolder(RecyclerViewGenericHolder<ViewDataBinding> holder, int position) {
        MenuItem menuItem = items.get(position);

        // The binding type follows from the layout that getItemViewType picked, so header rows
        // never receive the selected flag.
        if (holder.binding instanceof MenurecyclerItemBinding) {
            MenurecyclerItemBinding binding = (MenurecyclerItemBinding) holder.binding;
            binding.setItemText(menuItem.getTitle());
            binding.menurecyclerItemIcon.setImageDrawable(menuItem.getIcon());
            binding.setSelected(position == selectedItemPosition);
        } else if (holder.binding instanceof MenurecyclerHeaderBinding) {
            MenurecyclerHeaderBinding binding = (MenurecyclerHeaderBinding) holder.binding;
            binding.setItemText(menuItem.getTitle());
        }
    }

    @Override
    public RecyclerViewGenericHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewGenericHolder<>(getViewDataBinding(parent, viewType));
    }

    @Override
    public int getItemViewType(int position) {
        // Icon presence alone decides between a row and a header.
        return getItem(position).getIcon() != null
                ? R.layout.menurecycler_item : R.layout.menurecycler_header;

    }

    public void setMenu(Menu menu) {
        List<MenuItem> itemsList = new ArrayList<>();
        // A null menu returns before setItems, so the previous items stay shown.
        if (menu == null)
            return;

        for (int i = 0; i < menu.size(); i++) {
            itemsList.add(menu.getItem(i));
        }
        setItems(itemsList);
    }

    public void selectItem(int menuPosition) {
        // Any position past the last item becomes -1 and clears the highlight; with 5 items,
        // selectItem(5) gives -1. Every row is rebound so the previously highlighted row is
        // redrawn as well.
        selectedItemPosition = menuPosition > items.size() - 1
                ? -1 : menuPosition;
        notifyDataSetChanged();
    }

    public void selectItemById(@IdRes int id) {

        // The first item with a matching id wins, and if none matches the selection is left
        // unchanged.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == id) {
                selectItem(i);
                break;
            }
        }
    }

    @IdRes
    public int getIdByPosition(int position) {
        // The position must lie within the current items.
        return items.get(position).getItemId();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }
}
