/*
 * Builds ForceSample objects with a fixed value of 50.0 in f2 for a left and a right track, and
 * records each one in that side's list. The lists are exposed directly and only emptied by clear,
 * so callers see every sample created since the last clear.
 */
package com.peltenia.kforce.services.mock;

import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;

import java.util.ArrayList;
import java.util.List;

public class MockPlatesForcePackages {

    private List<ForceSample> leftTrackData;

    private List<ForceSample> rightTrackData;

    private static final double leftLoading = 50.0;
    private static final double rightLoading = 50.0;

    public MockPlatesForcePackages(){
        leftTrackData = new ArrayList<>();
        rightTrackData = new ArrayList<>();
    }

    public void clear() {
        leftTrackData.clear();
        rightTrackData.clear();
    }

    public List<ForceSample> getLeftTrackData() {
        return leftTrackData;
    }

    public List<ForceSample> getRightTrackData() {
        return rightTrackData;
    }

    /**
     * Each call adds a new sample to leftTrackData and returns that same instance, so changes to
     * it show in the list.
     */
    public ForceSample createLeftForcePackage() {
        ForceSample kBalPackage = createSampleLeftForcePackage();
        leftTrackData.add(kBalPackage);
        return kBalPackage;
    }

    public ForceSample createRightForcePackage(){
        ForceSample kBalPackage = createSampleRightForcePackage();
        rightTrackData.add(kBalPackage);
        return kBalPackage;
    }

    private ForceSample createSampleRightForcePackage() {
        ForceSample kBalPackage = new ForceSample();
        kBalPackage.f2 = rightLoading;
        return kBalPackage;

    }

    private ForceSample createSampleLeftForcePackage() {
        ForceSample kBalPackage = new ForceSample();
        kBalPackage.f2 = leftLoading;
        return kBalPackage;

    }
}
