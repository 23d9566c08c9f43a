/*
 * Lists the exercise templates for the fragment's device type and, when one is tapped, opens an
 * exercise screen for a single-exercise protocol built from it. initializeUI fills the adapter,
 * attaches the item click listener, and either wires the add button to a "not implemented" dialog
 * (SENS devices only) or hides it. getExerciseTemplates queries the database and removes templates
 * whose title is one of two listed keys.
 */
package com.peltenia.kforce.presenters;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentExerciseSelectionBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.ExerciseFragmentFactory;
import com.peltenia.kforce.fragments.ExerciseSelectionFragment;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.models.RepeatabilityType;
import com.peltenia.kforce.services.ExerciseCreator;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.views.adapters.RecyclerItemClickListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ExerciseSelectionPresenter
        extends BasePresenter<ExerciseSelectionFragment, FragmentExerciseSelectionBinding> {

    public ExerciseSelectionPresenter(BaseActivity activity, ExerciseSelectionFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public void initializeUI() {
        // The raw List cast lets the template list be passed to the adapter's setItems.
        getFragment().getExerciseTemplatesAdapter().setItems((List) getExerciseTemplates());

        getViewDataBinding().fesExerciseList.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                (view, position) -> {
                    ExerciseTemplate template = (ExerciseTemplate) getFragment().getExerciseTemplatesAdapter().getItem(position);
                    // The template is marked configurable before an exercise is created from it.
                    template.isConfigurable = true;
                    // Builds an exercise for the current user and wraps it in a one-exercise
                    // protocol with REPEATABLE_LOOSE, which is then pushed onto the parent
                    // fragment.
                    Protocol protocol = Protocol.forSingleExercise(ExerciseCreator.create(template, UserHelper.instance().getUser()), RepeatabilityType.REPEATABLE_LOOSE);
                    getFragment().pushFragmentToParent(ExerciseFragmentFactory.createExerciseFragment(protocol, RealmDb.class));
                }
        ));

        // Only SENS devices keep the add button, and it only shows an informational dialog. All
        // other device types hide the button with GONE, which frees its space.
        if (getFragment().getDeviceType() == DeviceType.SENS) {
            RxView.clicks(getViewDataBinding().fesAddButton)
                    .subscribe(e -> {
                        new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                                .setTitle(R.string.error_notImplemented)
                                .setMessage(R.string.exerciseSelection_feature_userExercises_description)
                                .setCancelable(true)
                                .setPositiveButton(R.string.dialog_button_gotit, null)
                                .create()
                                .show();
                    });
        } else {
            getViewDataBinding().fesAddButton.setVisibility(View.GONE);
        }
    }

    private List<ExerciseTemplate> getExerciseTemplates() {
        // Only the device type filter is given; the first two filter arguments are null.
        List<ExerciseTemplate> templates = RealmDb.instance().getExerciseTemplatesFiltered(null, null, getFragment().getDeviceType());
        // Templates are dropped when their title equals one of these resource key names exactly.
        List<String> faultyTemplateTitles = Arrays.asList("exercise_template_builtin_fast_track_grip_title", "exercise_template_builtin_fast_track_muscle_title");
        // Removing through the iterator avoids ConcurrentModificationException, and it requires
        // the list returned by the database to be modifiable.
        for (Iterator<ExerciseTemplate> iterator = templates.iterator(); iterator.hasNext(); ) {
            ExerciseTemplate t = iterator.next();
            if (faultyTemplateTitles.contains(t.getTitle())) {
                iterator.remove();
            }
        }
        return templates;
    }
}
