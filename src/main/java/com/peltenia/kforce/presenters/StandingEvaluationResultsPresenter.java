/*
 * Fills the standing-evaluation results component from one recorded exercise. It builds an
 * analyzer for the exercise's template, feeds it the first left-plate and first right-plate
 * measurements of the first rep, and writes the resulting figures into the bound views. init must
 * supply the binding before setExercise runs, because setExercise reads mBinding throughout. The
 * concrete analyzer class picks the layout: the regular analyzer shows left and right limb means,
 * total displacement and the mean and footprint rows, while the heel-tip analyzer shows tip and
 * heel means and hides those rows.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.databinding.ComponentStandingEvaluationBinding;
import com.peltenia.kforce.models.BuiltInExerciseTemplateType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.Measurement;
import com.peltenia.kforce.services.dataAnalyzers.AStandingEvaluationDataAnalyzer;
import com.peltenia.kforce.services.dataAnalyzers.DataAnalyzerFactory;
import com.peltenia.kforce.services.dataAnalyzers.HeelTipStandingEvaluationDataAnalyzer;
import com.peltenia.kforce.services.dataAnalyzers.RegularStandingEvaluationDataAnalyzer;

import java.text.SimpleDateFormat;

public class StandingEvaluationResultsPresenter {

    /**
     * Set only by init and null until then, so calling setExercise first fails on the first
     * binding access.
     */
    private ComponentStandingEvaluationBinding mBinding;

    public StandingEvaluationResultsPresenter() {
    }

    public void init(ComponentStandingEvaluationBinding binding) {
        mBinding = binding;
    }

    @SuppressWarnings("unchecked")
    public void setExercise(Excercise excercise) {
        // The cast requires the factory to return a standing-evaluation analyzer for this
        // template; any other analyzer class throws ClassCastException here.
        AStandingEvaluationDataAnalyzer analyzer = (AStandingEvaluationDataAnalyzer) DataAnalyzerFactory.create(
            excercise.getExerciseTemplate());

        // Only the first rep is analyzed; any further reps are ignored.
        ExcerciseRep repData = (ExcerciseRep) excercise.getReps().get(0);
        Measurement leftPlate = (Measurement) repData.getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_LEFT).get();
        Measurement rightPlate = (Measurement) repData.getFirstMeasurementsForDevice(BluetoothDeviceType.PLATES_RIGHT).get();
        // Left plate first, then right plate; this call comes before every getter below that reads
        // the analyzer's results.
        analyzer.analyze(leftPlate, rightPlate);

        // Used to resolve the format strings and the analyzer's formatted values.
        Context context = mBinding.getRoot().getContext();
        // "mm" zero-pads the minute, so 3:05 PM prints as "3:05 PM". The doubled quote emits a literal
        // apostrophe before the two-digit year. Day and month names follow the default locale.
        SimpleDateFormat mSimpleDateFormatter = new SimpleDateFormat("h:mm a \u00b7 E dd MMM ''yy");

        mBinding.cseTitle.setText(mSimpleDateFormatter.format(excercise.getStartTime()));

        // The canvas is rotated for every template except the built-in standing evaluation.
        mBinding.cseGraph.setRotateCanvas(
            !excercise.getExerciseTemplate().is(BuiltInExerciseTemplateType.STANDING_EVALUATION));
        mBinding.cseGraph.drawStandingEvaluationStats(analyzer);

        // These four values are filled for either analyzer kind, before the branch on the concrete
        // class.
        mBinding.cseResults.lateralStandardDeviationValue.setText(analyzer.getLateralStandardDeviationFormatted(context));
        mBinding.cseResults.longitudinalStandardDeviationValue.setText(analyzer.getLongitudinalStandardDeviationFormatted(context));
        mBinding.cseResults.vserAreaCoveredValue.setText(
            context.getString(R.string.format_millimetreSquared_decimal, analyzer.getAreaCovered()));
        mBinding.cseResults.vserAverageVelocityValue.setText(
            context.getString(R.string.format_millimetrePerSecond_decimal, analyzer.getAverageVelocity()));

        // If the analyzer is neither subclass, none of the rows below are touched, and they keep
        // whatever the binding showed before.
        if (analyzer instanceof RegularStandingEvaluationDataAnalyzer) {
            RegularStandingEvaluationDataAnalyzer analyzerWithMean = (RegularStandingEvaluationDataAnalyzer) analyzer;
            mBinding.cseResults.metric1Label.setText(analyzerWithMean.getLeftLimbMeanTitle(context));
            mBinding.cseResults.metric2Label.setText(analyzerWithMean.getRightLimbMeanTitle(context));
            mBinding.cseResults.metric1Value.setText(analyzerWithMean.getLeftLimbMeanFormatted(context));
            mBinding.cseResults.metric2Value.setText(analyzerWithMean.getRightLimbMeanFormatted(context));
            mBinding.cseResults.vserRangeLateralValue.setText(analyzerWithMean.getLateralRangeFormatted(context));
            mBinding.cseResults.vserRangeLongitudinalValue.setText(analyzerWithMean.getLongitudinalRangeFormatted(context));
            mBinding.cseResults.vserDisplacementTotalValue.setText(
                context.getString(R.string.format_millimetre_decimal, analyzer.getTotalCOPDisplacement()));

            // Visibility is set back explicitly because a heel-tip result shown earlier in the
            // same binding leaves these rows GONE.
            mBinding.cseResults.vserDisplacementTotalValue.setVisibility(View.VISIBLE);
            mBinding.cseResults.vserMean.setVisibility(View.VISIBLE);
            mBinding.cseResults.vserMeanLateralValue.setText(
                context.getString(R.string.format_millimetre_decimal, analyzer.getxCoordsMean()));
            mBinding.cseResults.vserMeanLongitudinalValue.setText(
                context.getString(R.string.format_millimetre_decimal, analyzer.getyCoordsMean()));

            mBinding.cseResults.vserFootprintTitle.setVisibility(View.VISIBLE);
            mBinding.cseResults.vserSurface.setVisibility(View.VISIBLE);
            mBinding.cseResults.vserTotalCopDisplacement.setVisibility(View.VISIBLE);
            mBinding.cseResults.vserAverageVelocity.setVisibility(View.VISIBLE);
        } else if (analyzer instanceof HeelTipStandingEvaluationDataAnalyzer) {
            HeelTipStandingEvaluationDataAnalyzer analyzerWithHeelTipMean = (HeelTipStandingEvaluationDataAnalyzer) analyzer;
            // Tip of the foot goes in the first metric slot and heel in the second, mirroring left
            // and right for the regular analyzer.
            mBinding.cseResults.metric1Label.setText(analyzerWithHeelTipMean.getTipOfTheFootMeanTitle(context));
            mBinding.cseResults.metric2Label.setText(analyzerWithHeelTipMean.getHeelOfTheFootMeanTitle(context));
            mBinding.cseResults.metric1Value.setText(analyzerWithHeelTipMean.getTipOfTheFootMeanFormatted(context));
            mBinding.cseResults.metric2Value.setText(analyzerWithHeelTipMean.getHeelOfTheFootMeanFormatted(context));
            mBinding.cseResults.vserRangeLateralValue.setText(analyzerWithHeelTipMean.getLateralRangeFormatted(context));
            mBinding.cseResults.vserRangeLongitudinalValue.setText(analyzerWithHeelTipMean.getLongitudinalRangeFormatted(context));
            // The text is cleared as well as hidden, so a figure from an earlier regular result
            // cannot linger in the view.
            mBinding.cseResults.vserDisplacementTotalValue.setText(null);

            mBinding.cseResults.vserDisplacementTotalValue.setVisibility(View.GONE);
            mBinding.cseResults.vserMean.setVisibility(View.GONE);
            mBinding.cseResults.vserFootprintTitle.setVisibility(View.GONE);
            mBinding.cseResults.vserSurface.setVisibility(View.GONE);
            mBinding.cseResults.vserTotalCopDisplacement.setVisibility(View.GONE);
            mBinding.cseResults.vserAverageVelocity.setVisibility(View.GONE);
        }
    }
}
