/*
 * Assembles the plates screen's dependencies from one fragment: the fragment itself, an
 * initialized presenter built from the injected activity and that fragment, and new exercise
 * templates and activity template group adapters on each request.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.PlatesFragment;
import com.peltenia.kforce.presenters.PlatesPresenter;
import com.peltenia.kforce.views.adapters.ActivityTemplateGroupAdapter;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class PlatesFragmentModule extends BaseFragmentModule {
    /**
     * The single fragment that providesFragment() returns and that is passed to every presenter
     * this module creates.
     */
    private PlatesFragment fragment;

    public PlatesFragmentModule(PlatesFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public PlatesFragment providesFragment() {
        return fragment;
    }

    @Provides
    public PlatesPresenter providesPresenter(BaseActivity activity) {
        PlatesPresenter presenter = new PlatesPresenter(activity, fragment);
        // Called before returning, so injected presenters arrive initialized.
        presenter.initialize();
        return presenter;
    }

    @Provides
    public ExerciseTemplatesAdapter providesExerciseDataTableAdapter() {
        return new ExerciseTemplatesAdapter();
    }

    @Provides
    public ActivityTemplateGroupAdapter providesActivityGroupAdapter() {
        return new ActivityTemplateGroupAdapter();
    }


}
