/*
 * Supplies the welcome fragment given at construction, which is also passed to the base module. On
 * every request it supplies a new presenter built from the graph's BaseActivity and that fragment.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.WelcomeFragment;
import com.peltenia.kforce.presenters.WelcomePresenter;

import dagger.Provides;

@dagger.Module
public class WelcomeFragmentModule extends BaseFragmentModule {

    private WelcomeFragment fragment;

    public WelcomeFragmentModule(WelcomeFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public WelcomeFragment providesFragment() {
        return fragment;
    }

    @Provides
    public WelcomePresenter providesPresenter(BaseActivity baseActivity) {
        // The presenter is initialized before it is returned, so injectors never receive it before
        // initialize has run.
        WelcomePresenter presenter = new WelcomePresenter(baseActivity, fragment);
        presenter.initialize();
        return presenter;
    }

}
