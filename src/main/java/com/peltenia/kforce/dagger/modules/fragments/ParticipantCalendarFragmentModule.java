/*
 * Dagger module tied to one ParticipantCalendarFragment. It exposes that fragment and builds an
 * initialized calendar presenter and a sidebar presenter, both of which receive the injected
 * activity and this same fragment. It also creates a new sidebar component per request, and the
 * fragment is handed to BaseFragmentModule too.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.ParticipantCalendarFragment;
import com.peltenia.kforce.presenters.ParticipantCalendarPresenter;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import dagger.Provides;

@dagger.Module
public class ParticipantCalendarFragmentModule extends BaseFragmentModule {
    private ParticipantCalendarFragment fragment;

    public ParticipantCalendarFragmentModule(ParticipantCalendarFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public ParticipantCalendarFragment providesFragment() {
        return fragment;
    }

    /**
     * Calls initialize before returning, so the caller gets a ready presenter; a new one is built
     * per call.
     */
    @Provides
    public ParticipantCalendarPresenter providesPresenter(BaseActivity activity) {
        ParticipantCalendarPresenter presenter = new ParticipantCalendarPresenter(activity, fragment);
        presenter.initialize();
        return presenter;
    }

    @Provides
    public ParticipantSidebarComponent providesParticipantSidebarComponent() {
        return new ParticipantSidebarComponent();
    }

    /**
     * Unlike providesPresenter, this presenter is returned without an initialize call. It shares
     * the same fragment with the calendar presenter.
     */
    @Provides
    public ParticipantSidebarPresenter providesParticipantSidebarPresenter(BaseActivity activity) {
        return new ParticipantSidebarPresenter(activity, fragment);
    }
}
