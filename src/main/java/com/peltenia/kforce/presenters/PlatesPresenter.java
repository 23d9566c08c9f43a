/*
 * Shows top-level activity template groups beside a grid of exercise templates, and opens an
 * exercise screen when a template is picked. Picking a group shows its contents, or an empty-state
 * message if it has neither templates nor child groups. Picking a template builds a
 * single-exercise, loosely repeatable protocol for the current user from UserHelper and pushes the
 * exercise fragment onto the parent.
 */
package com.peltenia.kforce.presenters;

import android.util.Log;
import android.view.View;

import com.annimon.stream.Stream;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentPlatesBinding;
import com.peltenia.kforce.db.ADb;
import com.peltenia.kforce.db.DbFactory;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.ExerciseFragmentFactory;
import com.peltenia.kforce.fragments.PlatesFragment;
import com.peltenia.kforce.models.ActivityTemplateGroup;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.models.RepeatabilityType;
import com.peltenia.kforce.services.ExerciseCreator;
import com.peltenia.kforce.services.UserHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PlatesPresenter extends BasePresenter<PlatesFragment, FragmentPlatesBinding> {
    private static final String TAG = PlatesPresenter.class.getSimpleName();
    private final ADb db = DbFactory.get(RealmDb.class);
    private final ExerciseTemplatesPresenter exerciseTemplatesPresenter = new ExerciseTemplatesPresenter();
    private final ActivityTemplateGroupPresenter activityTemplateGroupPresenter = new ActivityTemplateGroupPresenter();

    public PlatesPresenter(BaseActivity activity, PlatesFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public void initializeUI() {
        activityTemplateGroupPresenter.init(getFragment().getActivityTemplateGroupAdapter(),
                getViewDataBinding().fplActivityTemplateGroups);
        // Subscribed before select(0) at the end of initializeUI, so the selection of the first
        // group can reach displayActivityTemplateGroupContents.
        activityTemplateGroupPresenter.activityTemplateGroupSelectedSubject
                .subscribe(this::displayActivityTemplateGroupContents);

        // Set before init, so the grid is built with two columns.
        exerciseTemplatesPresenter.setColumns(2);
        exerciseTemplatesPresenter.init(getFragment().getExerciseTemplatesAdapter(),
                getViewDataBinding().fplExerciseList, ExerciseTemplatesGroupingType.ACTIVITY_TYPE);
        exerciseTemplatesPresenter.getExerciseTypeSelectedSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(exerciseTemplate -> {
                    // Changes the selected template object itself before ExerciseCreator reads it.
                    exerciseTemplate.isConfigurable = true;
                    final Protocol protocol = Protocol.forSingleExercise(
                            ExerciseCreator.create(exerciseTemplate, UserHelper.instance().getUser()),
                            RepeatabilityType.REPEATABLE_LOOSE);
                    getFragment().pushFragmentToParent(ExerciseFragmentFactory.createExerciseFragment(protocol, RealmDb.class));
                }, e -> Log.e(TAG, "getExerciseTypeSelectedSubject", e));

        // Keeps only groups whose parent list is null or empty, so nested groups do not appear at
        // the top level.
        List<ActivityTemplateGroup> activityTemplateGroups = Stream.of(db.getAllActivityTemplateGroups())
                .filter(group -> group.getParentGroups() == null || group.getParentGroups().isEmpty())
                .toList();
        activityTemplateGroupPresenter.setActivityTemplateGroups(activityTemplateGroups);

        activityTemplateGroupPresenter.select(0);
    }

    private void displayActivityTemplateGroupContents(ActivityTemplateGroup group) {
        // A group with no templates but one child group still counts as visible, so the list is
        // shown for it.
        final boolean isVisible = !group.getActivityTemplates().isEmpty() || !group.getChildrenGroups().isEmpty();

        getViewDataBinding().fplExerciseList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        getViewDataBinding().fplEmptyStateMessage.setVisibility(isVisible ? View.GONE : View.VISIBLE);

        // For an empty group the adapter keeps the previous group's templates, and the list is
        // only hidden.
        if (isVisible) {
            exerciseTemplatesPresenter.setExerciseTemplates(group);
        }
    }
}
