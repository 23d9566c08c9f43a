/*
 * Dagger component for WelcomeFragment that builds on ActivityComponent and WelcomeFragmentModule,
 * injects the fragment, and returns the fragment and its WelcomePresenter.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.WelcomeFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.WelcomeFragment;
import com.peltenia.kforce.presenters.WelcomePresenter;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ActivityComponent.class,
    modules = WelcomeFragmentModule.class
)
public interface WelcomeFragmentComponent extends BaseFragmentComponent {
  void inject(WelcomeFragment welcomeFragment);

  WelcomeFragment fragment();
  WelcomePresenter presenter();
}
