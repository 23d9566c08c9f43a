/*
 * Dagger component for the body-part selection fragment, depending on ActivityComponent and using
 * BodyPartSelectionFragmentModule. Besides the inherited action-bar helper and BaseFragment
 * injection, it exposes the fragment and its presenter and injects BodyPartSelectionFragment.
 */
package com.peltenia.kforce.dagger.components.fragments;

import com.peltenia.kforce.dagger.components.ActivityComponent;
import com.peltenia.kforce.dagger.modules.fragments.BodyPartSelectionFragmentModule;
import com.peltenia.kforce.dagger.scopes.ActivityScope;
import com.peltenia.kforce.fragments.BodyPartSelectionFragment;
import com.peltenia.kforce.presenters.BodyPartSelectionPresenter;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = ActivityComponent.class,
  modules = BodyPartSelectionFragmentModule.class
)
public interface BodyPartSelectionFragmentComponent extends BaseFragmentComponent {
  BodyPartSelectionFragment fragment();
  BodyPartSelectionPresenter presenter();

  void inject(BodyPartSelectionFragment target);
}
