package com.peltenia.kforce.bluetooth.kforce.data;

import com.peltenia.kforce.bluetooth.kforce.KforceDeviceConfiguration;
import com.peltenia.kforce.utils.math.MathUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RawForceToForceConverter {
    public static final String TAG = "RawForceToForceConverter";
    private final KforceDeviceConfiguration configuration;

    public RawForceToForceConverter(KforceDeviceConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * baseline calculator needs whole set of data packages. Thus this method computes the median value
     * of each channel over all data packages
     */
    public ForceSample processPackages(List<RawForceDataPackage> dataPackages) {
        // Channel 4 is not used. For an empty list, a new ForceSample is returned and this method
        // sets none of its fields.
        ForceSample sample = new ForceSample();
        if (dataPackages.size() > 0) {
            int[] channel1Raw = new int[dataPackages.size()];
            int[] channel2Raw = new int[dataPackages.size()];
            int[] channel3Raw = new int[dataPackages.size()];

            int index = 0;
            for (RawForceDataPackage rfdp : dataPackages) {
                channel1Raw[index] = rfdp.getChannel1Value();
                channel2Raw[index] = rfdp.getChannel2Value();
                channel3Raw[index] = rfdp.getChannel3Value();
                index++;
            }

            // Each channel is sorted on its own, so the three medians can come from different
            // packages.
            Arrays.sort(channel1Raw);
            Arrays.sort(channel2Raw);
            Arrays.sort(channel3Raw);

            double force1 = MathUtils.median(channel1Raw);
            double force2 = MathUtils.median(channel2Raw);
            double force3 = MathUtils.median(channel3Raw);

            double f_ch1 = calculateForce(force1,
                    configuration.getFirstForceCoefficient(),
                    configuration.getBaseline().f1);
            double f_ch2 = calculateForce(force2,
                    configuration.getSecondForceCoefficient(),
                    configuration.getBaseline().f2);
            double f_ch3 = calculateForce(force3,
                    configuration.getThirdForceCoefficient(),
                    configuration.getBaseline().f3);

            sample.f1 = f_ch1;
            sample.f2 = f_ch2;
            sample.f3 = f_ch3;
            // This is the computation time; processPackage instead keeps the package's own
            // timestamp.
            sample.timestamp = new Date();
        }

        return sample;
    }

    /**
     * casts one raw data package from the BLE stream into ForceSample.
     */
    public ForceSample processPackage(RawForceDataPackage dataPackage) {
        ForceSample sample = new ForceSample();
        sample.f1 = calculateForce(dataPackage.getChannel1Value(),
                configuration.getFirstForceCoefficient(),
                configuration.getBaseline().f1);
        sample.f2 = calculateForce(dataPackage.getChannel2Value(),
                configuration.getSecondForceCoefficient(),
                configuration.getBaseline().f2);
        sample.f3 = calculateForce(dataPackage.getChannel3Value(),
                configuration.getThirdForceCoefficient(),
                configuration.getBaseline().f3);
        sample.timestamp = dataPackage.timestamp;
        return sample;
    }

    /**
     * Negates and scales the raw value. When a baseline is set, the difference from it is
     * dead-banded and capped: a magnitude under 0.5 reads 0 and one over 1000 reads 1000 with its sign kept. Without
     * a baseline the scaled value is returned unchanged. For example, raw 1000 with coeff 0.05 and
     * baseline -40 gives -50 - (-40) = -10.
     */
    private double calculateForce(double rawForce, double coeff, double baseline) {
        double value = -rawForce * coeff;
        if (baseline != KforceDeviceConfiguration.NO_BASELINE_VALUE) {
            double subvalue = value - baseline;
            if (Math.abs(subvalue) < 0.5) {
                value = 0;
            } else if (Math.abs(subvalue) > 1000) {
                value = Math.copySign(1000, subvalue);
            } else {
                value = subvalue;
            }
        }
        return value;
    }

}
