/*
 * Declares the activity-scoped Dagger component for the participant progress fragment, drawing on
 * ParticipantProgressFragmentModule, SupportModule and ActivityComponent.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.SupportModule;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantProgressFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.ParticipantProgressFragment;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import dagger.Component;

@ActivityScope
@Component(
        modules = {
            ParticipantProgressFragmentModule.class,
            SupportModule.class
        },
        dependencies = ActivityComponent.class
)
public interface ParticipantProgressFragmentComponent extends BaseFragmentComponent {

    // Only members injection is offered here: the fragment and the sidebar can be filled, but no
    // binding is exposed as a provision method.
    void inject(ParticipantProgressFragment fragment);
    void inject(ParticipantSidebarComponent participantSidebarComponent);
}
