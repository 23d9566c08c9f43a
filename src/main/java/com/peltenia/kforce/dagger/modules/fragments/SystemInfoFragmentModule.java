/*
 * Supplies the system info fragment given at construction, which is also passed to the base
 * module. On each request it supplies a new presenter bound to that fragment and to the graph's
 * BaseActivity.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.SystemInfoFragment;
import com.peltenia.kforce.presenters.SystemInfoPresenter;

import dagger.Provides;

@dagger.Module
public class SystemInfoFragmentModule extends BaseFragmentModule {

    private SystemInfoFragment fragment;

    public SystemInfoFragmentModule(SystemInfoFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public SystemInfoFragment providesFragment() {
        return fragment;
    }

    @Provides
    public SystemInfoPresenter providesPresenter(BaseActivity baseActivity) {
        // initialize runs before the return, so injectors only see an initialized presenter.
        SystemInfoPresenter presenter = new SystemInfoPresenter(baseActivity, fragment);
        presenter.initialize();
        return presenter;
    }
}
