/*
 * Lists BLE scan results as one-line rows and keeps one row per device. addItem compares MAC
 * addresses, so a new result for a device already shown replaces its row instead of adding a
 * second one.
 */
package com.peltenia.kforce.views.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.RowSingleItemBinding;
import com.polidea.rxandroidble.scan.ScanResult;

import rx.subjects.PublishSubject;

public class ScannedDeviceAdapter extends RecyclerViewGenericAdapter<ScanResult, RowSingleItemBinding,
        RecyclerViewGenericHolder<RowSingleItemBinding>>{

    public final PublishSubject<ScanResult> scannedSubjectSelected = PublishSubject.create();

    @Override
    public RecyclerViewGenericHolder<RowSingleItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewGenericHolder<>(getViewDataBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerViewGenericHolder<RowSingleItemBinding> holder, int position) {
        ScanResult scanResult = getItem(position);
        // The first line joins the device name and its MAC address with " - ".
        holder.binding.rsiText.setText(String.format("%1$s - %2$s", scanResult.getBleDevice().getName(),
                scanResult.getBleDevice().getMacAddress()));

        // Shows the RSSI followed by "db"; an RSSI of -60 reads "-60db".
        holder.binding.rsiSecondaryText.setText(String.format("%1$ddb", scanResult.getRssi()));
        // These rows never show the primary icon.
        holder.binding.rsiPrimaryIcon.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.row_single_item;
    }

    @Override
    public void addItem(ScanResult item) {
        // Finds the first listed result whose device has the same MAC address as the new one.
        Optional<ScanResult> result = Stream.of(getItems())
                .filter(it -> it.getBleDevice().getMacAddress().equals(item.getBleDevice().getMacAddress()))
                .findFirst();

        if (result.isPresent()) {
            // The row's position comes from indexOf on the element just found, and the fresher
            // result replaces it in place.
            super.replaceItem(getItemPosition(result.get()), item);
        } else {
            super.addItem(item);
        }
    }
}
