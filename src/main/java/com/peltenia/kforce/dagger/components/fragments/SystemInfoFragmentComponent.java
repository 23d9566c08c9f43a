/*
 * Dagger component for SystemInfoFragment that combines SystemInfoFragmentModule with the bindings
 * exposed by ActivityComponent, fills the fragment's injected fields, and hands out the fragment
 * and its SystemInfoPresenter.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.SystemInfoFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.SystemInfoFragment;
import com.peltenia.kforce.presenters.SystemInfoPresenter;

import dagger.Component;

@ActivityScope
@Component(
   dependencies = ActivityComponent.class,
   modules = SystemInfoFragmentModule.class
)
public interface SystemInfoFragmentComponent extends BaseFragmentComponent {
  void inject(SystemInfoFragment fragment);

  SystemInfoFragment fragment();
  SystemInfoPresenter presenter();

}
