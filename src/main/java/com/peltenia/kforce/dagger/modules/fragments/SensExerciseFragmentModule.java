/*
 * Supplies the SensExercise screen's objects around one fragment: the fragment, a presenter built
 * from the injected activity and that fragment and initialized before return, and a new
 * DevicesToolbarPresenter created with no activity or fragment.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.SensExerciseFragment;
import com.peltenia.kforce.presenters.DevicesToolbarPresenter;
import com.peltenia.kforce.presenters.SensExercisePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SensExerciseFragmentModule extends BaseFragmentModule {
    /**
     * Shared by the fragment provider and the presenter provider.
     */
    private SensExerciseFragment fragment;

    public SensExerciseFragmentModule(SensExerciseFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public SensExerciseFragment providesFragment() {
        return fragment;
    }

    @Provides
    public SensExercisePresenter providesPresenter(BaseActivity activity) {
        SensExercisePresenter presenter = new SensExercisePresenter(activity, fragment);
        presenter.initialize();
        return presenter;
    }

    /**
     * Built with no arguments and without initialize(), unlike the SensExercisePresenter above.
     * Each request gets a new instance.
     */
    @Provides
    public DevicesToolbarPresenter providesDevicesToolbarPresenter() {
        return new DevicesToolbarPresenter();
    }

}
