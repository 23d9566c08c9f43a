/*
 * Shows one row per device type, handing its name and icon resource ids to the layout's binding
 * variables, which decide how they are displayed.
 */
package com.peltenia.kforce.views.adapters;

import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.ViewDeviceTypeBinding;
import com.peltenia.kforce.models.DeviceType;

public class DeviceTypesAdapter extends RecyclerViewGenericAdapter<DeviceType, ViewDeviceTypeBinding, RecyclerViewGenericHolder<ViewDeviceTypeBinding>> {
    @Override
    public RecyclerViewGenericHolder<ViewDeviceTypeBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ViewDeviceTypeBinding vdb = getViewDataBinding(parent, viewType);
        return new RecyclerViewGenericHolder<>(vdb);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewGenericHolder<ViewDeviceTypeBinding> holder, final int position) {
        final DeviceType deviceType = getItem(position);

        // Only resource ids are passed; the layout resolves them to text and image.
        holder.binding.setTitleRes(deviceType.nameResId);
        holder.binding.setIconRes(deviceType.icon);
    }

    @Override
    public int getItemViewType(final int position) {
        return R.layout.view_device_type;
    }
}
