// Stand-in for com.mbientlab.bletoolbox.scanner.ScannedDeviceInfoAdapter (MbientLab bletoolbox
// scanner, not served): the list of scanned devices, one row per MAC address showing name,
// address and signal strength.
package com.mbientlab.bletoolbox.scanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ScannedDeviceInfoAdapter extends ArrayAdapter<ScannedDeviceInfo> {

    public ScannedDeviceInfoAdapter(Context context, int resource) {
        super(context, resource);
    }

    public void update(ScannedDeviceInfo newInfo) {
        for (int i = 0; i < getCount(); i++) {
            ScannedDeviceInfo info = getItem(i);
            if (info.btDevice.getAddress().equals(newInfo.btDevice.getAddress())) {
                info.rssi = newInfo.rssi;
                notifyDataSetChanged();
                return;
            }
        }
        add(newInfo);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is a bare TextView, not the constructor's resource inflated as ArrayAdapter's
        // own getView would do.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        ScannedDeviceInfo info = getItem(position);
        row.setText(info.btDevice.getName() + "\n" + info.btDevice.getAddress() + "  " + info.rssi + " dBm");
        return row;
    }
}
