/*
 * Declares the activity-scoped Dagger component for the sens exercise fragment, built from
 * SensExerciseFragmentModule and ActivityComponent.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.SensExerciseFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.SensExerciseFragment;

import dagger.Component;

@ActivityScope
@Component(
        modules = SensExerciseFragmentModule.class,
        dependencies = ActivityComponent.class
)
public interface SensExerciseFragmentComponent extends BaseFragmentComponent {

    void inject(SensExerciseFragment fragment);

    /**
     * Unlike most sibling components, this one exposes no presenter, only the fragment binding.
     */
    SensExerciseFragment fragment();
}
