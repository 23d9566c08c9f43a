/*
 * Declares the activity-scoped Dagger component for the exercise selection fragment, combining
 * ExerciseSelectionFragmentModule with ActivityComponent's exposed bindings.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.ExerciseSelectionFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.ExerciseSelectionFragment;
import com.peltenia.kforce.presenters.ExerciseSelectionPresenter;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = ActivityComponent.class,
        modules = ExerciseSelectionFragmentModule.class
)
public interface ExerciseSelectionFragmentComponent extends BaseFragmentComponent {
    /**
     * Members injection for the fragment. The provision methods below expose the fragment and
     * presenter bindings to other callers.
     */
    void inject(ExerciseSelectionFragment fragment);

    ExerciseSelectionFragment fragment();
    ExerciseSelectionPresenter presenter();
}
