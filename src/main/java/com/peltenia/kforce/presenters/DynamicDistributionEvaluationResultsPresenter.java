/*
 * Fills a results panel for a stored exercise. It shows when the exercise started and recomputes
 * the squat stats from the first rep's left and right plate measurements. It also plots both
 * plates' forces on a common time base. init must be called first, because displayExercise and
 * clear both write through the binding it stores. If the exercise has no rep, or that rep lacks
 * either plate's measurement, the text fields are emptied instead.
 */
package com.peltenia.kforce.presenters;

import com.annimon.stream.Optional;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.databinding.ComponentDynamicDistributionEvaluationResultsBinding;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.Measurement;
import com.peltenia.kforce.services.dataAnalyzers.MeasurementUtils;
import com.peltenia.kforce.services.dataAnalyzers.SquatEvaluationDataAnalyzer;
import com.peltenia.kforce.utils.math.MathUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DynamicDistributionEvaluationResultsPresenter {

    private ComponentDynamicDistributionEvaluationResultsBinding binding;
    private final PlatesGraphPresenter platesGraphPresenter = new PlatesGraphPresenter();


    /**
     * The chart is attached before initChart, which sets it up using the root view's context.
     */
    public void init(ComponentDynamicDistributionEvaluationResultsBinding binding) {
        this.binding = binding;
        platesGraphPresenter.setChart(binding.cdderRealtimeForcesGraph);
        platesGraphPresenter.initChart(binding.getRoot().getContext());

    }

    public void displayExercise(Excercise exercise) {

        // An exercise with no reps has nothing to show, so the text fields are blanked and no
        // analysis runs.
        if(exercise.getReps().isEmpty())
        {

            clear();
            return;
        }

        Optional<Measurement> leftResultOpt = ((ExcerciseRep) exercise.getReps().get(0)).getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_LEFT);
        Optional<Measurement> rightResultOpt = ((ExcerciseRep) exercise.getReps().get(0)).getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_RIGHT);

        // Both plates are needed for the left/right figures, so if either measurement is missing
        // the panel is cleared, just as for an empty exercise.
        if (!leftResultOpt.isPresent() || !rightResultOpt.isPresent()) {
            clear();
            return;
        }

        Measurement leftResult = leftResultOpt.get();
        Measurement rightResult = rightResultOpt.get();

        // Minutes are zero-padded, so five past three shows "3:05". '' prints a literal
        // apostrophe before the two-digit year, and the default locale is used.
        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a \u00b7 E dd MMM ''yy");

        binding.cdderTitle.setText(dateFormat.format(exercise.getStartTime()));

        // A new analyzer for each call, so figures from one exercise are never carried into the
        // next.
        SquatEvaluationDataAnalyzer squatEvaluationDataAnalyzer = new SquatEvaluationDataAnalyzer();
        squatEvaluationDataAnalyzer.analyze(leftResult, rightResult);

        // Squats per minute over the configured duration. For example, 10 squats over 40 give 60 ×
        // 10 / 40 = 15.0 squat/m.
        binding.cdderSquatsRateValue.setText(
                String.format("%.1f squat/m",
                        60f * squatEvaluationDataAnalyzer.getNumberOfSquats() / (float) exercise.getConfiguration().realmGet$duration()
                )
        );

        binding.cdderMeanLeftValue.setText(MathUtils.formatPercentage(squatEvaluationDataAnalyzer.getLeftDeviceMean(), squatEvaluationDataAnalyzer.getTotalForce()));
        binding.cdderMeanRightValue.setText(MathUtils.formatPercentage(squatEvaluationDataAnalyzer.getRightDeviceMean(), squatEvaluationDataAnalyzer.getTotalForce()));
        // The analyzer returns fractions, which are multiplied by 100 for display, so 0.42 appears
        // as "42.0 %".
        binding.cdderSmallLoadsValue.setText(String.format("L: %.1f %% R: %.1f %% ",
                100 * squatEvaluationDataAnalyzer.getSmallLoadsLeftLimbRatio(), 100 * squatEvaluationDataAnalyzer.getSmallLoadsRightLimbRatio()));
        binding.cdderNormalLoadsValue.setText(String.format("L: %.1f %% R: %.1f %% ",
                100 * squatEvaluationDataAnalyzer.getNormalLoadsLeftLimbRatio(), 100 * squatEvaluationDataAnalyzer.getNormalLoadsRightLimbRatio()));
        binding.cdderBigLoadsValue.setText(String.format("L: %.1f %% R: %.1f %% ",
                100 * squatEvaluationDataAnalyzer.getBigLoadsLeftLimbRatio(), 100 * squatEvaluationDataAnalyzer.getBigLoadsRightLimbRatio()));

        ArrayList<Long> timeStamps = new ArrayList<>();
        ArrayList<Float> leftForces = new ArrayList<>();
        ArrayList<Float> rightForces = new ArrayList<>();
        // fills the three lists with time-aligned samples from both plates
        MeasurementUtils.synchronizeForPlates(leftResult, rightResult, timeStamps, leftForces, rightForces);
        // The three lists line up index by index, so each left force and right force is plotted at
        // the same timestamp.
        platesGraphPresenter.appendData(leftForces, rightForces, timeStamps);
    }

    /**
     * Empties every text field that displayExercise fills.
     */
    private void clear() {
        binding.cdderTitle.setText("");
        binding.cdderBigLoadsValue.setText("");
        binding.cdderNormalLoadsValue.setText("");
        binding.cdderSmallLoadsValue.setText("");
        binding.cdderMeanLeftValue.setText("");
        binding.cdderMeanRightValue.setText("");
        binding.cdderSquatsRateValue.setText("");
    }
}
