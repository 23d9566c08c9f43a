/*
 * Shows, for each device type, how many devices there are, one card per pair. Each pair's first
 * value supplies the device's icon and name resources, and its second value is the count.
 */
package com.peltenia.kforce.views.adapters;

import android.util.Pair;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.CardSessionDeviceCountBinding;
import com.peltenia.kforce.models.DeviceType;

public class DeviceCountAdapter extends RecyclerViewGenericAdapter<Pair<DeviceType, Integer>, CardSessionDeviceCountBinding, RecyclerViewGenericHolder<CardSessionDeviceCountBinding>> {
    @Override
    public RecyclerViewGenericHolder<CardSessionDeviceCountBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final CardSessionDeviceCountBinding vdb = getViewDataBinding(parent, viewType);
        return new RecyclerViewGenericHolder<>(vdb);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewGenericHolder<CardSessionDeviceCountBinding> holder,
                                 final int position) {
        final Pair<DeviceType, Integer> deviceTypeCountPair = items.get(position);
        // String.valueOf is needed: passing the Integer directly would pick setText(int), which
        // treats the number as a string resource id.
        holder.binding.csdcCount.setText(String.valueOf(deviceTypeCountPair.second));
        holder.binding.csdcDeviceIcon.setImageResource(deviceTypeCountPair.first.icon);
        // nameResId is a string resource id, so this overload looks the text up.
        holder.binding.csdcDeviceName.setText(deviceTypeCountPair.first.nameResId);
    }

    @Override
    public int getItemViewType(final int position) {
        return R.layout.card_session_device_count;
    }
}
