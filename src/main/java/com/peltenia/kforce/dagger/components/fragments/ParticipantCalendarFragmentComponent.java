package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.SupportModule;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantCalendarFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.ParticipantCalendarFragment;
import com.peltenia.kforce.presenters.ParticipantCalendarPresenter;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import dagger.Component;

/**
 * Declares the activity-scoped Dagger component for the participant calendar fragment. Its
 * bindings come from two modules, ParticipantCalendarFragmentModule and SupportModule, plus
 * ActivityComponent.
 */
@ActivityScope
@Component(
        modules = {
            ParticipantCalendarFragmentModule.class,
            SupportModule.class
        },
        dependencies = ActivityComponent.class
)
public interface ParticipantCalendarFragmentComponent extends BaseFragmentComponent {

    void inject(ParticipantCalendarFragment fragment);
    // Lets the same component fill a ParticipantSidebarComponent's members, so the sidebar draws
    // on the calendar screen's bindings.
    void inject(ParticipantSidebarComponent participantSidebarComponent);

    ParticipantCalendarFragment fragment();
    ParticipantCalendarPresenter presenter();
}
