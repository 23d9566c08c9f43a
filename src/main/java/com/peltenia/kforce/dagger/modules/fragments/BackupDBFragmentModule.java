/*
 * Dagger module for BackupDBFragment that extends BaseFragmentModule. That makes the same fragment
 * available as InjectableFragment, with an ActionBarHelper, and this module also binds the
 * concrete fragment and a ready-to-use BackupDBPresenter.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.BackupDBFragment;
import com.peltenia.kforce.presenters.BackupDBPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BackupDBFragmentModule extends BaseFragmentModule {

  private BackupDBFragment fragment;

  public BackupDBFragmentModule(BackupDBFragment fragment) {
    // Passes the fragment to the base module, which backs its InjectableFragment and
    // ActionBarHelper bindings.
    super(fragment);
    this.fragment = fragment;
  }

  @Provides
  public BackupDBFragment providesFragment() {
    return fragment;
  }

  @Provides
  public BackupDBPresenter providesPresenter(BaseActivity activity) {
    BackupDBPresenter presenter = new BackupDBPresenter(activity, fragment);
    // initialize() runs before the presenter is returned, so anything injected with it gets an
    // initialized presenter. Because the binding is unscoped, each request builds and initializes
    // a new one.
    presenter.initialize();
    return presenter;
  }

}
