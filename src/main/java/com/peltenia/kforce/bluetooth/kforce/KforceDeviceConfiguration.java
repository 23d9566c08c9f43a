/*
 * Holds the per-device calibration gathered during initialization: three channel force
 * coefficients, the sampling frequency, a baseline sample and the firmware version. The
 * initializer resets it, fills in the coefficients and frequency from instruction results, and
 * copies the computed baseline into it. Device filters consult hasBaseline before they alter any
 * samples.
 */
package com.peltenia.kforce.bluetooth.kforce;

import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.peltenia.kforce.bluetooth.kforce.instructions.KforceFrequencyType;

public class KforceDeviceConfiguration
{
    /**
     * Sentinel value marking a baseline channel as not yet measured.
     */
    public static final Double NO_BASELINE_VALUE = 654376.0;

    protected Double firstForceCoefficient;
    protected Double secondForceCoefficient;
    protected Double thirdForceCoefficient;

    protected KforceFrequencyType frequencyType;
    /**
     * The field is final and is mutated in place, so callers holding the object returned by
     * getBaseline see later updates.
     */
    protected final ForceSample baseline = new ForceSample(NO_BASELINE_VALUE, NO_BASELINE_VALUE, NO_BASELINE_VALUE);

    private String firmwareVersion;

    public void setFirstForceCoefficient(Double firstForceCoefficient)
    {
        this.firstForceCoefficient = firstForceCoefficient;
    }

    public Double getFirstForceCoefficient()
    {
        return firstForceCoefficient;
    }

    public void setSecondForceCoefficient(Double secondForceCoefficient)
    {
        this.secondForceCoefficient = secondForceCoefficient;
    }

    public Double getSecondForceCoefficient()
    {
        return secondForceCoefficient;
    }

    public void setThirdForceCoefficient(Double thirdForceCoefficient)
    {
        this.thirdForceCoefficient = thirdForceCoefficient;
    }

    public Double getThirdForceCoefficient()
    {
        return thirdForceCoefficient;
    }

    public void setFrequencyType(KforceFrequencyType frequencyType)
    {
        this.frequencyType = frequencyType;
    }

    public KforceFrequencyType getFrequencyType()
    {
        return frequencyType;
    }

    public ForceSample getBaseline()
    {
        return baseline;
    }

    @Override
    public String toString()
    {
        return String.format("firmware:%1$s coeffs:%2$.5f, %3$.5f, %4$.5f, frequency:%5$s", firmwareVersion, firstForceCoefficient, secondForceCoefficient, thirdForceCoefficient, frequencyType);
    }

    public void setFirmwareVersion(String firmwareVersion)
    {
        this.firmwareVersion = firmwareVersion;
    }

    public String getFirmwareVersion()
    {
        return firmwareVersion;
    }

    public boolean hasForceCoefficients()
    {
        // True as soon as any one of the three coefficients is non-null.
        return firstForceCoefficient != null || secondForceCoefficient != null || thirdForceCoefficient != null;
    }

    /**
     * Frequency and firmware version are left as they are, and the coefficients become 0.0 rather
     * than null.
     */
    public void reset()
    {
        this.firstForceCoefficient = 0.0;
        this.secondForceCoefficient = 0.0;
        this.thirdForceCoefficient = 0.0;

        this.baseline.f1 = this.baseline.f2 = this.baseline.f3 = NO_BASELINE_VALUE;
    }

    public boolean hasBaseline()
    {
        // True only when all three channels have been overwritten from the sentinel.
        return baseline.f1 != NO_BASELINE_VALUE && baseline.f2 != NO_BASELINE_VALUE && baseline.f3 != NO_BASELINE_VALUE;
    }
}
