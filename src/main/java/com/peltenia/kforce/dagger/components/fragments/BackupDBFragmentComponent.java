/*
 * Dagger component for the backup fragment, built on ActivityComponent and BackupDBFragmentModule.
 * It inherits the action-bar helper and BaseFragment injection from BaseFragmentComponent, and
 * adds the fragment, its presenter and BackupDBFragment injection.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.BackupDBFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.BackupDBFragment;
import com.peltenia.kforce.presenters.BackupDBPresenter;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = ActivityComponent.class,
  modules = BackupDBFragmentModule.class
)
public interface BackupDBFragmentComponent extends BaseFragmentComponent {
  BackupDBFragment fragment();
  BackupDBPresenter presenter();

  void inject(BackupDBFragment target);
}
