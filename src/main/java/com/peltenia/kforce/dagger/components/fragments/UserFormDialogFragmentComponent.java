/*
 * Dagger component for UserFormDialogFragment that joins UserFormDialogFragmentModule with what
 * ActivityComponent exposes, injects the dialog fragment, and exposes the fragment and its
 * UserFormDialogPresenter.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.UserFormDialogFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.UserFormDialogFragment;
import com.peltenia.kforce.presenters.UserFormDialogPresenter;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ActivityComponent.class,
    modules = UserFormDialogFragmentModule.class
)
public interface UserFormDialogFragmentComponent extends BaseFragmentComponent {
  void inject(UserFormDialogFragment userFormDialogFragment);

  UserFormDialogFragment fragment();
  UserFormDialogPresenter presenter();
}
