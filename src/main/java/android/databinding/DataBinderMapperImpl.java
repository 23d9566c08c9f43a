/*
 * Maps layout resource ids and root-view tags to data-binding classes for 79 layouts, and maps
 * small integer ids to property names. getDataBinder takes a layout id and an already inflated
 * root view. It checks that the view's tag is exactly layout/<name>_0 and then constructs the
 * matching binding class around that view. getLayoutId runs the other way, turning such a tag
 * string back into the layout id; the two switches list the same 79 layouts, so a layout added to
 * one needs a case in the other. convertBrIdToString reads names by index from a static array held
 * in a nested class, and no instance state is kept, so calls need no particular order.
 */
package android.databinding;

import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.CardExerciseConfigBinding;
import com.peltenia.kforce.databinding.CardExerciseInstructionsBinding;
import com.peltenia.kforce.databinding.CardMediaBinding;
import com.peltenia.kforce.databinding.CardSessionBinding;
import com.peltenia.kforce.databinding.CardSessionDeviceCountBinding;
import com.peltenia.kforce.databinding.CardSessionTitleBinding;
import com.peltenia.kforce.databinding.CellExerciseDataTableBinding;
import com.peltenia.kforce.databinding.ComponentDeviceStatusBinding;
import com.peltenia.kforce.databinding.ComponentDistributionBinding;
import com.peltenia.kforce.databinding.ComponentDurationIndicatorBinding;
import com.peltenia.kforce.databinding.ComponentDynamicDistributionEvaluationResultsBinding;
import com.peltenia.kforce.databinding.ComponentExerciseControlsBinding;
import com.peltenia.kforce.databinding.ComponentExerciseDataTableBinding;
import com.peltenia.kforce.databinding.ComponentFastTrackGripBinding;
import com.peltenia.kforce.databinding.ComponentFastTrackMuscleBinding;
import com.peltenia.kforce.databinding.ComponentParticipantHistoryExercisesBinding;
import com.peltenia.kforce.databinding.ComponentProgressGraphBinding;
import com.peltenia.kforce.databinding.ComponentStandingEvaluationBinding;
import com.peltenia.kforce.databinding.DatatableCellBinding;
import com.peltenia.kforce.databinding.DatatableCellTwovaluesBinding;
import com.peltenia.kforce.databinding.DatatableHeaderBinding;
import com.peltenia.kforce.databinding.DialogFragmentBleDeviceSelectionBinding;
import com.peltenia.kforce.databinding.DialogFragmentEditParticipantBinding;
import com.peltenia.kforce.databinding.DialogFragmentExerciseInstructionsBinding;
import com.peltenia.kforce.databinding.FpParticipantInfoBinding;
import com.peltenia.kforce.databinding.FragmentBackupdbBinding;
import com.peltenia.kforce.databinding.FragmentBalanceTestingBinding;
import com.peltenia.kforce.databinding.FragmentBodyPartSelectionBinding;
import com.peltenia.kforce.databinding.FragmentCalibrationBinding;
import com.peltenia.kforce.databinding.FragmentDynamicDistributionEvaluationBinding;
import com.peltenia.kforce.databinding.FragmentExerciseSelectionBinding;
import com.peltenia.kforce.databinding.FragmentKinesthesiaGameBinding;
import com.peltenia.kforce.databinding.FragmentMaxEvaluationBinding;
import com.peltenia.kforce.databinding.FragmentMeterExerciseBinding;
import com.peltenia.kforce.databinding.FragmentNordicHamstringBinding;
import com.peltenia.kforce.databinding.FragmentParticipantCalendarBinding;
import com.peltenia.kforce.databinding.FragmentParticipantHistoryBinding;
import com.peltenia.kforce.databinding.FragmentParticipantNewExerciseBinding;
import com.peltenia.kforce.databinding.FragmentParticipantProgressBinding;
import com.peltenia.kforce.databinding.FragmentParticipantsBinding;
import com.peltenia.kforce.databinding.FragmentPlatesBinding;
import com.peltenia.kforce.databinding.FragmentSensExerciseBinding;
import com.peltenia.kforce.databinding.FragmentStandingEvaluationBinding;
import com.peltenia.kforce.databinding.FragmentStaticDistributionExerciseBinding;
import com.peltenia.kforce.databinding.FragmentSystemInfoBinding;
import com.peltenia.kforce.databinding.FragmentWelcomeBinding;
import com.peltenia.kforce.databinding.KinesthesiaGameConfigBinding;
import com.peltenia.kforce.databinding.MenurecyclerHeaderBinding;
import com.peltenia.kforce.databinding.MenurecyclerItemBinding;
import com.peltenia.kforce.databinding.ParticipantHistoryReportBinding;
import com.peltenia.kforce.databinding.ParticipantSidebarBinding;
import com.peltenia.kforce.databinding.PatientHistoryReportBinding;
import com.peltenia.kforce.databinding.PatientHistoryReportDailyBinding;
import com.peltenia.kforce.databinding.ReportExerciseMeterBinding;
import com.peltenia.kforce.databinding.RowBackupFilesListBinding;
import com.peltenia.kforce.databinding.RowParticipantBinding;
import com.peltenia.kforce.databinding.RowParticipantHistoryBinding;
import com.peltenia.kforce.databinding.RowSideTargetBinding;
import com.peltenia.kforce.databinding.RowSingleItemBinding;
import com.peltenia.kforce.databinding.ViewChartBinding;
import com.peltenia.kforce.databinding.ViewDecimalPickerBinding;
import com.peltenia.kforce.databinding.ViewDeviceIdentificationBinding;
import com.peltenia.kforce.databinding.ViewDeviceTypeBinding;
import com.peltenia.kforce.databinding.ViewDistributionRangeBinding;
import com.peltenia.kforce.databinding.ViewEditExerciseTemplateBinding;
import com.peltenia.kforce.databinding.ViewExerciseIndicatorBinding;
import com.peltenia.kforce.databinding.ViewExerciseSummaryBinding;
import com.peltenia.kforce.databinding.ViewExerciseSummaryStatsBinding;
import com.peltenia.kforce.databinding.ViewMeterExerciseBinding;
import com.peltenia.kforce.databinding.ViewOverflowSignallingBinding;
import com.peltenia.kforce.databinding.ViewProtocolBinding;
import com.peltenia.kforce.databinding.ViewRepetitionIndicatorBinding;
import com.peltenia.kforce.databinding.ViewSensExerciseBinding;
import com.peltenia.kforce.databinding.ViewSensExerciseConfigBinding;
import com.peltenia.kforce.databinding.ViewSettingsSliderBinding;
import com.peltenia.kforce.databinding.ViewStandingEvaluationResultsBinding;
import com.peltenia.kforce.databinding.ViewStaticDistributionWorkoutHorizontalBinding;
import com.peltenia.kforce.databinding.ViewStaticDistributionWorkoutVerticalBinding;
import com.peltenia.kforce.databinding.ViewSubheaderBinding;

/**
 * Overrides the lookups of DataBinderMapper; every answer comes from switch statements and one
 * static array, so results depend only on the arguments passed.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and sets nothing, since the class has no instance fields; any number of
   * instances return identical results.
   */
  public DataBinderMapperImpl() {
  }
  /**
   * Returns a new binding for a single-root view of a known layout, throws when the view's tag is
   * missing or names another layout, and returns null when layoutId matches no case. The view is
   * handed to the binding constructor as it is; nothing is inflated here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Each case label is an R.layout constant, which Java accepts only because these are
    // compile-time constants; duplicate values would not compile, so every layout id here is
    // distinct. The cases run in alphabetical order of layout name, but that order has no effect
    // on which case is chosen.
    switch(layoutId) {
        case R.layout.card_exercise_config: {
          // The tag is read from the root view passed in, not from its children, and it is the
          // only check made that the view really came from the layout named by layoutId.
          final Object tag = view.getTag();
          // A null tag gets a plain RuntimeException, separate from the IllegalArgumentException
          // used for a wrong tag, so the two failures can be told apart by type; this test also
          // keeps equals from being called on null just below.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // tag.equals runs the tag object's own equals, and for a String tag that is an exact,
          // case-sensitive comparison, so a view tagged layout/card_exercise_config_1 or
          // Layout/card_exercise_config_0 does not match.
          if(tag.equals("layout/card_exercise_config_0")) {
            // The same bindingComponent and view go straight into the binding's constructor;
            // nothing is cached, so each call yields a fresh binding object.
            return new CardExerciseConfigBinding(bindingComponent, view);
          }
          // Reached when a tag exists but is wrong; string concatenation appends the received tag
          // through its toString, which shows which layout the view actually came from.
          throw new IllegalArgumentException("The tag for card_exercise_config is invalid. Received: " + tag);
        }
        // Needs the exact tag layout/card_exercise_instructions_0, and getLayoutId maps that same
        // tag back to this id, so renaming the layout means changing both this case and the string
        // there.
        case R.layout.card_exercise_instructions: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/card_exercise_instructions_0")) {
            return new CardExerciseInstructionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_exercise_instructions is invalid. Received: " + tag);
        }
        // A view carrying the card_media tag but passed with another layout id fails inside that
        // other case, because each case compares only against its own tag string.
        case R.layout.card_media: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/card_media_0")) {
            return new CardMediaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_media is invalid. Received: " + tag);
        }
        // Exact matching keeps similarly named layouts apart: a view tagged
        // layout/card_session_device_count_0 or layout/card_session_title_0 passed with this id
        // fails the equals check and throws, even though its tag starts with the card_session
        // name.
        case R.layout.card_session: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/card_session_0")) {
            return new CardSessionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_session is invalid. Received: " + tag);
        }
        // Returns CardSessionDeviceCountBinding only for the tag
        // layout/card_session_device_count_0, which getLayoutId sends back to this layout id.
        case R.layout.card_session_device_count: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/card_session_device_count_0")) {
            return new CardSessionDeviceCountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_session_device_count is invalid. Received: " + tag);
        }
        // The suffix _0 is part of the required tag; a view tagged layout/card_session_title
        // without it reaches the IllegalArgumentException below.
        case R.layout.card_session_title: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/card_session_title_0")) {
            return new CardSessionTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_session_title is invalid. Received: " + tag);
        }
        // This layout and component_exercise_data_table have separate cases and tags, so a cell
        // view cannot be bound as the component binding or the reverse.
        case R.layout.cell_exercise_data_table: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/cell_exercise_data_table_0")) {
            return new CellExerciseDataTableBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell_exercise_data_table is invalid. Received: " + tag);
        }
        // Like every case here, this block ends in a return or a throw, so control never falls
        // through into the next case.
        case R.layout.component_device_status: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/component_device_status_0")) {
            return new ComponentDeviceStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_device_status is invalid. Received: " + tag);
        }
        // Builds ComponentDistributionBinding; view_distribution_range is a different layout with
        // its own tag and case further down, and its tag fails here.
        case R.layout.component_distribution: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/component_distribution_0")) {
            return new ComponentDistributionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_distribution is invalid. Received: " + tag);
        }
        // Each case declares its own final tag inside braces, which is what lets all cases reuse
        // the name tag without a duplicate-variable compile error.
        case R.layout.component_duration_indicator: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/component_duration_indicator_0")) {
            return new ComponentDurationIndicatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_duration_indicator is invalid. Received: " + tag);
        }
        // The longest tag in the table,
        // layout/component_dynamic_distribution_evaluation_results_0, still has to match in full,
        // character for character.
        case R.layout.component_dynamic_distribution_evaluation_results: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/component_dynamic_distribution_evaluation_results_0")) {
            return new ComponentDynamicDistributionEvaluationResultsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_dynamic_distribution_evaluation_results is invalid. Received: " + tag);
        }
        // Nothing apart from the tag is read from the view here before it is passed to
        // ComponentExerciseControlsBinding.
        case R.layout.component_exercise_controls: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/component_exercise_controls_0")) {
            return new ComponentExerciseControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_exercise_controls is invalid. Received: " + tag);
        }
        // getLayoutId maps layout/component_exercise_data_table_0 to this id, so a caller that
        // derives the id from a view's tag and passes both back here hits the matching branch.
        case R.layout.component_exercise_data_table: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/component_exercise_data_table_0")) {
            return new ComponentExerciseDataTableBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_exercise_data_table is invalid. Received: " + tag);
        }
        // Grip and muscle layouts are separate cases; a view tagged
        // layout/component_fast_track_muscle_0 passed with this id throws instead of being bound
        // as a grip component.
        case R.layout.component_fast_track_grip: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/component_fast_track_grip_0")) {
            return new ComponentFastTrackGripBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_fast_track_grip is invalid. Received: " + tag);
        }
        // Returns ComponentFastTrackMuscleBinding for the matching tag; getLayoutId resolves
        // layout/component_fast_track_muscle_0 to this same id.
        case R.layout.component_fast_track_muscle: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/component_fast_track_muscle_0")) {
            return new ComponentFastTrackMuscleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_fast_track_muscle is invalid. Received: " + tag);
        }
        // A null tag here produces the same view must have a tag message as every other case, so
        // the message alone does not say which layout was expected; only the caller's layoutId
        // does.
        case R.layout.component_participant_history_exercises: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/component_participant_history_exercises_0")) {
            return new ComponentParticipantHistoryExercisesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_participant_history_exercises is invalid. Received: " + tag);
        }
        // Constructs ComponentProgressGraphBinding; the tag string and the class name both follow
        // the layout name component_progress_graph.
        case R.layout.component_progress_graph: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/component_progress_graph_0")) {
            return new ComponentProgressGraphBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_progress_graph is invalid. Received: " + tag);
        }
        // Distinct from fragment_standing_evaluation and view_standing_evaluation_results, each of
        // which has its own tag; only layout/component_standing_evaluation_0 passes here.
        case R.layout.component_standing_evaluation: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/component_standing_evaluation_0")) {
            return new ComponentStandingEvaluationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_standing_evaluation is invalid. Received: " + tag);
        }
        // Exact matching matters here: a view tagged layout/datatable_cell_twovalues_0 starts with
        // the datatable_cell name, yet it fails this check and throws.
        case R.layout.datatable_cell: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/datatable_cell_0")) {
            return new DatatableCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for datatable_cell is invalid. Received: " + tag);
        }
        // The two-value cell gets its own binding class, DatatableCellTwovaluesBinding, only when
        // the tag is layout/datatable_cell_twovalues_0.
        case R.layout.datatable_cell_twovalues: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/datatable_cell_twovalues_0")) {
            return new DatatableCellTwovaluesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for datatable_cell_twovalues is invalid. Received: " + tag);
        }
        // Header views are checked against layout/datatable_header_0, so a datatable_cell view
        // passed with this id throws.
        case R.layout.datatable_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/datatable_header_0")) {
            return new DatatableHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for datatable_header is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same tag check as fragments and rows; the method draws no
        // distinction between them.
        case R.layout.dialog_fragment_ble_device_selection: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/dialog_fragment_ble_device_selection_0")) {
            return new DialogFragmentBleDeviceSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_ble_device_selection is invalid. Received: " + tag);
        }
        // getLayoutId returns this id for layout/dialog_fragment_edit_participant_0, which keeps
        // the two switches consistent for this dialog.
        case R.layout.dialog_fragment_edit_participant: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/dialog_fragment_edit_participant_0")) {
            return new DialogFragmentEditParticipantBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_edit_participant is invalid. Received: " + tag);
        }
        // Separate from card_exercise_instructions: the two layouts have different tags, and only
        // the dialog's tag reaches DialogFragmentExerciseInstructionsBinding.
        case R.layout.dialog_fragment_exercise_instructions: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/dialog_fragment_exercise_instructions_0")) {
            return new DialogFragmentExerciseInstructionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_exercise_instructions is invalid. Received: " + tag);
        }
        // The tag compared is built from the layout name as it stands, fp_participant_info, with
        // the layout/ prefix and _0 suffix around it.
        case R.layout.fp_participant_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fp_participant_info_0")) {
            return new FpParticipantInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fp_participant_info is invalid. Received: " + tag);
        }
        // Returns FragmentBackupdbBinding; row_backup_files_list has its own case, so rows of that
        // list are never bound through this branch.
        case R.layout.fragment_backupdb: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_backupdb_0")) {
            return new FragmentBackupdbBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backupdb is invalid. Received: " + tag);
        }
        // Any non-null tag other than layout/fragment_balance_testing_0 leads to the
        // IllegalArgumentException below.
        case R.layout.fragment_balance_testing: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_balance_testing_0")) {
            return new FragmentBalanceTestingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_testing is invalid. Received: " + tag);
        }
        // getLayoutId maps layout/fragment_body_part_selection_0 back to this id, so both
        // directions must be updated together if the layout is renamed.
        case R.layout.fragment_body_part_selection: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_body_part_selection_0")) {
            return new FragmentBodyPartSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_body_part_selection is invalid. Received: " + tag);
        }
        // Builds FragmentCalibrationBinding around the passed view; a second call with the same
        // view builds a second binding, because no instance is kept.
        case R.layout.fragment_calibration: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_calibration_0")) {
            return new FragmentCalibrationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration is invalid. Received: " + tag);
        }
        // The fragment and its results component,
        // component_dynamic_distribution_evaluation_results, are separate layouts with separate
        // cases and tags.
        case R.layout.fragment_dynamic_distribution_evaluation: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_dynamic_distribution_evaluation_0")) {
            return new FragmentDynamicDistributionEvaluationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_distribution_evaluation is invalid. Received: " + tag);
        }
        // Its tag is the first case tested in getLayoutId, though the position of a string case
        // has no bearing on the result.
        case R.layout.fragment_exercise_selection: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_exercise_selection_0")) {
            return new FragmentExerciseSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise_selection is invalid. Received: " + tag);
        }
        // kinesthesia_game_config is a separate layout further down, and a view carrying its tag
        // throws here.
        case R.layout.fragment_kinesthesia_game: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_kinesthesia_game_0")) {
            return new FragmentKinesthesiaGameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kinesthesia_game is invalid. Received: " + tag);
        }
        // Constructs FragmentMaxEvaluationBinding only after both the null check and the exact tag
        // match have passed.
        case R.layout.fragment_max_evaluation: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_max_evaluation_0")) {
            return new FragmentMaxEvaluationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_max_evaluation is invalid. Received: " + tag);
        }
        // Three meter layouts are distinct cases, fragment_meter_exercise, view_meter_exercise and
        // report_exercise_meter, and each accepts only its own tag.
        case R.layout.fragment_meter_exercise: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_meter_exercise_0")) {
            return new FragmentMeterExerciseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meter_exercise is invalid. Received: " + tag);
        }
        // Returns FragmentNordicHamstringBinding for layout/fragment_nordic_hamstring_0, the tag
        // that getLayoutId also maps to this id.
        case R.layout.fragment_nordic_hamstring: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_nordic_hamstring_0")) {
            return new FragmentNordicHamstringBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nordic_hamstring is invalid. Received: " + tag);
        }
        // A mismatch throws IllegalArgumentException naming fragment_participant_calendar together
        // with the tag actually found.
        case R.layout.fragment_participant_calendar: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_participant_calendar_0")) {
            return new FragmentParticipantCalendarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_participant_calendar is invalid. Received: " + tag);
        }
        // Differs from row_participant_history, component_participant_history_exercises and
        // participant_history_report; only this exact tag is accepted.
        case R.layout.fragment_participant_history: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_participant_history_0")) {
            return new FragmentParticipantHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_participant_history is invalid. Received: " + tag);
        }
        // getLayoutId resolves layout/fragment_participant_new_exercise_0 to this id, which keeps
        // the forward and reverse mappings in step.
        case R.layout.fragment_participant_new_exercise: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_participant_new_exercise_0")) {
            return new FragmentParticipantNewExerciseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_participant_new_exercise is invalid. Received: " + tag);
        }
        // Builds FragmentParticipantProgressBinding; component_progress_graph is matched
        // separately and never through this case.
        case R.layout.fragment_participant_progress: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_participant_progress_0")) {
            return new FragmentParticipantProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_participant_progress is invalid. Received: " + tag);
        }
        // The plural name differs from every fragment_participant_ layout, so only
        // layout/fragment_participants_0 matches; layout/fragment_participant_history_0 does not.
        case R.layout.fragment_participants: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_participants_0")) {
            return new FragmentParticipantsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_participants is invalid. Received: " + tag);
        }
        // Returns FragmentPlatesBinding when the tag is layout/fragment_plates_0; any other
        // non-null tag throws.
        case R.layout.fragment_plates: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_plates_0")) {
            return new FragmentPlatesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plates is invalid. Received: " + tag);
        }
        // view_sens_exercise and view_sens_exercise_config are separate layouts, and their tags
        // fail this check.
        case R.layout.fragment_sens_exercise: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_sens_exercise_0")) {
            return new FragmentSensExerciseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sens_exercise is invalid. Received: " + tag);
        }
        // One of three standing-evaluation layouts; the exact tag picks
        // FragmentStandingEvaluationBinding and rejects the component and results views.
        case R.layout.fragment_standing_evaluation: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_standing_evaluation_0")) {
            return new FragmentStandingEvaluationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_standing_evaluation is invalid. Received: " + tag);
        }
        // Distinct from the horizontal and vertical static distribution workout views below, which
        // have their own tags and bindings.
        case R.layout.fragment_static_distribution_exercise: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_static_distribution_exercise_0")) {
            return new FragmentStaticDistributionExerciseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_distribution_exercise is invalid. Received: " + tag);
        }
        // Constructs FragmentSystemInfoBinding; getLayoutId maps layout/fragment_system_info_0
        // back to this id.
        case R.layout.fragment_system_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_system_info_0")) {
            return new FragmentSystemInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_info is invalid. Received: " + tag);
        }
        // The same three outcomes apply as in every case: a binding for the exact tag,
        // RuntimeException for null, and IllegalArgumentException for anything else.
        case R.layout.fragment_welcome: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_welcome_0")) {
            return new FragmentWelcomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        // Unlike most layouts here, its name has no fragment_, view_ or row_ prefix, but the tag
        // is still built as layout/kinesthesia_game_config_0.
        case R.layout.kinesthesia_game_config: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/kinesthesia_game_config_0")) {
            return new KinesthesiaGameConfigBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for kinesthesia_game_config is invalid. Received: " + tag);
        }
        // Header and item rows of the menu list use separate layouts, so a view tagged
        // layout/menurecycler_item_0 throws here.
        case R.layout.menurecycler_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/menurecycler_header_0")) {
            return new MenurecyclerHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menurecycler_header is invalid. Received: " + tag);
        }
        // Returns MenurecyclerItemBinding; the last case in getLayoutId maps
        // layout/menurecycler_item_0 to this id.
        case R.layout.menurecycler_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/menurecycler_item_0")) {
            return new MenurecyclerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menurecycler_item is invalid. Received: " + tag);
        }
        // A separate layout from patient_history_report, with its own tag and its own binding
        // class, ParticipantHistoryReportBinding.
        case R.layout.participant_history_report: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/participant_history_report_0")) {
            return new ParticipantHistoryReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for participant_history_report is invalid. Received: " + tag);
        }
        // Builds ParticipantSidebarBinding for layout/participant_sidebar_0 only.
        case R.layout.participant_sidebar: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/participant_sidebar_0")) {
            return new ParticipantSidebarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for participant_sidebar is invalid. Received: " + tag);
        }
        // Exact matching keeps this apart from patient_history_report_daily: a view tagged
        // layout/patient_history_report_daily_0 throws here.
        case R.layout.patient_history_report: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/patient_history_report_0")) {
            return new PatientHistoryReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for patient_history_report is invalid. Received: " + tag);
        }
        // The daily report binding is returned only for its own tag, and getLayoutId maps that tag
        // back to this id.
        case R.layout.patient_history_report_daily: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/patient_history_report_daily_0")) {
            return new PatientHistoryReportDailyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for patient_history_report_daily is invalid. Received: " + tag);
        }
        // Constructs ReportExerciseMeterBinding; the name puts report first, unlike the other
        // meter layouts, and the tag follows it.
        case R.layout.report_exercise_meter: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/report_exercise_meter_0")) {
            return new ReportExerciseMeterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for report_exercise_meter is invalid. Received: " + tag);
        }
        // Row layouts are bound one view at a time through this same path, so each row view needs
        // its own tag.
        case R.layout.row_backup_files_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/row_backup_files_list_0")) {
            return new RowBackupFilesListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_backup_files_list is invalid. Received: " + tag);
        }
        // A view tagged layout/row_participant_history_0 begins with this layout's name, yet it
        // fails the exact check here and throws.
        case R.layout.row_participant: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/row_participant_0")) {
            return new RowParticipantBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_participant is invalid. Received: " + tag);
        }
        // Returns RowParticipantHistoryBinding for its exact tag; getLayoutId maps that tag to
        // this id.
        case R.layout.row_participant_history: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/row_participant_history_0")) {
            return new RowParticipantHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_participant_history is invalid. Received: " + tag);
        }
        // Any tag that is not exactly layout/row_side_target_0, including one with extra spaces,
        // leads to the IllegalArgumentException.
        case R.layout.row_side_target: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/row_side_target_0")) {
            return new RowSideTargetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_side_target is invalid. Received: " + tag);
        }
        // Builds RowSingleItemBinding around the given view and returns it at once.
        case R.layout.row_single_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/row_single_item_0")) {
            return new RowSingleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_single_item is invalid. Received: " + tag);
        }
        // Worked example: getLayoutId("layout/view_chart_0") gives R.layout.view_chart, and
        // passing that id here with the same view returns a ViewChartBinding.
        case R.layout.view_chart: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_chart_0")) {
            return new ViewChartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_chart is invalid. Received: " + tag);
        }
        // Returns ViewDecimalPickerBinding when the picker's root view carries
        // layout/view_decimal_picker_0.
        case R.layout.view_decimal_picker: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_decimal_picker_0")) {
            return new ViewDecimalPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_decimal_picker is invalid. Received: " + tag);
        }
        // view_device_type and component_device_status are other device layouts with separate
        // cases, and their tags fail this one.
        case R.layout.view_device_identification: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_device_identification_0")) {
            return new ViewDeviceIdentificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_device_identification is invalid. Received: " + tag);
        }
        // Constructs ViewDeviceTypeBinding; a null tag stops the call with the RuntimeException
        // before any comparison is tried.
        case R.layout.view_device_type: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_device_type_0")) {
            return new ViewDeviceTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_device_type is invalid. Received: " + tag);
        }
        // Matched only by layout/view_distribution_range_0, never by the component_distribution
        // tag.
        case R.layout.view_distribution_range: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_distribution_range_0")) {
            return new ViewDistributionRangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_distribution_range is invalid. Received: " + tag);
        }
        // getLayoutId resolves layout/view_edit_exercise_template_0 to this id, so the reverse
        // lookup leads to this case.
        case R.layout.view_edit_exercise_template: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_edit_exercise_template_0")) {
            return new ViewEditExerciseTemplateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_edit_exercise_template is invalid. Received: " + tag);
        }
        // Distinct from view_repetition_indicator and component_duration_indicator; each indicator
        // layout checks only its own tag.
        case R.layout.view_exercise_indicator: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_exercise_indicator_0")) {
            return new ViewExerciseIndicatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_exercise_indicator is invalid. Received: " + tag);
        }
        // A view tagged layout/view_exercise_summary_stats_0 shares this name as a prefix, but it
        // fails the exact match here and throws.
        case R.layout.view_exercise_summary: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_exercise_summary_0")) {
            return new ViewExerciseSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_exercise_summary is invalid. Received: " + tag);
        }
        // Returns ViewExerciseSummaryStatsBinding for its own tag, which getLayoutId maps back to
        // this id.
        case R.layout.view_exercise_summary_stats: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_exercise_summary_stats_0")) {
            return new ViewExerciseSummaryStatsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_exercise_summary_stats is invalid. Received: " + tag);
        }
        // Builds ViewMeterExerciseBinding; views from fragment_meter_exercise are rejected here by
        // their differing tag.
        case R.layout.view_meter_exercise: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_meter_exercise_0")) {
            return new ViewMeterExerciseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_meter_exercise is invalid. Received: " + tag);
        }
        // The tag check applies whatever the view contains; only the root tag decides the outcome.
        case R.layout.view_overflow_signalling: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_overflow_signalling_0")) {
            return new ViewOverflowSignallingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_overflow_signalling is invalid. Received: " + tag);
        }
        // Returns ViewProtocolBinding for layout/view_protocol_0, the same string that getLayoutId
        // maps back.
        case R.layout.view_protocol: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_protocol_0")) {
            return new ViewProtocolBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_protocol is invalid. Received: " + tag);
        }
        // A wrong tag throws with the layout name view_repetition_indicator in the message.
        case R.layout.view_repetition_indicator: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_repetition_indicator_0")) {
            return new ViewRepetitionIndicatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_repetition_indicator is invalid. Received: " + tag);
        }
        // A view tagged layout/view_sens_exercise_config_0 has this name as its prefix, but it
        // fails the exact check and throws.
        case R.layout.view_sens_exercise: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_sens_exercise_0")) {
            return new ViewSensExerciseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_sens_exercise is invalid. Received: " + tag);
        }
        // The config view gets its own binding class, ViewSensExerciseConfigBinding, only for its
        // exact tag.
        case R.layout.view_sens_exercise_config: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_sens_exercise_config_0")) {
            return new ViewSensExerciseConfigBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_sens_exercise_config is invalid. Received: " + tag);
        }
        // Constructs ViewSettingsSliderBinding; as in every case, the bindingComponent argument is
        // passed through unchanged, null or not.
        case R.layout.view_settings_slider: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_settings_slider_0")) {
            return new ViewSettingsSliderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_settings_slider is invalid. Received: " + tag);
        }
        // The results view is the third standing-evaluation layout, and its tag selects
        // ViewStandingEvaluationResultsBinding.
        case R.layout.view_standing_evaluation_results: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_standing_evaluation_results_0")) {
            return new ViewStandingEvaluationResultsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_standing_evaluation_results is invalid. Received: " + tag);
        }
        // Horizontal and vertical workout views are separate layouts, so a vertical view passed
        // with this id throws.
        case R.layout.view_static_distribution_workout_horizontal: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_static_distribution_workout_horizontal_0")) {
            return new ViewStaticDistributionWorkoutHorizontalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_static_distribution_workout_horizontal is invalid. Received: " + tag);
        }
        // Returns ViewStaticDistributionWorkoutVerticalBinding only for the vertical tag.
        case R.layout.view_static_distribution_workout_vertical: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_static_distribution_workout_vertical_0")) {
            return new ViewStaticDistributionWorkoutVerticalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_static_distribution_workout_vertical is invalid. Received: " + tag);
        }
        // The last case; a layout id matched by none of the 79 cases leaves the switch without
        // returning.
        case R.layout.view_subheader: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/view_subheader_0")) {
            return new ViewSubheaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_subheader is invalid. Received: " + tag);
        }
    }
    // Reached only when layoutId matches no case, so the caller receives null instead of an
    // exception, for example for an id of a layout not listed above.
    return null;
  }

  /**
   * Overload for several root views: it ignores both views and layoutId and returns null for every
   * input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse of getDataBinder: turns a root-view tag into its layout id. It returns 0 both for null
   * and for any tag not listed, so a caller sees the same value in both cases.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check has to come first, because a switch on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Java switches on a String by hash code and then equals, so the order of the cases, which
    // follows no pattern, does not affect the result; each tag must match exactly, including the
    // layout/ prefix and the _0 suffix.
    switch (tag) {
      case "layout/fragment_exercise_selection_0":
        return R.layout.fragment_exercise_selection;
      case "layout/fragment_calibration_0":
        return R.layout.fragment_calibration;
      case "layout/component_dynamic_distribution_evaluation_results_0":
        return R.layout.component_dynamic_distribution_evaluation_results;
      case "layout/component_fast_track_grip_0":
        return R.layout.component_fast_track_grip;
      case "layout/view_device_identification_0":
        return R.layout.view_device_identification;
      case "layout/view_sens_exercise_config_0":
        return R.layout.view_sens_exercise_config;
      case "layout/view_edit_exercise_template_0":
        return R.layout.view_edit_exercise_template;
      case "layout/datatable_cell_twovalues_0":
        return R.layout.datatable_cell_twovalues;
      case "layout/fragment_static_distribution_exercise_0":
        return R.layout.fragment_static_distribution_exercise;
      case "layout/fragment_welcome_0":
        return R.layout.fragment_welcome;
      case "layout/view_decimal_picker_0":
        return R.layout.view_decimal_picker;
      case "layout/dialog_fragment_edit_participant_0":
        return R.layout.dialog_fragment_edit_participant;
      case "layout/row_backup_files_list_0":
        return R.layout.row_backup_files_list;
      case "layout/component_distribution_0":
        return R.layout.component_distribution;
      case "layout/patient_history_report_0":
        return R.layout.patient_history_report;
      case "layout/dialog_fragment_ble_device_selection_0":
        return R.layout.dialog_fragment_ble_device_selection;
      case "layout/row_participant_0":
        return R.layout.row_participant;
      case "layout/row_participant_history_0":
        return R.layout.row_participant_history;
      case "layout/view_protocol_0":
        return R.layout.view_protocol;
      case "layout/fragment_balance_testing_0":
        return R.layout.fragment_balance_testing;
      case "layout/datatable_cell_0":
        return R.layout.datatable_cell;
      case "layout/row_side_target_0":
        return R.layout.row_side_target;
      case "layout/view_repetition_indicator_0":
        return R.layout.view_repetition_indicator;
      case "layout/view_settings_slider_0":
        return R.layout.view_settings_slider;
      case "layout/view_exercise_summary_0":
        return R.layout.view_exercise_summary;
      case "layout/dialog_fragment_exercise_instructions_0":
        return R.layout.dialog_fragment_exercise_instructions;
      case "layout/fragment_dynamic_distribution_evaluation_0":
        return R.layout.fragment_dynamic_distribution_evaluation;
      case "layout/report_exercise_meter_0":
        return R.layout.report_exercise_meter;
      case "layout/component_exercise_controls_0":
        return R.layout.component_exercise_controls;
      case "layout/fragment_max_evaluation_0":
        return R.layout.fragment_max_evaluation;
      case "layout/view_static_distribution_workout_vertical_0":
        return R.layout.view_static_distribution_workout_vertical;
      case "layout/component_fast_track_muscle_0":
        return R.layout.component_fast_track_muscle;
      case "layout/fragment_plates_0":
        return R.layout.fragment_plates;
      case "layout/view_overflow_signalling_0":
        return R.layout.view_overflow_signalling;
      case "layout/fragment_kinesthesia_game_0":
        return R.layout.fragment_kinesthesia_game;
      case "layout/fragment_system_info_0":
        return R.layout.fragment_system_info;
      case "layout/fragment_meter_exercise_0":
        return R.layout.fragment_meter_exercise;
      case "layout/fragment_nordic_hamstring_0":
        return R.layout.fragment_nordic_hamstring;
      case "layout/view_static_distribution_workout_horizontal_0":
        return R.layout.view_static_distribution_workout_horizontal;
      case "layout/view_meter_exercise_0":
        return R.layout.view_meter_exercise;
      case "layout/patient_history_report_daily_0":
        return R.layout.patient_history_report_daily;
      case "layout/view_standing_evaluation_results_0":
        return R.layout.view_standing_evaluation_results;
      case "layout/fragment_body_part_selection_0":
        return R.layout.fragment_body_part_selection;
      case "layout/card_exercise_instructions_0":
        return R.layout.card_exercise_instructions;
      case "layout/fragment_participant_new_exercise_0":
        return R.layout.fragment_participant_new_exercise;
      case "layout/view_chart_0":
        return R.layout.view_chart;
      case "layout/fragment_backupdb_0":
        return R.layout.fragment_backupdb;
      case "layout/fragment_sens_exercise_0":
        return R.layout.fragment_sens_exercise;
      case "layout/component_standing_evaluation_0":
        return R.layout.component_standing_evaluation;
      case "layout/card_session_title_0":
        return R.layout.card_session_title;
      case "layout/view_exercise_summary_stats_0":
        return R.layout.view_exercise_summary_stats;
      case "layout/menurecycler_header_0":
        return R.layout.menurecycler_header;
      case "layout/card_exercise_config_0":
        return R.layout.card_exercise_config;
      case "layout/view_device_type_0":
        return R.layout.view_device_type;
      case "layout/view_distribution_range_0":
        return R.layout.view_distribution_range;
      case "layout/card_session_0":
        return R.layout.card_session;
      case "layout/cell_exercise_data_table_0":
        return R.layout.cell_exercise_data_table;
      case "layout/view_exercise_indicator_0":
        return R.layout.view_exercise_indicator;
      case "layout/view_subheader_0":
        return R.layout.view_subheader;
      case "layout/card_media_0":
        return R.layout.card_media;
      case "layout/card_session_device_count_0":
        return R.layout.card_session_device_count;
      case "layout/component_participant_history_exercises_0":
        return R.layout.component_participant_history_exercises;
      case "layout/component_device_status_0":
        return R.layout.component_device_status;
      case "layout/participant_history_report_0":
        return R.layout.participant_history_report;
      case "layout/fp_participant_info_0":
        return R.layout.fp_participant_info;
      case "layout/fragment_participant_progress_0":
        return R.layout.fragment_participant_progress;
      case "layout/participant_sidebar_0":
        return R.layout.participant_sidebar;
      case "layout/datatable_header_0":
        return R.layout.datatable_header;
      case "layout/component_exercise_data_table_0":
        return R.layout.component_exercise_data_table;
      case "layout/fragment_participant_calendar_0":
        return R.layout.fragment_participant_calendar;
      case "layout/fragment_participant_history_0":
        return R.layout.fragment_participant_history;
      case "layout/fragment_standing_evaluation_0":
        return R.layout.fragment_standing_evaluation;
      case "layout/row_single_item_0":
        return R.layout.row_single_item;
      case "layout/component_progress_graph_0":
        return R.layout.component_progress_graph;
      case "layout/kinesthesia_game_config_0":
        return R.layout.kinesthesia_game_config;
      case "layout/fragment_participants_0":
        return R.layout.fragment_participants;
      case "layout/component_duration_indicator_0":
        return R.layout.component_duration_indicator;
      case "layout/view_sens_exercise_0":
        return R.layout.view_sens_exercise;
      // These tags mirror, one for one, the strings checked in getDataBinder, 79 in all, so each
      // tag found here leads back to a case there that accepts it.
      case "layout/menurecycler_item_0":
        return R.layout.menurecycler_item;
    }
    // Unknown tags fall through to 0; for example layout/view_chart_1, or view_chart_0 without the
    // prefix, returns 0.
    return 0;
  }

  /**
   * Looks up a property name by its numeric id, which is the index into InnerBrLookup.sKeys; an id
   * out of range yields null instead of an ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = null;
    // Worked example with the 23 entries: id 0 gives _all, id 18 gives value and id 22 gives
    // viewmodel, while -1 or 23 fail the bounds test and leave null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        tmpVal = InnerBrLookup.sKeys[localId];
    }
    return tmpVal;
  }

  /**
   * Holds the names in a nested class, so the array is created when InnerBrLookup is first
   * initialized; that happens on the first convertBrIdToString call, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Position is the id: entries are looked up by index, so inserting or removing a name shifts
     * the string returned for every later id. viewModel and viewmodel are distinct entries at 21
     * and 22 and differ only in letter case.
     */
    static String[] sKeys = new String[] {
        "_all",
        "colorLeft",
        "colorRight",
        "component",
        "exerciseConfigViewModel",
        "iconRes",
        "indicator",
        "itemText",
        "participantAge",
        "participantGender",
        "presenter",
        "selected",
        "set",
        "setting",
        "subheader",
        "textColor",
        "titleRes",
        "titleText",
        "value",
        "valueLeft",
        "valueRight",
        "viewModel",
        "viewmodel"};
  }
}
