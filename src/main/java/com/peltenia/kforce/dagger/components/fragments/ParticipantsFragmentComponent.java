/*
 * Declares the activity-scoped Dagger component for the participants fragment, built from
 * ParticipantsFragmentModule and ActivityComponent.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantsFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.ParticipantsFragment;
import com.peltenia.kforce.presenters.ParticipantsPresenter;

import dagger.Component;

@ActivityScope
@Component(
        modules = ParticipantsFragmentModule.class,
        dependencies = ActivityComponent.class
)
public interface ParticipantsFragmentComponent extends BaseFragmentComponent {

    /**
     * Fills the fragment's members. The fragment and presenter bindings can also be fetched
     * directly.
     */
    void inject(ParticipantsFragment fragment);

    ParticipantsFragment fragment();
    ParticipantsPresenter presenter();
}
