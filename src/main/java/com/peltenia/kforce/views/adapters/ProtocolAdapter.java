/*
 * Lists protocols, showing each one's title and an icon for every device type it requires.
 */
package com.peltenia.kforce.views.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.ViewProtocolBinding;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Protocol;

public class ProtocolAdapter
        extends RecyclerViewGenericAdapter<Protocol, ViewProtocolBinding, RecyclerViewGenericHolder<ViewProtocolBinding>> {

    @Override
    public RecyclerViewGenericHolder<ViewProtocolBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the view_protocol layout whatever the view type is.
        return new RecyclerViewGenericHolder<>(getViewDataBinding(parent,
                R.layout.view_protocol));
    }

    @Override
    public void onBindViewHolder(RecyclerViewGenericHolder<ViewProtocolBinding> holder, int position) {
        Protocol protocol = getItem(position);
        holder.binding.vprTitle.setText(protocol.title);

        // Each icon is set to VISIBLE or GONE on every bind because holders are reused, and a row
        // would otherwise keep the icons of the protocol it showed before. The four checks are
        // independent, so a protocol that needs several devices shows several icons.
        if (protocol.requiredDevices.contains(DeviceType.GRIP))
            holder.binding.vprDeviceGrip.setVisibility(View.VISIBLE);
        else
            holder.binding.vprDeviceGrip.setVisibility(View.GONE);

        if (protocol.requiredDevices.contains(DeviceType.PLATES))
            holder.binding.vprDevicePlates.setVisibility(View.VISIBLE);
        else
            holder.binding.vprDevicePlates.setVisibility(View.GONE);

        if (protocol.requiredDevices.contains(DeviceType.MUSCLE_TESTER))
            holder.binding.vprDeviceMuscle.setVisibility(View.VISIBLE);
        else
            holder.binding.vprDeviceMuscle.setVisibility(View.GONE);

        if (protocol.requiredDevices.contains(DeviceType.SENS))
            holder.binding.vprDeviceSens.setVisibility(View.VISIBLE);
        else
            holder.binding.vprDeviceSens.setVisibility(View.GONE);
    }
}
