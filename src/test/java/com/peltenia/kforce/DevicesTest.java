/*
 * Runs the app's device layer against one simulated grip chosen through system properties before
 * the activity starts. A tap on the fast-track grip card opens the meter screen. The test then
 * waits on that screen's device coordinator for the device in use and subscribes to its force
 * samples to check its state, configuration and reading.
 */
package com.peltenia.kforce;

import com.peltenia.kforce.bluetooth.ABleDevice;
import com.peltenia.kforce.bluetooth.BleDeviceState;
import com.peltenia.kforce.bluetooth.kforce.AKforceDevice;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.peltenia.kforce.fragments.MeterExerciseFragment;

import org.junit.Test;

import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's device layer against the simulated devices (stubs/com/peltenia/kforce/sim), which the
 * kforce.sim.* properties set.
 */
public class DevicesTest extends AppTest {

    @Test
    public void fastTrackGripFindsConnectsInitialisesAndReadsTheProfile() throws Exception {
        System.setProperty("kforce.sim.devices", "grip");
        System.setProperty("kforce.sim.profile.grip", "20");
        startPastWelcome();
        activity.findViewById(R.id.ftg_card).performClick();
        idle();

        Collection<ABleDevice> devices = ((MeterExerciseFragment) topFragment()).getDeviceCoordinator().getInUseDevices();
        assertTrue(waitFor(() -> devices.size() == 1));
        AKforceDevice grip = (AKforceDevice) devices.iterator().next();
        // A one-element array lets the lambda store a value; each emitted sample overwrites the
        // last one.
        ForceSample[] last = new ForceSample[1];
        grip.forceSubject.subscribe(sample -> last[0] = sample);
        // The wait ends only once a sample above 19 has arrived, so the checks below see a reading
        // near the profile's 20.
        assertTrue(waitFor(() -> last[0] != null && last[0].f1 > 19));

        assertEquals(BleDeviceState.READY, grip.getState());
        assertEquals(0.02, grip.getConfiguration().getFirstForceCoefficient(), 1e-9);
        assertTrue(grip.getConfiguration().hasBaseline());
        assertEquals(20, last[0].f1, 0.1);
    }
}
