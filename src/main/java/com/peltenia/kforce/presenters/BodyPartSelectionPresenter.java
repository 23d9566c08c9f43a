/*
 * Lists exercise templates for the muscle-tester device and reacts to the user's choices. At start
 * it shows up to twelve of the user's own exercise types. Selecting a body part swaps that list
 * for the stored templates of that part. Picking a template builds an exercise and a
 * single-exercise protocol, then pushes an exercise fragment. The overflow menu on non-built-in
 * templates opens the edit dialog, or deletes after confirmation. The add button and the edit
 * action share one dialog; its saved template is written to the database and its body part is
 * reselected to refresh the list.
 */
package com.peltenia.kforce.presenters;

import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentBodyPartSelectionBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.BodyPartSelectionFragment;
import com.peltenia.kforce.fragments.EditExerciseTemplateDialogFragment;
import com.peltenia.kforce.fragments.ExerciseFragmentFactory;
import com.peltenia.kforce.models.BodyPart;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.models.RepeatabilityType;
import com.peltenia.kforce.services.ExerciseCreator;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.views.misc.RecyclerViewItemSpacerDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class BodyPartSelectionPresenter extends BasePresenter<BodyPartSelectionFragment, FragmentBodyPartSelectionBinding> {

    public final PublishSubject<ExerciseTemplate> exerciseTemplateUpdatedSubject = PublishSubject.create();

    /**
     * Cap on the initial recent list; with 15 matching user exercise types only the first 12
     * appear.
     */
    private static final int NUMBER_OF_RECENT_EXERCISE_TYPES = 12;
    private static final String TAG = BodyPartSelectionPresenter.class.getSimpleName();

    /**
     * Owns the template list, adapter wiring and menu events; this class only feeds it templates
     * and reacts to its subjects.
     */
    private final ExerciseTemplatesPresenter exerciseTemplatesPresenter = new ExerciseTemplatesPresenter();

    public BodyPartSelectionPresenter(BaseActivity activity, BodyPartSelectionFragment bodyPartSelectionFragment) {
        super(activity, bodyPartSelectionFragment);
    }

    @Override
    public void initializeUI() {

        initExerciseTemplateList();

        // Each click opens the dialog with a null template, which is the create-new case; an error
        // on the click stream shows a toast instead.
        RxView.clicks(getViewDataBinding().fbpsAddButton).subscribe(
                (v) -> displayAddExerciseTemplateDialog(null),
                (e) -> Toast.makeText(getContext(), "Cannot edit Exercise template.", Toast.LENGTH_LONG).show()
        );
    }

    private void initExerciseTemplateList() {
        // The column count comes from an integer resource, so it can differ between resource
        // configurations.
        exerciseTemplatesPresenter.setColumns(getContext().getResources().getInteger(R.integer.bodyPartSelection_exerciseList_columns));

        exerciseTemplatesPresenter.init(getFragment().getExerciseTemplatesAdapter(), getViewDataBinding().exerciseList, ExerciseTemplatesGroupingType.NONE);
        exerciseTemplatesPresenter.setDecoration(
                new RecyclerViewItemSpacerDecoration((int)getContext().getResources().getDimension(R.dimen.bodyPartSelection_exercises_space)));

        // Work is subscribed on the io scheduler, but results are observed on the main thread
        // because handling them pushes a fragment.
        exerciseTemplatesPresenter.getExerciseTypeSelectedSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (template) -> {
                            // The exercise is built for the current user before the template is
                            // flagged configurable; the protocol wraps just this one exercise as
                            // loosely repeatable and is shown with RealmDb as its storage class.
                            Excercise excercise = ExerciseCreator.create(template, UserHelper.instance().getUser());
                            template.isConfigurable = true;

                            Protocol protocol = Protocol.forSingleExercise(excercise, RepeatabilityType.REPEATABLE_LOOSE);
                            getFragment().pushFragmentToParent(ExerciseFragmentFactory.createExerciseFragment(protocol, RealmDb.class));
                        },
                        (e) -> Log.e(TAG, "getSelectedTemplate", e)
                );

        // The predicate limits the overflow menu to templates that are not built in, so built-in
        // templates can be neither edited nor deleted here.
        exerciseTemplatesPresenter.setOverflowMenu(
                R.menu.exercise_template_actions,
                (exerciseTemplate) -> !exerciseTemplate.isBuiltIn()
        ).subscribe( this::onExerciseTemplateMenuItemSelected );

        List<ExerciseTemplate> exerciseTemplates = new ArrayList<>();
        // Keeps only user exercise types whose compatible device is MUSCLE_TESTER, in the order
        // UserHelper yields them.
        List<ExerciseTemplate> userExerciseTypes = UserHelper.instance()
                .getUserExerciseTypes()
                .filter(exerciseTemplate -> exerciseTemplate.getCompatibleDevice().equals(DeviceType.MUSCLE_TESTER))
                .collect(Collectors.toList());
        // subList(0, 12) keeps the first twelve; shorter lists, including an empty one, are copied
        // whole.
        if (userExerciseTypes.size() > NUMBER_OF_RECENT_EXERCISE_TYPES) {
            exerciseTemplates.addAll(userExerciseTypes.subList(0, NUMBER_OF_RECENT_EXERCISE_TYPES));
        } else {
            exerciseTemplates.addAll(userExerciseTypes);
        }
        // This "recent exercises" title holds until selectBodyPart replaces it with the body
        // part's name.
        getViewDataBinding().bodyPartTitleText.setText(getContext().getString(R.string.bodyPartSelection_bodyPartTitle_recentExercises));
        exerciseTemplatesPresenter.setExerciseTemplates(exerciseTemplates);
    }

    private void onExerciseTemplateMenuItemSelected(Pair<ExerciseTemplate, Integer> templateActionSelected) {
        // The pair's second value is the chosen menu item id; ids other than edit and delete are
        // ignored.
        switch (templateActionSelected.second) {
            case R.id.eta_edit:
                displayAddExerciseTemplateDialog(templateActionSelected.first);
                break;
            case R.id.eta_delete:
                // filter(Boolean::valueOf) lets only a true answer through, so cancelling the
                // question leaves the template in place.
                getFragment().getDialogUtils().getQuestionDialog(
                        R.string.dialog_delete_exercise_template_title,
                        R.string.dialog_delete_exercise_template_explanation,
                        R.string.dialog_delete_exercise_template_button_positive,
                        R.string.dialog_button_cancel
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(Boolean::valueOf)
                        .subscribe((r) -> {
                            // The same template object is removed from the adapter and then
                            // deleted from Realm.
                            getFragment().getExerciseTemplatesAdapter().removeItem(templateActionSelected.first);
                            RealmDb.instance().deleteExerciseTemplate(templateActionSelected.first);
                        });
                break;
        }
    }

    public void selectBodyPart(BodyPart bodyPart) {
        // A null body part is ignored, leaving the title and the list as they were.
        if (bodyPart == null) return;

        String bodyPartName = getText(bodyPart.nameRes).toString();
        getViewDataBinding().bodyPartTitleText.setText(getContext().getString(R.string.bodyPartSelection_bodyPartTitle_text, bodyPartName));

        // Fetches the stored templates for this body part that match the muscle-tester device.
        List<ExerciseTemplate> exerciseTemplates = RealmDb.instance().getExerciseTemplatesFiltered(null, bodyPart, DeviceType.MUSCLE_TESTER);
        // built-in fast track templates are not listed per body part
        List<String> builtInFastTrackExercisesTitles = Arrays.asList(
                "exercise_template_builtin_fast_track_grip_title",
                "exercise_template_builtin_fast_track_muscle_title"
        );
        // Removing through the iterator drops matches while looping without a
        // ConcurrentModificationException; titles are compared against these two raw string keys.
        for (Iterator<ExerciseTemplate> iterator = exerciseTemplates.iterator(); iterator.hasNext(); ) {
            String title = iterator.next().getTitle();
            if (builtInFastTrackExercisesTitles.contains(title)) {
                iterator.remove();
            }
        }
        exerciseTemplatesPresenter.setExerciseTemplates(exerciseTemplates);

        getFragment().highlightArea(bodyPart);
    }

    private void displayAddExerciseTemplateDialog(ExerciseTemplate exerciseTemplate) {
        // A null template opens the dialog empty for a new template; a non-null one opens it for
        // editing.
        EditExerciseTemplateDialogFragment dialogFragment = EditExerciseTemplateDialogFragment.newInstance(exerciseTemplate);
        // The current time in milliseconds serves as the fragment tag, so each shown dialog gets
        // its own tag.
        dialogFragment.show(getFragment().getFragmentManager(), String.valueOf(System.currentTimeMillis()));

        // On save the template is stored first, then its body part is reselected so the refreshed
        // list can include it.
        dialogFragment.getExerciseTemplateUpdatedSubject().subscribe(
                (updatedTemplate) -> {
                    RealmDb.instance().addExerciseTemplate(updatedTemplate);
                    selectBodyPart(updatedTemplate.getBodyPart());
                },
                (e) -> Log.e(TAG, "displayAddExerciseTemplateDialog", e)
        );
    }
}
