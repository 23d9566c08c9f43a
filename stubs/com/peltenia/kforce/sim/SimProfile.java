// Part of the simulated Bluetooth devices (see SimRxBleClient), which stand in for kforce devices
// and MetaWear boards: a force (kg) or angle (degrees) profile over time, read from a setting.
// Channels are separated by ';'; each is a constant ("20") or points "seconds:value,..." joined by
// straight lines and held after the last ("0:0,2:20"). Missing channels stay at 0.
package com.peltenia.kforce.sim;

import java.util.ArrayList;
import java.util.List;

public class SimProfile {

    private final List<double[][]> channels = new ArrayList<>();

    public SimProfile(String text) {
        for (String channel : text.split(";")) {
            String[] points = channel.trim().split(",");
            double[][] parsed = new double[points.length][];
            for (int i = 0; i < points.length; i++) {
                String[] point = points[i].split(":");
                parsed[i] = point.length == 1
                        ? new double[] {0, Double.parseDouble(point[0].trim())}
                        : new double[] {Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim())};
            }
            channels.add(parsed);
        }
    }

    public double value(int channel, double seconds) {
        if (channel >= channels.size()) {
            return 0;
        }
        double[][] points = channels.get(channel);
        if (seconds <= points[0][0]) {
            return points[0][1];
        }
        for (int i = 1; i < points.length; i++) {
            if (seconds < points[i][0]) {
                double[] from = points[i - 1];
                double[] to = points[i];
                return from[1] + (to[1] - from[1]) * (seconds - from[0]) / (to[0] - from[0]);
            }
        }
        return points[points.length - 1][1];
    }
}
