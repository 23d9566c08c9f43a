/*
 * Supplies the ParticipantProgress screen's objects from the one fragment passed in: the fragment
 * itself, two presenters bound to that fragment and the injected activity, and a new sidebar
 * component and exercise templates adapter on each request. Every method except the fragment
 * getter builds a new object on each call.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.ParticipantProgressFragment;
import com.peltenia.kforce.presenters.ParticipantProgressPresenter;
import com.peltenia.kforce.presenters.ParticipantSidebarPresenter;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import dagger.Module;
import dagger.Provides;

@Module
public class ParticipantProgressFragmentModule extends BaseFragmentModule {
    /**
     * Kept so every provider method can return, or bind presenters to, the same fragment the
     * module was built with.
     */
    private ParticipantProgressFragment fragment;

    public ParticipantProgressFragmentModule(ParticipantProgressFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public ParticipantProgressFragment providesParticipantExercisesFragment() {
        return fragment;
    }

    @Provides
    public ParticipantProgressPresenter providesParticipantExercisesPresenter(BaseActivity activity) {
        ParticipantProgressPresenter presenter = new ParticipantProgressPresenter(activity, fragment);
        // The progress presenter is initialized here, before it is returned, so anything injected
        // with it gets it ready to use. The sidebar presenter below is returned without this call.
        presenter.initialize();
        return presenter;
    }

    @Provides
    public ParticipantSidebarComponent providesParticipantSidebarComponent() {
        return new ParticipantSidebarComponent();
    }

    @Provides
    public ParticipantSidebarPresenter providesParticipantSidebarPresenter(BaseActivity activity) {
        return new ParticipantSidebarPresenter(activity, fragment);
    }

    @Provides
    public ExerciseTemplatesAdapter providesExerciseTypesAdapter() {
        return new ExerciseTemplatesAdapter();
    }
}
