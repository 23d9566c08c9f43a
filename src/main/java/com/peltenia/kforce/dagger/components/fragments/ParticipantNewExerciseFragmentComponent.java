/*
 * Declares the activity-scoped Dagger component for the participant new exercise fragment. Its
 * bindings come from ParticipantNewExerciseFragmentModule, SupportModule and ActivityComponent.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.SupportModule;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantNewExerciseFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.ParticipantNewExerciseFragment;
import com.peltenia.kforce.presenters.ParticipantNewExercisePresenter;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import dagger.Component;

@ActivityScope
@Component(
        modules = {
            ParticipantNewExerciseFragmentModule.class,
            SupportModule.class
        },
        dependencies = ActivityComponent.class
)
public interface ParticipantNewExerciseFragmentComponent extends BaseFragmentComponent {

    // The sidebar is injected by this same component, so it receives bindings from both modules
    // and from the activity component.
    void inject(ParticipantSidebarComponent participantSidebarComponent);
    void inject(ParticipantNewExerciseFragment fragment);

    ParticipantNewExerciseFragment fragment();
    ParticipantNewExercisePresenter presenter();
}
