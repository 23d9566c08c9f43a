/*
 * Holds one KinesthesiaGameFragment and supplies it, a presenter tied to the activity and that
 * fragment, and a devices toolbar presenter. Only the game presenter receives the fragment; the
 * toolbar presenter is built with no arguments.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.KinesthesiaGameFragment;
import com.peltenia.kforce.presenters.DevicesToolbarPresenter;
import com.peltenia.kforce.presenters.KinesthesiaGamePresenter;

import dagger.Provides;

@dagger.Module
public class KinesthesiaGameFragmentModule extends BaseFragmentModule {
    private KinesthesiaGameFragment fragment;

    public KinesthesiaGameFragmentModule(KinesthesiaGameFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public KinesthesiaGameFragment providesFragment() {
        return fragment;
    }

    @Provides
    public KinesthesiaGamePresenter providesPresenter(BaseActivity activity) {
        KinesthesiaGamePresenter presenter = new KinesthesiaGamePresenter(activity, fragment);
        // Initialization happens before return, so the injected presenter is ready to use.
        presenter.initialize();
        return presenter;
    }

    @Provides
    public DevicesToolbarPresenter providesDevicesToolbarPresenter() {
        // A new toolbar presenter per request, with nothing shared between injection points.
        return new DevicesToolbarPresenter();
    }
}
