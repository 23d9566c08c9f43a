/*
 * Shows the current user's exercise templates in a grid grouped by device type, with the column
 * count read from an integer resource. Tapping a template pushes its history screen. The overflow
 * menu's delete item asks for confirmation, then deletes all of the user's exercises for that
 * template through RealmDb, shows a toast and reloads the grid from UserHelper.
 */
package com.peltenia.kforce.presenters;

import android.util.Log;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentParticipantProgressBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.ParticipantHistoryFragment;
import com.peltenia.kforce.fragments.ParticipantProgressFragment;
import com.peltenia.kforce.fragments.ParticipantsFragment;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.utils.UiUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParticipantProgressPresenter extends BasePresenter<ParticipantProgressFragment, FragmentParticipantProgressBinding> {

    private static final String TAG = ParticipantsFragment.class.getSimpleName();
    private ExerciseTemplatesPresenter exerciseTemplatesPresenter;

    public ParticipantProgressPresenter(BaseActivity baseActivity, ParticipantProgressFragment fragment) {
        super(baseActivity, fragment);
    }

    @Override
    public void initializeUI() {
        initializeExercises();
    }

    private void initializeExercises() {
        exerciseTemplatesPresenter = new ExerciseTemplatesPresenter();
        // The column count comes from an integer resource, so it can differ by device
        // configuration through resource qualifiers.
        int columns = getContext().getResources().getInteger(R.integer.participantProgress_exerciseList_columns);
        exerciseTemplatesPresenter.setColumns(columns);
        exerciseTemplatesPresenter.init(getFragment().getExerciseTemplatesAdapter(),
                getViewDataBinding().fpeExercises, ExerciseTemplatesGroupingType.DEVICE_TYPE);
        exerciseTemplatesPresenter.getExerciseTypeSelectedSubject().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(template -> {
                    getFragment().pushFragmentToParent(ParticipantHistoryFragment.newInstance(template));
                });

        // setup delete overflow
        exerciseTemplatesPresenter.setOverflowMenu(R.menu.menu_patient_progress_item, menuItem -> true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(pair -> {
                // Each emission pairs the template (first) with the chosen menu item id (second);
                // only the delete id is handled, and any other item does nothing.
                if (pair.second == R.id.mpi_delete) {
                    // The title is resolved to text once and used in both the confirmation message
                    // and the toast.
                    CharSequence templateTitle = UiUtils.resolveStringResource(pair.first.getTitle(), getContext());
                    getFragment().getDialogUtils()
                        .getQuestionDialog(getContext().getString(R.string.dialog_title_warning)
                                , getContext().getString(R.string.dialog_message_deleteAllExerciseData, templateTitle)
                                , R.string.participantHistory_deleteAction, R.string.dialog_button_cancel)
                        .filter(Boolean::valueOf)
                        .subscribe(flag -> {
                            // The exercises are fetched only after the user confirms, so the
                            // deletion covers what is stored at that moment;
                            // filter(Boolean::valueOf) lets only a confirming answer reach this
                            // point.
                            List<Excercise> exercises = UserHelper.instance().getUserExercisesByExerciseTemplate(pair.first);
                            RealmDb.instance().deleteExercises(exercises);
                            Toast.makeText(getContext(), getContext().getString(R.string.allExercisesDeleted, templateTitle),
                                    Toast.LENGTH_LONG).show();

                            // refresh list
                            exerciseTemplatesPresenter.setExerciseTemplates(UserHelper.instance().getUserExerciseTypes().collect(Collectors.toList()));
                        });
                }
            }, e -> {
               // Errors on the overflow stream are only logged; after onError the subscription
               // ends, so later menu selections are no longer handled.
               Log.e(TAG, "initializeExercises", e);
            });

        // Setting selected models
        exerciseTemplatesPresenter.setExerciseTemplates(UserHelper.instance().getUserExerciseTypes().collect(Collectors.toList()));
    }
}
