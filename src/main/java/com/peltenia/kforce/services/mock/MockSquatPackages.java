/*
 * Serves a fixed sequence of left and right ForceSample values without any device. The constructor
 * fills two FIFO queues once, and callers then consume them one sample at a time. The queues are
 * the only mutable state. getNextLeftPackage and getNextRightPackage each remove the head of their
 * own queue and return null once it is empty. toExerciseTimelineDeviceData copies whatever both
 * queues still hold into lists for ExerciseTimelineDeviceDataHandler, so calling it before any
 * polling passes all 246 samples per side, and calling it later passes only the rest. The three
 * force getters return constants that never depend on queue state.
 */
package com.peltenia.kforce.services.mock;

import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseTimelineDeviceData;
import com.peltenia.kforce.services.ExerciseTimelineDeviceDataHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Each instance owns its own pair of queues, so two instances drain independently. Nothing refills
 * a queue after construction, so creating a new instance is the only way to replay the sequence
 * from its first sample.
 */
public class MockSquatPackages {
    /**
     * Left samples in insertion order, with the head being the next one getNextLeftPackage
     * returns. Only populateLeftPackages assigns it, so it is non-null once the constructor
     * finishes, and polling only ever shrinks it.
     */
    private Queue<ForceSample> leftPackages;
    /**
     * Right samples in insertion order, with the head being the next one getNextRightPackage
     * returns. Only populateRightPackages assigns it, and it shrinks by one on each successful
     * getNextRightPackage call.
     */
    private Queue<ForceSample> rightPackages;

    /**
     * Builds both queues eagerly, 492 ForceSample objects in all (246 per side). Every getter and
     * the snapshot method therefore work from the first call, and there is no lazy setup to
     * trigger beforehand.
     */
    public MockSquatPackages() {
        // The order of these two calls does not matter, because each populate method writes only
        // its own field and neither reads the other queue.
        populateLeftPackages();
        populateRightPackages();
    }

    /**
     * Assigns a brand new LinkedList rather than clearing the old one, then appends 246 samples in
     * a fixed order. Calling it again would throw away any unconsumed samples and restart the
     * right sequence, but only the constructor calls it.
     */
    private void populateRightPackages() {
        // LinkedList removes from the head in constant time, which is how getNextRightPackage
        // consumes it. It also iterates in insertion order, so the ArrayList copy made in
        // toExerciseTimelineDeviceData keeps the same sequence.
        rightPackages = new LinkedList<>();

        // First right sample, returned by the first getNextRightPackage call. Every sample on both
        // sides passes 0.0 as its third argument, so any code reading that component from this
        // mock always sees zero. The first thirteen right samples stay within about 27.9 to 28.6
        // in the first value and 14.1 to 14.4 in the second.
        rightPackages.add(new ForceSample(28.347412, 14.20815, 0.0));
        rightPackages.add(new ForceSample(28.554076, 14.311482, 0.0));
        rightPackages.add(new ForceSample(28.4163, 14.277038, 0.0));
        rightPackages.add(new ForceSample(28.554076, 14.345926, 0.0));
        rightPackages.add(new ForceSample(28.24408, 14.277038, 0.0));
        rightPackages.add(new ForceSample(28.347412, 14.414814, 0.0));
        rightPackages.add(new ForceSample(28.106304, 14.38037, 0.0));
        rightPackages.add(new ForceSample(28.209636, 14.311482, 0.0));
        rightPackages.add(new ForceSample(27.865196, 14.277038, 0.0));
        rightPackages.add(new ForceSample(28.07186, 14.242594, 0.0));
        rightPackages.add(new ForceSample(28.002972, 14.242594, 0.0));
        rightPackages.add(new ForceSample(28.278524, 14.277038, 0.0));
        rightPackages.add(new ForceSample(28.175192, 14.139262, 0.0));
        rightPackages.add(new ForceSample(27.658532, 14.03593, 0.0));
        rightPackages.add(new ForceSample(27.004096, 13.932598, 0.0));
        rightPackages.add(new ForceSample(26.797432, 14.070374, 0.0));
        rightPackages.add(new ForceSample(26.969652, 14.311482, 0.0));
        rightPackages.add(new ForceSample(27.03854, 14.345926, 0.0));
        rightPackages.add(new ForceSample(26.797432, 14.345926, 0.0));
        // Twentieth right sample, the first whose first value falls clearly below the opening
        // level, at 25.14412. Four samples later it reaches 15.362024, so a consumer sees a sharp
        // drop within five polls.
        rightPackages.add(new ForceSample(25.14412, 13.657046, 0.0));
        rightPackages.add(new ForceSample(21.768608, 13.588158, 0.0));
        rightPackages.add(new ForceSample(20.873064, 12.554838, 0.0));
        rightPackages.add(new ForceSample(15.430912, 10.522642, 0.0));
        rightPackages.add(new ForceSample(15.362024, 11.039302, 0.0));
        rightPackages.add(new ForceSample(16.464232, 11.073746, 0.0));
        rightPackages.add(new ForceSample(17.945324, 12.072622, 0.0));
        rightPackages.add(new ForceSample(20.700844, 14.277038, 0.0));
        rightPackages.add(new ForceSample(22.629708, 17.686994, 0.0));
        rightPackages.add(new ForceSample(23.59414, 21.61361, 0.0));
        rightPackages.add(new ForceSample(24.558572, 25.643558, 0.0));
        rightPackages.add(new ForceSample(25.109676, 28.881294, 0.0));
        // Thirty-second right sample. Its second value, 30.39683, is the largest among the first
        // forty right samples, reached after climbing from 10.522642 at the twenty-third sample.
        rightPackages.add(new ForceSample(25.247452, 30.39683, 0.0));
        rightPackages.add(new ForceSample(25.075232, 29.776838, 0.0));
        rightPackages.add(new ForceSample(25.591892, 27.572422, 0.0));
        rightPackages.add(new ForceSample(25.764112, 24.816902, 0.0));
        rightPackages.add(new ForceSample(25.385228, 22.64693, 0.0));
        rightPackages.add(new ForceSample(24.214132, 20.476958, 0.0));
        rightPackages.add(new ForceSample(22.423044, 18.272542, 0.0));
        rightPackages.add(new ForceSample(19.529748, 15.275914, 0.0));
        rightPackages.add(new ForceSample(17.290888, 12.623726, 0.0));
        rightPackages.add(new ForceSample(14.397592, 10.281534, 0.0));
        rightPackages.add(new ForceSample(13.639824, 9.489322, 0.0));
        rightPackages.add(new ForceSample(14.397592, 9.110438, 0.0));
        rightPackages.add(new ForceSample(18.0831, 9.799318, 0.0));
        rightPackages.add(new ForceSample(23.973024, 10.867082, 0.0));
        rightPackages.add(new ForceSample(31.102932, 12.210398, 0.0));
        rightPackages.add(new ForceSample(33.06624, 13.071498, 0.0));
        rightPackages.add(new ForceSample(31.068488, 14.449258, 0.0));
        rightPackages.add(new ForceSample(26.728544, 14.621478, 0.0));
        rightPackages.add(new ForceSample(25.178564, 15.517022, 0.0));
        rightPackages.add(new ForceSample(25.66078, 16.44701, 0.0));
        rightPackages.add(new ForceSample(26.246328, 16.412566, 0.0));
        rightPackages.add(new ForceSample(26.452992, 16.033682, 0.0));
        rightPackages.add(new ForceSample(26.487436, 15.93035, 0.0));
        rightPackages.add(new ForceSample(26.935208, 16.205902, 0.0));
        rightPackages.add(new ForceSample(27.107428, 16.378122, 0.0));
        rightPackages.add(new ForceSample(26.797432, 16.137014, 0.0));
        rightPackages.add(new ForceSample(27.279648, 15.964794, 0.0));
        rightPackages.add(new ForceSample(27.072984, 15.689242, 0.0));
        rightPackages.add(new ForceSample(28.037416, 15.448134, 0.0));
        rightPackages.add(new ForceSample(27.968528, 14.55259, 0.0));
        rightPackages.add(new ForceSample(28.07186, 13.105942, 0.0));
        rightPackages.add(new ForceSample(26.246328, 12.761502, 0.0));
        rightPackages.add(new ForceSample(23.284144, 13.071498, 0.0));
        rightPackages.add(new ForceSample(18.909756, 11.555962, 0.0));
        rightPackages.add(new ForceSample(18.014212, 10.970414, 0.0));
        rightPackages.add(new ForceSample(17.39422, 10.660418, 0.0));
        rightPackages.add(new ForceSample(18.151988, 11.28041, 0.0));
        rightPackages.add(new ForceSample(18.875312, 12.417062, 0.0));
        rightPackages.add(new ForceSample(21.18306, 14.587034, 0.0));
        rightPackages.add(new ForceSample(22.3886, 17.13589, 0.0));
        rightPackages.add(new ForceSample(23.800804, 20.132518, 0.0));
        rightPackages.add(new ForceSample(25.109676, 23.33581, 0.0));
        rightPackages.add(new ForceSample(25.626336, 26.60799, 0.0));
        rightPackages.add(new ForceSample(25.901888, 29.156846, 0.0));
        rightPackages.add(new ForceSample(28.140748, 31.361262, 0.0));
        rightPackages.add(new ForceSample(29.10518, 32.876798, 0.0));
        rightPackages.add(new ForceSample(28.93296, 32.704578, 0.0));
        rightPackages.add(new ForceSample(27.89964, 30.603494, 0.0));
        rightPackages.add(new ForceSample(26.625212, 27.98575, 0.0));
        rightPackages.add(new ForceSample(24.903012, 24.610238, 0.0));
        rightPackages.add(new ForceSample(22.595264, 20.855842, 0.0));
        rightPackages.add(new ForceSample(18.358652, 16.722562, 0.0));
        rightPackages.add(new ForceSample(13.880932, 12.48595, 0.0));
        rightPackages.add(new ForceSample(11.02208, 8.938218, 0.0));
        rightPackages.add(new ForceSample(10.092092, 7.31935, 0.0));
        rightPackages.add(new ForceSample(10.780972, 6.63047, 0.0));
        rightPackages.add(new ForceSample(14.46648, 6.906022, 0.0));
        rightPackages.add(new ForceSample(19.667524, 7.801566, 0.0));
        rightPackages.add(new ForceSample(26.797432, 9.799318, 0.0));
        rightPackages.add(new ForceSample(27.968528, 10.143758, 0.0));
        rightPackages.add(new ForceSample(27.692976, 10.798194, 0.0));
        rightPackages.add(new ForceSample(25.14412, 11.487074, 0.0));
        rightPackages.add(new ForceSample(23.904136, 11.900402, 0.0));
        rightPackages.add(new ForceSample(25.213008, 12.038178, 0.0));
        rightPackages.add(new ForceSample(27.38298, 12.348174, 0.0));
        rightPackages.add(new ForceSample(28.278524, 12.451506, 0.0));
        rightPackages.add(new ForceSample(29.518508, 12.520394, 0.0));
        rightPackages.add(new ForceSample(30.241832, 12.589282, 0.0));
        rightPackages.add(new ForceSample(31.137376, 12.727058, 0.0));
        rightPackages.add(new ForceSample(32.54958, 12.279286, 0.0));
        rightPackages.add(new ForceSample(34.27178, 11.79707, 0.0));
        rightPackages.add(new ForceSample(35.063992, 11.211522, 0.0));
        rightPackages.add(new ForceSample(33.651788, 10.522642, 0.0));
        rightPackages.add(new ForceSample(29.931836, 9.661542, 0.0));
        rightPackages.add(new ForceSample(22.870816, 9.868206, 0.0));
        rightPackages.add(new ForceSample(21.69972, 10.384866, 0.0));
        rightPackages.add(new ForceSample(20.253072, 9.523766, 0.0));
        rightPackages.add(new ForceSample(18.840868, 9.55821, 0.0));
        rightPackages.add(new ForceSample(19.46086, 10.660418, 0.0));
        rightPackages.add(new ForceSample(21.01084, 12.210398, 0.0));
        rightPackages.add(new ForceSample(22.939704, 14.828142, 0.0));
        rightPackages.add(new ForceSample(25.281896, 17.99699, 0.0));
        rightPackages.add(new ForceSample(28.24408, 21.78583, 0.0));
        rightPackages.add(new ForceSample(29.208512, 25.05801, 0.0));
        rightPackages.add(new ForceSample(29.174068, 28.054638, 0.0));
        rightPackages.add(new ForceSample(29.380732, 30.534606, 0.0));
        rightPackages.add(new ForceSample(30.930712, 32.670134, 0.0));
        rightPackages.add(new ForceSample(31.481816, 33.255682, 0.0));
        rightPackages.add(new ForceSample(31.998476, 32.222362, 0.0));
        rightPackages.add(new ForceSample(31.550704, 29.53573, 0.0));
        rightPackages.add(new ForceSample(31.17182, 26.60799, 0.0));
        rightPackages.add(new ForceSample(28.967404, 23.645806, 0.0));
        rightPackages.add(new ForceSample(26.315216, 20.855842, 0.0));
        rightPackages.add(new ForceSample(21.665276, 17.65255, 0.0));
        rightPackages.add(new ForceSample(17.531996, 13.932598, 0.0));
        rightPackages.add(new ForceSample(15.67202, 10.76375, 0.0));
        rightPackages.add(new ForceSample(16.3609, 9.592654, 0.0));
        rightPackages.add(new ForceSample(18.530872, 8.628222, 0.0));
        rightPackages.add(new ForceSample(23.663028, 8.834886, 0.0));
        rightPackages.add(new ForceSample(28.450744, 9.90265, 0.0));
        // The 132nd right sample carries the largest first value on the right side, 38.92172. Any
        // bound or scale derived from the right stream's first component tops out here.
        rightPackages.add(new ForceSample(38.92172, 11.073746, 0.0));
        rightPackages.add(new ForceSample(35.47732, 11.073746, 0.0));
        rightPackages.add(new ForceSample(31.8607, 10.59153, 0.0));
        rightPackages.add(new ForceSample(30.172944, 9.523766, 0.0));
        rightPackages.add(new ForceSample(32.067364, 9.38599, 0.0));
        rightPackages.add(new ForceSample(33.892896, 9.868206, 0.0));
        rightPackages.add(new ForceSample(34.134004, 10.41931, 0.0));
        rightPackages.add(new ForceSample(33.100684, 11.28041, 0.0));
        rightPackages.add(new ForceSample(32.997352, 12.864834, 0.0));
        rightPackages.add(new ForceSample(31.550704, 14.89703, 0.0));
        rightPackages.add(new ForceSample(30.414052, 17.239222, 0.0));
        rightPackages.add(new ForceSample(29.10518, 18.823646, 0.0));
        rightPackages.add(new ForceSample(28.209636, 19.71919, 0.0));
        rightPackages.add(new ForceSample(26.00522, 20.304738, 0.0));
        rightPackages.add(new ForceSample(22.664152, 20.270294, 0.0));
        rightPackages.add(new ForceSample(16.636452, 19.20253, 0.0));
        rightPackages.add(new ForceSample(14.948696, 18.479206, 0.0));
        rightPackages.add(new ForceSample(13.502048, 17.549218, 0.0));
        rightPackages.add(new ForceSample(12.193176, 15.138138, 0.0));
        rightPackages.add(new ForceSample(13.123164, 14.793698, 0.0));
        rightPackages.add(new ForceSample(16.3609, 15.827018, 0.0));
        rightPackages.add(new ForceSample(18.461984, 18.68587, 0.0));
        rightPackages.add(new ForceSample(21.665276, 23.266922, 0.0));
        rightPackages.add(new ForceSample(24.351908, 28.33019, 0.0));
        rightPackages.add(new ForceSample(25.178564, 33.49679, 0.0));
        rightPackages.add(new ForceSample(24.593016, 37.251186, 0.0));
        // The 158th right sample carries the largest second value on the right side, 39.248938, so
        // right second values never exceed it.
        rightPackages.add(new ForceSample(26.935208, 39.248938, 0.0));
        rightPackages.add(new ForceSample(28.450744, 38.353394, 0.0));
        rightPackages.add(new ForceSample(30.172944, 35.081214, 0.0));
        rightPackages.add(new ForceSample(31.309596, 31.120154, 0.0));
        rightPackages.add(new ForceSample(31.447372, 28.15797, 0.0));
        rightPackages.add(new ForceSample(29.484064, 25.540226, 0.0));
        rightPackages.add(new ForceSample(26.00522, 23.542474, 0.0));
        rightPackages.add(new ForceSample(21.5275, 21.544722, 0.0));
        rightPackages.add(new ForceSample(17.325332, 17.893658, 0.0));
        rightPackages.add(new ForceSample(13.846488, 13.450382, 0.0));
        rightPackages.add(new ForceSample(13.226496, 10.625974, 0.0));
        rightPackages.add(new ForceSample(14.81092, 9.075994, 0.0));
        rightPackages.add(new ForceSample(21.596388, 9.248214, 0.0));
        rightPackages.add(new ForceSample(30.861824, 11.039302, 0.0));
        rightPackages.add(new ForceSample(37.337296, 12.968166, 0.0));
        rightPackages.add(new ForceSample(30.689604, 13.760378, 0.0));
        rightPackages.add(new ForceSample(23.869692, 13.932598, 0.0));
        rightPackages.add(new ForceSample(21.493056, 14.655922, 0.0));
        rightPackages.add(new ForceSample(23.07748, 15.861462, 0.0));
        rightPackages.add(new ForceSample(23.456364, 16.688118, 0.0));
        rightPackages.add(new ForceSample(23.284144, 17.686994, 0.0));
        rightPackages.add(new ForceSample(22.526376, 18.961422, 0.0));
        rightPackages.add(new ForceSample(22.595264, 19.856966, 0.0));
        rightPackages.add(new ForceSample(22.21638, 20.442514, 0.0));
        rightPackages.add(new ForceSample(22.285268, 20.890286, 0.0));
        rightPackages.add(new ForceSample(22.491932, 20.476958, 0.0));
        rightPackages.add(new ForceSample(23.904136, 18.582538, 0.0));
        rightPackages.add(new ForceSample(22.767484, 18.375874, 0.0));
        rightPackages.add(new ForceSample(20.735288, 18.306986, 0.0));
        rightPackages.add(new ForceSample(16.980892, 15.654798, 0.0));
        rightPackages.add(new ForceSample(15.706464, 15.138138, 0.0));
        rightPackages.add(new ForceSample(16.498676, 14.690366, 0.0));
        rightPackages.add(new ForceSample(16.774228, 12.589282, 0.0));
        rightPackages.add(new ForceSample(15.15536, 11.62485, 0.0));
        rightPackages.add(new ForceSample(13.812044, 11.728182, 0.0));
        rightPackages.add(new ForceSample(15.224248, 12.795946, 0.0));
        rightPackages.add(new ForceSample(16.01646, 15.517022, 0.0));
        rightPackages.add(new ForceSample(15.740908, 18.754758, 0.0));
        rightPackages.add(new ForceSample(17.773104, 22.509154, 0.0));
        rightPackages.add(new ForceSample(19.564192, 25.57467, 0.0));
        rightPackages.add(new ForceSample(21.975272, 27.400202, 0.0));
        rightPackages.add(new ForceSample(24.179688, 28.15797, 0.0));
        rightPackages.add(new ForceSample(26.728544, 27.64131, 0.0));
        rightPackages.add(new ForceSample(28.07186, 25.436894, 0.0));
        rightPackages.add(new ForceSample(28.726296, 22.509154, 0.0));
        rightPackages.add(new ForceSample(27.830752, 19.20253, 0.0));
        rightPackages.add(new ForceSample(25.591892, 16.240346, 0.0));
        rightPackages.add(new ForceSample(20.390848, 12.933722, 0.0));
        rightPackages.add(new ForceSample(14.673144, 9.420434, 0.0));
        rightPackages.add(new ForceSample(11.263188, 6.940466, 0.0));
        rightPackages.add(new ForceSample(10.918748, 6.28603, 0.0));
        // The 209th right sample carries the smallest second value on the right side, 6.044922.
        // Right second values therefore span 6.044922 to 39.248938 and are always positive.
        rightPackages.add(new ForceSample(10.574308, 6.044922, 0.0));
        rightPackages.add(new ForceSample(12.882056, 6.561582, 0.0));
        rightPackages.add(new ForceSample(17.945324, 7.526014, 0.0));
        rightPackages.add(new ForceSample(25.419672, 9.489322, 0.0));
        rightPackages.add(new ForceSample(29.656284, 10.867082, 0.0));
        rightPackages.add(new ForceSample(27.520756, 13.037054, 0.0));
        rightPackages.add(new ForceSample(24.248576, 13.794822, 0.0));
        rightPackages.add(new ForceSample(24.489684, 14.690366, 0.0));
        rightPackages.add(new ForceSample(26.969652, 15.517022, 0.0));
        rightPackages.add(new ForceSample(29.484064, 16.068126, 0.0));
        rightPackages.add(new ForceSample(29.79406, 16.722562, 0.0));
        rightPackages.add(new ForceSample(30.48294, 17.755882, 0.0));
        rightPackages.add(new ForceSample(31.240708, 18.272542, 0.0));
        rightPackages.add(new ForceSample(32.928464, 19.03031, 0.0));
        rightPackages.add(new ForceSample(33.651788, 19.271418, 0.0));
        rightPackages.add(new ForceSample(32.825132, 19.305862, 0.0));
        rightPackages.add(new ForceSample(29.552952, 19.236974, 0.0));
        rightPackages.add(new ForceSample(22.90526, 18.34143, 0.0));
        rightPackages.add(new ForceSample(15.120916, 15.448134, 0.0));
        rightPackages.add(new ForceSample(12.158732, 12.795946, 0.0));
        rightPackages.add(new ForceSample(10.574308, 10.453754, 0.0));
        rightPackages.add(new ForceSample(11.125412, 9.179326, 0.0));
        rightPackages.add(new ForceSample(10.195424, 9.248214, 0.0));
        rightPackages.add(new ForceSample(11.125412, 11.245966, 0.0));
        rightPackages.add(new ForceSample(9.954316, 13.243718, 0.0));
        rightPackages.add(new ForceSample(10.023204, 16.068126, 0.0));
        rightPackages.add(new ForceSample(9.334324, 18.031434, 0.0));
        // The 236th right sample carries the smallest first value on the right side, 9.024328.
        // Right first values therefore span 9.024328 to 38.92172 and are always positive.
        rightPackages.add(new ForceSample(9.024328, 19.20253, 0.0));
        rightPackages.add(new ForceSample(9.506544, 20.786954, 0.0));
        rightPackages.add(new ForceSample(12.262064, 22.681374, 0.0));
        rightPackages.add(new ForceSample(12.882056, 22.81915, 0.0));
        rightPackages.add(new ForceSample(13.743156, 21.854718, 0.0));
        rightPackages.add(new ForceSample(13.639824, 20.304738, 0.0));
        rightPackages.add(new ForceSample(13.570936, 18.375874, 0.0));
        rightPackages.add(new ForceSample(12.606504, 16.757006, 0.0));
        rightPackages.add(new ForceSample(13.60538, 16.171458, 0.0));
        rightPackages.add(new ForceSample(14.397592, 15.654798, 0.0));
        // Last right sample, the 246th. Once getNextRightPackage has removed it, that method
        // returns null on every later call for the life of this instance.
        rightPackages.add(new ForceSample(16.292012, 14.242594, 0.0));
    }

    /**
     * Mirrors populateRightPackages for the left queue, with its own 246 values. Because both
     * sides hold the same count, calling each getter once per step keeps the streams aligned, and
     * both return null on the same step, the 247th.
     */
    private void populateLeftPackages() {
        // A fresh list, as on the right side. Reassigning rather than clearing means a repeat call
        // would restart the left sequence, but only the constructor calls this method.
        leftPackages = new LinkedList<>();

        // First left sample, paired by position with the first right sample when both getters are
        // polled once per step. The first thirteen left samples stay within about 33.6 to 34.7 in
        // the first value and 10.0 to 10.7 in the second.
        leftPackages.add(new ForceSample(33.996228, 10.040426, 0.0));
        leftPackages.add(new ForceSample(33.651788, 10.07487, 0.0));
        leftPackages.add(new ForceSample(33.686232, 10.143758, 0.0));
        leftPackages.add(new ForceSample(33.651788, 10.143758, 0.0));
        leftPackages.add(new ForceSample(34.030672, 10.315978, 0.0));
        leftPackages.add(new ForceSample(33.75512, 10.212646, 0.0));
        leftPackages.add(new ForceSample(34.030672, 10.24709, 0.0));
        leftPackages.add(new ForceSample(34.134004, 10.212646, 0.0));
        leftPackages.add(new ForceSample(34.650664, 10.315978, 0.0));
        leftPackages.add(new ForceSample(34.09956, 10.109314, 0.0));
        leftPackages.add(new ForceSample(34.444, 10.350422, 0.0));
        leftPackages.add(new ForceSample(34.27178, 10.557086, 0.0));
        leftPackages.add(new ForceSample(33.996228, 10.694862, 0.0));
        leftPackages.add(new ForceSample(33.479568, 10.76375, 0.0));
        leftPackages.add(new ForceSample(33.548456, 11.314854, 0.0));
        leftPackages.add(new ForceSample(32.825132, 11.693738, 0.0));
        leftPackages.add(new ForceSample(31.68848, 11.865958, 0.0));
        leftPackages.add(new ForceSample(29.346288, 11.62485, 0.0));
        leftPackages.add(new ForceSample(27.796308, 11.487074, 0.0));
        leftPackages.add(new ForceSample(24.351908, 10.729306, 0.0));
        leftPackages.add(new ForceSample(20.287516, 10.143758, 0.0));
        leftPackages.add(new ForceSample(20.528624, 10.143758, 0.0));
        leftPackages.add(new ForceSample(23.76636, 10.694862, 0.0));
        leftPackages.add(new ForceSample(26.039664, 11.314854, 0.0));
        leftPackages.add(new ForceSample(28.450744, 12.554838, 0.0));
        leftPackages.add(new ForceSample(29.759616, 14.483702, 0.0));
        leftPackages.add(new ForceSample(32.790688, 18.100322, 0.0));
        leftPackages.add(new ForceSample(34.030672, 22.371378, 0.0));
        leftPackages.add(new ForceSample(36.1662, 27.710198, 0.0));
        leftPackages.add(new ForceSample(36.613972, 33.290126, 0.0));
        leftPackages.add(new ForceSample(36.751748, 37.97451, 0.0));
        // Thirty-second left sample, whose second value peaks locally at 39.35227. The right
        // side's second value also peaks at its thirty-second sample, 30.39683, so step-by-step
        // paired polling brings both peaks out on the same step.
        leftPackages.add(new ForceSample(36.613972, 39.35227, 0.0));
        leftPackages.add(new ForceSample(36.786192, 37.940066, 0.0));
        leftPackages.add(new ForceSample(36.235088, 34.53011, 0.0));
        leftPackages.add(new ForceSample(35.270656, 30.259054, 0.0));
        leftPackages.add(new ForceSample(33.548456, 25.609114, 0.0));
        leftPackages.add(new ForceSample(31.722924, 21.406946, 0.0));
        leftPackages.add(new ForceSample(29.518508, 17.376998, 0.0));
        leftPackages.add(new ForceSample(27.348536, 13.760378, 0.0));
        leftPackages.add(new ForceSample(22.939704, 10.76375, 0.0));
        leftPackages.add(new ForceSample(19.874188, 9.317102, 0.0));
        leftPackages.add(new ForceSample(17.979768, 8.86933, 0.0));
        leftPackages.add(new ForceSample(19.426416, 8.938218, 0.0));
        leftPackages.add(new ForceSample(22.836372, 9.317102, 0.0));
        leftPackages.add(new ForceSample(31.550704, 11.10819, 0.0));
        leftPackages.add(new ForceSample(34.650664, 11.79707, 0.0));
        leftPackages.add(new ForceSample(34.719552, 12.348174, 0.0));
        leftPackages.add(new ForceSample(29.2774, 12.761502, 0.0));
        leftPackages.add(new ForceSample(28.864072, 12.933722, 0.0));
        leftPackages.add(new ForceSample(30.9996, 13.415938, 0.0));
        leftPackages.add(new ForceSample(30.724048, 13.898154, 0.0));
        leftPackages.add(new ForceSample(30.172944, 13.657046, 0.0));
        leftPackages.add(new ForceSample(30.861824, 13.415938, 0.0));
        leftPackages.add(new ForceSample(30.82738, 13.00261, 0.0));
        leftPackages.add(new ForceSample(31.034044, 13.037054, 0.0));
        leftPackages.add(new ForceSample(30.689604, 12.795946, 0.0));
        leftPackages.add(new ForceSample(31.034044, 12.48595, 0.0));
        leftPackages.add(new ForceSample(32.136252, 11.865958, 0.0));
        leftPackages.add(new ForceSample(34.168448, 10.625974, 0.0));
        leftPackages.add(new ForceSample(34.134004, 9.695986, 0.0));
        leftPackages.add(new ForceSample(32.03292, 9.661542, 0.0));
        leftPackages.add(new ForceSample(28.002972, 9.489322, 0.0));
        leftPackages.add(new ForceSample(23.59414, 9.454878, 0.0));
        leftPackages.add(new ForceSample(19.529748, 8.662666, 0.0));
        leftPackages.add(new ForceSample(19.185308, 8.35267, 0.0));
        leftPackages.add(new ForceSample(22.698596, 8.52489, 0.0));
        leftPackages.add(new ForceSample(26.797432, 9.248214, 0.0));
        leftPackages.add(new ForceSample(30.241832, 10.76375, 0.0));
        leftPackages.add(new ForceSample(31.964032, 12.348174, 0.0));
        leftPackages.add(new ForceSample(32.342916, 14.242594, 0.0));
        leftPackages.add(new ForceSample(34.926216, 17.170334, 0.0));
        leftPackages.add(new ForceSample(36.958412, 20.40807, 0.0));
        leftPackages.add(new ForceSample(38.715056, 24.782458, 0.0));
        leftPackages.add(new ForceSample(38.129508, 28.295746, 0.0));
        leftPackages.add(new ForceSample(37.71618, 30.879046, 0.0));
        leftPackages.add(new ForceSample(36.200644, 31.809034, 0.0));
        leftPackages.add(new ForceSample(34.202892, 31.464594, 0.0));
        leftPackages.add(new ForceSample(32.20514, 30.362386, 0.0));
        leftPackages.add(new ForceSample(30.82738, 28.33019, 0.0));
        leftPackages.add(new ForceSample(30.586272, 25.815778, 0.0));
        leftPackages.add(new ForceSample(31.585148, 23.198034, 0.0));
        leftPackages.add(new ForceSample(31.034044, 21.200282, 0.0));
        leftPackages.add(new ForceSample(29.415176, 18.754758, 0.0));
        leftPackages.add(new ForceSample(27.245204, 14.828142, 0.0));
        leftPackages.add(new ForceSample(23.628584, 11.073746, 0.0));
        leftPackages.add(new ForceSample(21.630832, 9.144882, 0.0));
        leftPackages.add(new ForceSample(22.664152, 8.077118, 0.0));
        leftPackages.add(new ForceSample(25.48856, 8.077118, 0.0));
        leftPackages.add(new ForceSample(31.275152, 9.351546, 0.0));
        leftPackages.add(new ForceSample(40.402812, 11.245966, 0.0));
        leftPackages.add(new ForceSample(42.435008, 12.175954, 0.0));
        leftPackages.add(new ForceSample(38.370616, 12.417062, 0.0));
        leftPackages.add(new ForceSample(36.33842, 12.520394, 0.0));
        leftPackages.add(new ForceSample(35.442876, 12.382618, 0.0));
        leftPackages.add(new ForceSample(36.200644, 12.175954, 0.0));
        leftPackages.add(new ForceSample(35.856204, 11.142634, 0.0));
        leftPackages.add(new ForceSample(35.3051, 10.350422, 0.0));
        leftPackages.add(new ForceSample(34.512888, 9.627098, 0.0));
        leftPackages.add(new ForceSample(33.996228, 9.489322, 0.0));
        leftPackages.add(new ForceSample(33.445124, 9.110438, 0.0));
        leftPackages.add(new ForceSample(33.858452, 8.249338, 0.0));
        leftPackages.add(new ForceSample(33.92734, 7.388238, 0.0));
        leftPackages.add(new ForceSample(33.92734, 7.043798, 0.0));
        leftPackages.add(new ForceSample(32.480692, 6.699358, 0.0));
        leftPackages.add(new ForceSample(28.278524, 5.976034, 0.0));
        leftPackages.add(new ForceSample(22.90526, 5.528262, 0.0));
        leftPackages.add(new ForceSample(20.253072, 5.528262, 0.0));
        leftPackages.add(new ForceSample(18.909756, 5.803814, 0.0));
        leftPackages.add(new ForceSample(23.904136, 7.31935, 0.0));
        leftPackages.add(new ForceSample(25.901888, 8.628222, 0.0));
        leftPackages.add(new ForceSample(27.417424, 10.522642, 0.0));
        leftPackages.add(new ForceSample(30.241832, 13.51927, 0.0));
        leftPackages.add(new ForceSample(34.340668, 17.411442, 0.0));
        leftPackages.add(new ForceSample(35.615096, 21.579166, 0.0));
        leftPackages.add(new ForceSample(35.752872, 25.712446, 0.0));
        leftPackages.add(new ForceSample(36.028424, 29.087958, 0.0));
        leftPackages.add(new ForceSample(36.303976, 31.981254, 0.0));
        leftPackages.add(new ForceSample(35.787316, 33.186794, 0.0));
        leftPackages.add(new ForceSample(35.373988, 32.153474, 0.0));
        leftPackages.add(new ForceSample(34.306224, 29.570174, 0.0));
        leftPackages.add(new ForceSample(33.445124, 26.194662, 0.0));
        leftPackages.add(new ForceSample(31.757368, 22.681374, 0.0));
        leftPackages.add(new ForceSample(29.484064, 20.339182, 0.0));
        leftPackages.add(new ForceSample(25.66078, 17.790326, 0.0));
        leftPackages.add(new ForceSample(20.356404, 14.414814, 0.0));
        leftPackages.add(new ForceSample(15.258692, 10.07487, 0.0));
        leftPackages.add(new ForceSample(12.9165, 7.422682, 0.0));
        leftPackages.add(new ForceSample(11.848736, 5.390486, 0.0));
        // The 129th left sample carries the smallest second value on the left side, 4.632718. Left
        // second values therefore span 4.632718 to 48.514374.
        leftPackages.add(new ForceSample(14.363148, 4.632718, 0.0));
        leftPackages.add(new ForceSample(20.425292, 5.046046, 0.0));
        leftPackages.add(new ForceSample(34.444, 6.733802, 0.0));
        leftPackages.add(new ForceSample(42.090568, 7.698234, 0.0));
        leftPackages.add(new ForceSample(37.785068, 8.042674, 0.0));
        leftPackages.add(new ForceSample(35.546208, 7.216018, 0.0));
        leftPackages.add(new ForceSample(36.33842, 6.320474, 0.0));
        leftPackages.add(new ForceSample(38.026176, 6.28603, 0.0));
        leftPackages.add(new ForceSample(37.612848, 6.45825, 0.0));
        leftPackages.add(new ForceSample(35.752872, 6.733802, 0.0));
        leftPackages.add(new ForceSample(33.686232, 7.216018, 0.0));
        leftPackages.add(new ForceSample(30.792936, 8.69711, 0.0));
        leftPackages.add(new ForceSample(29.690728, 10.212646, 0.0));
        leftPackages.add(new ForceSample(27.865196, 10.970414, 0.0));
        leftPackages.add(new ForceSample(26.556324, 11.728182, 0.0));
        leftPackages.add(new ForceSample(24.076356, 11.762626, 0.0));
        leftPackages.add(new ForceSample(20.184184, 12.31373, 0.0));
        leftPackages.add(new ForceSample(15.878684, 12.48595, 0.0));
        leftPackages.add(new ForceSample(13.94982, 11.073746, 0.0));
        leftPackages.add(new ForceSample(14.156484, 10.384866, 0.0));
        leftPackages.add(new ForceSample(13.502048, 10.694862, 0.0));
        leftPackages.add(new ForceSample(15.4998, 11.073746, 0.0));
        leftPackages.add(new ForceSample(20.046408, 12.864834, 0.0));
        leftPackages.add(new ForceSample(25.557448, 16.033682, 0.0));
        leftPackages.add(new ForceSample(29.96628, 20.75251, 0.0));
        leftPackages.add(new ForceSample(32.859576, 26.297994, 0.0));
        leftPackages.add(new ForceSample(34.168448, 32.222362, 0.0));
        leftPackages.add(new ForceSample(32.342916, 37.492294, 0.0));
        leftPackages.add(new ForceSample(32.411804, 40.21337, 0.0));
        leftPackages.add(new ForceSample(31.68848, 39.558934, 0.0));
        leftPackages.add(new ForceSample(31.585148, 36.286754, 0.0));
        leftPackages.add(new ForceSample(31.654036, 30.706826, 0.0));
        leftPackages.add(new ForceSample(31.481816, 25.74689, 0.0));
        leftPackages.add(new ForceSample(29.828504, 21.475834, 0.0));
        leftPackages.add(new ForceSample(27.004096, 18.272542, 0.0));
        leftPackages.add(new ForceSample(22.629708, 15.310358, 0.0));
        leftPackages.add(new ForceSample(17.56644, 12.210398, 0.0));
        leftPackages.add(new ForceSample(12.296508, 8.86933, 0.0));
        // The 167th left sample carries the smallest first value on the left side, 9.713208. Left
        // first values therefore span 9.713208 to 49.840468, all positive.
        leftPackages.add(new ForceSample(9.713208, 6.63047, 0.0));
        leftPackages.add(new ForceSample(10.092092, 5.321598, 0.0));
        leftPackages.add(new ForceSample(15.362024, 5.08049, 0.0));
        leftPackages.add(new ForceSample(25.626336, 6.527138, 0.0));
        leftPackages.add(new ForceSample(40.092816, 8.800442, 0.0));
        leftPackages.add(new ForceSample(40.368368, 10.281534, 0.0));
        leftPackages.add(new ForceSample(33.92734, 11.762626, 0.0));
        leftPackages.add(new ForceSample(30.276276, 13.140386, 0.0));
        leftPackages.add(new ForceSample(31.378484, 14.414814, 0.0));
        leftPackages.add(new ForceSample(31.964032, 16.309234, 0.0));
        leftPackages.add(new ForceSample(31.137376, 17.101446, 0.0));
        leftPackages.add(new ForceSample(28.554076, 17.032558, 0.0));
        leftPackages.add(new ForceSample(26.969652, 17.067002, 0.0));
        leftPackages.add(new ForceSample(26.211884, 17.101446, 0.0));
        leftPackages.add(new ForceSample(26.039664, 17.411442, 0.0));
        leftPackages.add(new ForceSample(26.108552, 17.101446, 0.0));
        leftPackages.add(new ForceSample(27.520756, 16.550342, 0.0));
        leftPackages.add(new ForceSample(28.4163, 15.620354, 0.0));
        leftPackages.add(new ForceSample(26.762988, 16.033682, 0.0));
        leftPackages.add(new ForceSample(22.939704, 15.689242, 0.0));
        leftPackages.add(new ForceSample(19.323084, 12.761502, 0.0));
        leftPackages.add(new ForceSample(16.670896, 9.420434, 0.0));
        leftPackages.add(new ForceSample(12.365396, 7.422682, 0.0));
        leftPackages.add(new ForceSample(16.843116, 7.83601, 0.0));
        leftPackages.add(new ForceSample(24.214132, 10.315978, 0.0));
        leftPackages.add(new ForceSample(28.967404, 15.103694, 0.0));
        leftPackages.add(new ForceSample(37.096188, 20.270294, 0.0));
        leftPackages.add(new ForceSample(45.6383, 26.814654, 0.0));
        // The 195th left sample carries the largest first value on the left side, 49.840468, above
        // any first value on the right side, whose largest is 38.92172.
        leftPackages.add(new ForceSample(49.840468, 32.911242, 0.0));
        leftPackages.add(new ForceSample(49.392696, 36.183422, 0.0));
        leftPackages.add(new ForceSample(46.533844, 37.595626, 0.0));
        leftPackages.add(new ForceSample(43.9161, 37.423406, 0.0));
        leftPackages.add(new ForceSample(41.367244, 35.838982, 0.0));
        leftPackages.add(new ForceSample(39.300604, 32.704578, 0.0));
        leftPackages.add(new ForceSample(38.542836, 28.777962, 0.0));
        leftPackages.add(new ForceSample(38.163952, 24.54135, 0.0));
        leftPackages.add(new ForceSample(37.337296, 21.165838, 0.0));
        leftPackages.add(new ForceSample(35.167324, 18.203654, 0.0));
        leftPackages.add(new ForceSample(33.720676, 15.482578, 0.0));
        leftPackages.add(new ForceSample(30.930712, 12.382618, 0.0));
        leftPackages.add(new ForceSample(26.418548, 9.971538, 0.0));
        leftPackages.add(new ForceSample(23.07748, 9.007106, 0.0));
        leftPackages.add(new ForceSample(22.078604, 8.283782, 0.0));
        leftPackages.add(new ForceSample(24.661904, 8.86933, 0.0));
        leftPackages.add(new ForceSample(33.445124, 11.142634, 0.0));
        leftPackages.add(new ForceSample(41.126136, 13.829266, 0.0));
        leftPackages.add(new ForceSample(38.92172, 14.345926, 0.0));
        leftPackages.add(new ForceSample(33.445124, 14.070374, 0.0));
        leftPackages.add(new ForceSample(29.656284, 14.518146, 0.0));
        leftPackages.add(new ForceSample(28.519632, 14.655922, 0.0));
        leftPackages.add(new ForceSample(29.346288, 14.55259, 0.0));
        leftPackages.add(new ForceSample(28.24408, 14.20815, 0.0));
        leftPackages.add(new ForceSample(26.17744, 13.622602, 0.0));
        leftPackages.add(new ForceSample(23.76636, 13.071498, 0.0));
        leftPackages.add(new ForceSample(23.111924, 12.210398, 0.0));
        leftPackages.add(new ForceSample(22.767484, 11.142634, 0.0));
        leftPackages.add(new ForceSample(21.69972, 10.901526, 0.0));
        leftPackages.add(new ForceSample(20.769732, 10.970414, 0.0));
        leftPackages.add(new ForceSample(20.184184, 11.245966, 0.0));
        leftPackages.add(new ForceSample(18.703092, 10.798194, 0.0));
        leftPackages.add(new ForceSample(18.220876, 12.451506, 0.0));
        leftPackages.add(new ForceSample(19.11642, 12.692614, 0.0));
        leftPackages.add(new ForceSample(20.83862, 11.693738, 0.0));
        leftPackages.add(new ForceSample(26.142996, 15.275914, 0.0));
        leftPackages.add(new ForceSample(30.758492, 19.994742, 0.0));
        leftPackages.add(new ForceSample(39.059496, 25.333562, 0.0));
        leftPackages.add(new ForceSample(46.017184, 33.565678, 0.0));
        leftPackages.add(new ForceSample(48.2216, 39.317826, 0.0));
        leftPackages.add(new ForceSample(47.01606, 42.521118, 0.0));
        leftPackages.add(new ForceSample(45.156084, 45.586634, 0.0));
        leftPackages.add(new ForceSample(43.502772, 48.032158, 0.0));
        // The 238th left sample carries the largest second value on the left side, 48.514374. The
        // remaining eight samples fall steadily from it.
        leftPackages.add(new ForceSample(42.813892, 48.514374, 0.0));
        leftPackages.add(new ForceSample(42.503896, 47.653274, 0.0));
        leftPackages.add(new ForceSample(41.16058, 45.72441, 0.0));
        leftPackages.add(new ForceSample(39.128384, 42.555562, 0.0));
        leftPackages.add(new ForceSample(35.615096, 38.31895, 0.0));
        leftPackages.add(new ForceSample(31.585148, 33.806786, 0.0));
        leftPackages.add(new ForceSample(28.4163, 29.156846, 0.0));
        leftPackages.add(new ForceSample(26.487436, 23.68025, 0.0));
        // Last left sample, the 246th. Its values, 22.181936 and 17.032558, differ from the
        // opening values near 34 and 10, so the left sequence does not end where it began. After
        // this sample is removed, getNextLeftPackage returns null.
        leftPackages.add(new ForceSample(22.181936, 17.032558, 0.0));
    }

    /**
     * Removes and returns the head of the left queue, or null once all 246 left samples have been
     * taken. Each call consumes a sample, so two calls never return the same one, and each call
     * also shrinks the left list that toExerciseTimelineDeviceData later copies. For example,
     * after 246 calls the queue is empty and the 247th call returns null.
     */
    public ForceSample getNextLeftPackage() {
        // The emptiness check comes first because Queue.remove throws NoSuchElementException on an
        // empty queue. The check turns running out of samples into an ordinary null result.
        if (!leftPackages.isEmpty()) {
            // remove takes the head, so samples come out in the order the populate method added
            // them.
            return leftPackages.remove();
        } else {
            // Null is the only end-of-data signal, and it repeats on every later call, so callers
            // must test for it before using the sample.
            return null;
        }
    }

    /**
     * Same contract as getNextLeftPackage, but for the right queue only. Polling one side never
     * advances the other, so callers that want position-paired samples must call both getters once
     * per step.
     */
    public ForceSample getNextRightPackage() {
        // Guards Queue.remove, which throws NoSuchElementException on an empty queue, so
        // exhaustion yields null instead.
        if (!rightPackages.isEmpty()) {
            return rightPackages.remove();
        } else {
            // Returned from the 247th call onward, once all 246 right samples are gone.
            return null;
        }
    }

    /**
     * Hands the samples still waiting in both queues, together with the given exercise, to
     * ExerciseTimelineDeviceDataHandler and returns whatever it builds. The result depends on how
     * much has already been polled. For example, after 10 getNextLeftPackage calls and none on the
     * right, it passes 236 left samples and 246 right samples.
     */
    public ExerciseTimelineDeviceData toExerciseTimelineDeviceData(Excercise exercise) {
        // Each new ArrayList copies the queue's current contents from head to tail without
        // removing them, so this call does not advance either stream, and later polling does not
        // change the lists already handed over. The copies hold the same ForceSample references as
        // the queues. The left list goes in the second argument and the right list in the third.
        return ExerciseTimelineDeviceDataHandler.createExerciseTimelineDeviceData(exercise,
                new ArrayList<>(leftPackages),
                new ArrayList<>(rightPackages));
    }

    /**
     * Returns a fixed constant that is not computed from the samples. It stays the same as the
     * queues drain and across instances.
     */
    public double getF0() {
        return 86.6542;
    }

    /**
     * Fixed constant, numerically the largest of the three getters: 137.43156, against 86.6542 for
     * getF0 and 39.26616 for getFmin. Like the others, it ignores queue state.
     */
    public double getFmax() {
        return 137.43156;
    }

    /**
     * Fixed constant, the smallest of the three, below getF0 and getFmax. It stays 39.26616 even
     * after every sample on both sides has been taken.
     */
    public double getFmin() {
        return 39.26616;
    }
}
