/*
 * Declares the activity-scoped Dagger component for the participant history fragment, built from
 * ParticipantHistoryFragmentModule and ActivityComponent.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantHistoryFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.ParticipantHistoryFragment;
import com.peltenia.kforce.presenters.ParticipantHistoryPresenter;

import dagger.Component;

@ActivityScope
@Component(
        modules = ParticipantHistoryFragmentModule.class,
        dependencies = ActivityComponent.class
)
public interface ParticipantHistoryFragmentComponent extends BaseFragmentComponent {

    /**
     * Members injection for the fragment. The fragment and presenter bindings are also exposed
     * directly.
     */
    void inject(ParticipantHistoryFragment fragment);

    ParticipantHistoryFragment fragment();
    ParticipantHistoryPresenter presenter();
}
