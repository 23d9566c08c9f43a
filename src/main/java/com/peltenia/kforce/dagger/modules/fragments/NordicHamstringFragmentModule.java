/*
 * Dagger module bound to one NordicHamstringFragment. It hands out that fragment unchanged, builds
 * a presenter wired to the injected activity and the same fragment, and creates a new
 * NordicHamstringFlowController per request. The fragment is also passed to BaseFragmentModule.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.NordicHamstringFragment;
import com.peltenia.kforce.presenters.NordicHamstringPresenter;
import com.peltenia.kforce.services.dataFlow.NordicHamstringFlowController;

import dagger.Provides;

@dagger.Module
public class NordicHamstringFragmentModule extends BaseFragmentModule {
    private final NordicHamstringFragment fragment;

    public NordicHamstringFragmentModule(NordicHamstringFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public NordicHamstringFragment providesFragment() { return fragment; }

    /**
     * initialize runs before the presenter is returned, so consumers receive an already
     * initialized presenter. A new presenter is built on every call.
     */
    @Provides
    public NordicHamstringPresenter providesPresenter(BaseActivity activity) {
        NordicHamstringPresenter presenter = new NordicHamstringPresenter(activity, fragment);
        presenter.initialize();
        return presenter;
    }

    /**
     * Takes no dependencies, and each request yields a separate controller instance.
     */
    @Provides
    public NordicHamstringFlowController providesNordicHamstringFlowController() {
        return new NordicHamstringFlowController();
    }
}
