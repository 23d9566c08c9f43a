/*
 * Dagger module for BalanceTestingFragment. Through the base module it binds the fragment as
 * InjectableFragment, and it also supplies the concrete fragment, an initialized
 * BalanceTestingPresenter built from the injected activity and this fragment, and a
 * BalanceTestingFlowController.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.BalanceTestingFragment;
import com.peltenia.kforce.presenters.BalanceTestingPresenter;
import com.peltenia.kforce.services.balanceTesting.BalanceTestingFlowController;

import dagger.Module;
import dagger.Provides;

@Module
public class BalanceTestingFragmentModule extends BaseFragmentModule {

  private BalanceTestingFragment fragment;

  public BalanceTestingFragmentModule(BalanceTestingFragment fragment){
    // Hands the fragment to BaseFragmentModule for the InjectableFragment and ActionBarHelper
    // bindings.
    super(fragment);
    this.fragment = fragment;
  }

  @Provides
  public BalanceTestingFragment providesFragment() {
    return fragment;
  }

  @Provides
  public BalanceTestingPresenter providesPresenter(BaseActivity activity) {
    BalanceTestingPresenter presenter = new BalanceTestingPresenter(activity, fragment);
    // Initialization happens here, before the presenter reaches the fragment, so consumers never
    // see an uninitialized one.
    presenter.initialize();
    return presenter;
  }

  /**
   * Unscoped, so each request yields a new controller, and two consumers do not share state
   * through it.
   */
  @Provides
  public BalanceTestingFlowController providesExerciseFlowController(){
    return new BalanceTestingFlowController();
  }

}
