/*
 * Dagger module tied to one ParticipantHistoryFragment. It exposes that fragment and builds a
 * ParticipantHistoryPresenter from the injected activity and the same fragment. The fragment is
 * also given to BaseFragmentModule.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.ParticipantHistoryFragment;
import com.peltenia.kforce.presenters.ParticipantHistoryPresenter;

import dagger.Provides;

@dagger.Module
public class ParticipantHistoryFragmentModule extends BaseFragmentModule {
    private ParticipantHistoryFragment fragment;

    public ParticipantHistoryFragmentModule(ParticipantHistoryFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public ParticipantHistoryFragment providesFragment() { return fragment; }

    /**
     * initialize runs before returning, so injectors receive a ready presenter. Each call creates
     * a new one.
     */
    @Provides
    public ParticipantHistoryPresenter providesPresenter(BaseActivity activity) {
        ParticipantHistoryPresenter participantHistoryPresenter = new ParticipantHistoryPresenter(activity, fragment);
        participantHistoryPresenter.initialize();
        return participantHistoryPresenter;
    }
}
