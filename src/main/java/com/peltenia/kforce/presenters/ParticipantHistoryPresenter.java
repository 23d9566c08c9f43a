/*
 * Drives the participant history screen for one exercise template. initializeUI loads the user's
 * exercises for that template, hands them to the progress graph and the history list, and
 * subscribes to the list's delete stream and the fragment's report stream. When the graph requests
 * statistics, the exercise is routed to the standing or dynamic distribution results presenter,
 * and the graph is swapped for the matching container. Report creation shows a blocking progress
 * dialog, then either opens the resulting file or shows an error toast. exerciseTemplate is set
 * only in initializeUI and read by the report and delete handlers, so initializeUI must run before
 * either fires.
 */
package com.peltenia.kforce.presenters;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentParticipantHistoryBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.ParticipantHistoryFragment;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.ExerciseType;
import com.peltenia.kforce.reports.AStatisticsData;
import com.peltenia.kforce.reports.ExerciseStatisticsData;
import com.peltenia.kforce.reports.PatientHistoricalReportCreator;
import com.peltenia.kforce.reports.ReportCreationException;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.views.adapters.ParticipantHistoryAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ParticipantHistoryPresenter
    extends BasePresenter<ParticipantHistoryFragment, FragmentParticipantHistoryBinding> {

  private static final String TAG = ParticipantHistoryPresenter.class.getSimpleName();

  /**
   * Each item from its requestToPresent stream is handled by onRequestStatistics.
   */
  private final ProgressGraphPresenter progressGraphPresenter;
  private final StandingEvaluationResultsPresenter standingEvaluationResultsPresenter;
  private final DynamicDistributionEvaluationResultsPresenter dynamicDistributionEvaluationResultsPresenter;
  /**
   * Null until initializeUI copies it from the fragment.
   */
  private ExerciseTemplate exerciseTemplate;

  public ParticipantHistoryPresenter(BaseActivity activity, ParticipantHistoryFragment fragment) {

    super(activity, fragment);

    this.progressGraphPresenter = new ProgressGraphPresenter();
    // Any error on this stream ends the subscription and shows a generic statistics warning
    // snackbar.
    this.progressGraphPresenter.requestToPresent.subscribe(this::onRequestStatistics,
        throwable -> displayWarning(R.string.statistics_error_generic));
    this.standingEvaluationResultsPresenter = new StandingEvaluationResultsPresenter();
    this.dynamicDistributionEvaluationResultsPresenter =
        new DynamicDistributionEvaluationResultsPresenter();
  }

  @Override
  public void initializeUI() {

    ParticipantHistoryFragment participantHistoryFragment = this.getFragment();

    ParticipantHistoryAdapter adapter = participantHistoryFragment.getParticipantHistoryAdapter();

    this.exerciseTemplate = participantHistoryFragment.getExerciseTemplate();

    List<Excercise> excercisesDone =
        UserHelper.instance().getUserExercisesByExerciseTemplate(this.exerciseTemplate);

    // Each sub-presenter is bound to its included layout before the graph receives exercises.
    this.progressGraphPresenter.init(this.getViewDataBinding().fphProgressGraph);
    this.standingEvaluationResultsPresenter.init(this.getViewDataBinding().fphStandingEvaluation);
    this.dynamicDistributionEvaluationResultsPresenter.init(
        this.getViewDataBinding().fphDynamicDistributionEvaluationResults);

    this.progressGraphPresenter.setExercises(excercisesDone);
    adapter.add(excercisesDone);

    // Handlers are moved to the main thread because they open dialogs and change views.
    adapter.getOnDeleteHistory()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onDeleteExercise, t -> Log.e(TAG, "initializeUI: ", t));

    // The exercises are fetched again on each event rather than reusing excercisesDone, so
    // deletions made since initialization are reflected in the report.
    participantHistoryFragment.getOnReportCreate()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(velocityMapChangeEvent -> onReportCreate(
            UserHelper.instance().getUserExercisesByExerciseTemplate(this.exerciseTemplate)),
            t -> Log.e(TAG, "reportCreation: ", t));
  }

  private void onReportCreate(List<Excercise> excercises) {

    // An empty list starts no task, so no dialog, report or error toast appears.
    if (!excercises.isEmpty()) {
      new ReportCreatorAsyncTask(excercises).execute();
    }
  }

  /**
   * Runs in the usual AsyncTask order: onPreExecute and onPostExecute on the UI thread,
   * doInBackground on a worker. Context, activity and fragment come from the enclosing presenter.
   */
  private class ReportCreatorAsyncTask extends AsyncTask<Void, Void, Void> {

    private ProgressDialog          dialog;
    private PatientHistoricalReportCreator reportCreator;
    private File                    reportFile;

    ReportCreatorAsyncTask(List<Excercise> excercises) {
      reportCreator = new PatientHistoricalReportCreator(excercises, getContext());
    }

    @Override
    protected void onPreExecute() {
      dialog = new ProgressDialog(getContext());
      dialog.setTitle(getContext().getString(R.string.report_creator_dialog_title));
      dialog.setMessage(getContext().getString(R.string.report_creator_dialog_message));
      // The user cannot dismiss the dialog while the report is pending.
      dialog.setCancelable(false);
      dialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
      SystemClock.sleep(1500);
      // The report is built on the UI thread, not on this worker. The runnable is queued on the
      // main looper before doInBackground returns, so it runs before onPostExecute and reportFile
      // is already set when onPostExecute reads it.
      getActivity().runOnUiThread(() -> {
        try {
          reportFile = reportCreator.getHistoricalReport();
        } catch (ReportCreationException e) {
          // On failure reportFile stays null, which onPostExecute turns into the error toast.
          Log.e(TAG, e.getMessage(), e.getCause());
        }
      });
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      if (dialog != null && dialog.isShowing()) {
        dialog.dismiss();
      }

      if (reportFile != null) {
        getFragment().openPdfFile(reportFile);
      } else {
        // The "%1$s" format returns the message string unchanged.
        Toast.makeText(getContext(), String.format("%1$s",
            getContext().getString(R.string.report_error_cannotCreate)),
            Toast.LENGTH_LONG).show();
      }
    }
  }

  private void onRequestStatistics(AStatisticsData statisticsData) {

    // Any other AStatisticsData subtype is ignored.
    if (statisticsData instanceof ExerciseStatisticsData) {
      ExerciseStatisticsData exerciseStatisticsData = (ExerciseStatisticsData) statisticsData;
      ExerciseTemplate exerciseTemplate =
          exerciseStatisticsData.getExercise().getExerciseTemplate();

      // For any other exercise type, neither results presenter is updated, but the graph is still
      // hidden by switchStatisticsContainer.
      switch (exerciseTemplate.getExerciseType()) {
        case STANDING_EVALUATION: {
          this.standingEvaluationResultsPresenter
              .setExercise(exerciseStatisticsData.getExercise());
          break;
        }
        case DYNAMIC_DISTRIBUTION_EVALUATION: {
          this.dynamicDistributionEvaluationResultsPresenter
              .displayExercise(exerciseStatisticsData.getExercise());
          break;
        }
      }

      this.switchStatisticsContainer(exerciseTemplate.getExerciseType());
    }
  }

  private void onDeleteExercise(Excercise exercise) {

    // The pattern gives the abbreviated weekday, day/month/year and 24-hour time in the default
    // locale. The result is used in both the confirmation and done messages.
    SimpleDateFormat dateFormat = new SimpleDateFormat("E dd/MM/yyyy HH:mm");
    String date = dateFormat.format(exercise.getStartTime());

    // filter passes only true answers, so declining the question leaves the exercise and the list
    // untouched.
    this.getFragment()
        .getDialogUtils()
        .getQuestionDialog(getContext().getString(R.string.dialog_title_warning),
            getContext().getString(R.string.dialog_message_deleteOneExerciseData, date))
        .filter(Boolean::valueOf)
        .subscribe(aBoolean -> {
          // The exercise is deleted first, then the list is fetched again, so the remaining list
          // comes from the database rather than from the adapter.
          RealmDb.instance().deleteExercise(exercise);
          List<Excercise> exercisesDone =
              UserHelper.instance().getUserExercisesByExerciseTemplate(exerciseTemplate);
          // With the template's last exercise gone there is nothing to chart: the history closes
          // (the pop is posted, so the rest still runs on this screen).
          if (exercisesDone.isEmpty()) {
            this.getFragment().onBackPressed();
          } else {
            this.progressGraphPresenter.setExercises(exercisesDone);
          }
          // Clearing before adding avoids duplicate rows, and notifyDataSetChanged redraws the
          // list.
          this.getFragment().getParticipantHistoryAdapter().clear();
          this.getFragment().getParticipantHistoryAdapter().add(exercisesDone);
          this.getFragment().getParticipantHistoryAdapter().notifyDataSetChanged();
          Toast.makeText(getContext(),
              getContext().getString(R.string.oneExercisesDeleted, date), Toast.LENGTH_LONG).show();
        });
  }

  private void displayWarning(@StringRes int resId) {

    Snackbar.make(this.getViewDataBinding().getRoot(), this.getContext().getString(resId),
        Snackbar.LENGTH_SHORT).show();
  }

  /**
   * The progress graph is always hidden. For any type other than these two, no statistics
   * container is made visible.
   */
  public void switchStatisticsContainer(ExerciseType exerciseType) {

    this.getViewDataBinding().fphProgressGraph.getRoot().setVisibility(View.GONE);

    switch (exerciseType) {
      case STANDING_EVALUATION: {
        this.getViewDataBinding().fphStandingEvaluation.getRoot().setVisibility(View.VISIBLE);
        break;
      }
      case DYNAMIC_DISTRIBUTION_EVALUATION: {
        this.getViewDataBinding().fphDynamicDistributionEvaluationResults
            .getRoot()
            .setVisibility(View.VISIBLE);
        break;
      }
    }
  }
}
