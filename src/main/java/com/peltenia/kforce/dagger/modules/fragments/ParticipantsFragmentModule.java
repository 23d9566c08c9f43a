/*
 * Provides the participants screen's dependencies around one fragment: the fragment, a presenter
 * created from the injected activity and that fragment and initialized before return, and a new
 * participants adapter on each request.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.ParticipantsFragment;
import com.peltenia.kforce.presenters.ParticipantsPresenter;
import com.peltenia.kforce.views.adapters.ParticipantsAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ParticipantsFragmentModule extends BaseFragmentModule {
    /**
     * Kept so the presenter provider and the fragment provider share the instance passed to the
     * constructor.
     */
    private ParticipantsFragment fragment;

    public ParticipantsFragmentModule(ParticipantsFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public ParticipantsFragment providesFragment() {
        return fragment;
    }

    @Provides
    public ParticipantsPresenter providesPresenter(BaseActivity activity) {
        ParticipantsPresenter presenter = new ParticipantsPresenter(activity, fragment);
        // Initialization happens inside the provider, so each injected presenter is already
        // initialized when received.
        presenter.initialize();
        return presenter;
    }

    @Provides
    public ParticipantsAdapter providesParticipantsTableAdapter() {
        return new ParticipantsAdapter();
    }
}
