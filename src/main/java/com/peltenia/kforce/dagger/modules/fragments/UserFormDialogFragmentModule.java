/*
 * Supplies the user form dialog fragment given at construction, which is also handed to the base
 * module. It also supplies a new presenter on every request, built from the graph's BaseActivity
 * and that same fragment.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.UserFormDialogFragment;
import com.peltenia.kforce.presenters.UserFormDialogPresenter;

import dagger.Provides;

@dagger.Module
public class UserFormDialogFragmentModule extends BaseFragmentModule {

    private UserFormDialogFragment fragment;

    public UserFormDialogFragmentModule(UserFormDialogFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Provides
    public UserFormDialogFragment providesFragment() {
        return fragment;
    }

    @Provides
    public UserFormDialogPresenter providesPresenter(BaseActivity baseActivity) {
        // initialize is called before returning, so the presenter leaves this method already set
        // up.
        UserFormDialogPresenter presenter = new UserFormDialogPresenter(baseActivity, fragment);
        presenter.initialize();
        return presenter;
    }

}
