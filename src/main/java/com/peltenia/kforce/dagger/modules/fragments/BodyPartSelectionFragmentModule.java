/*
 * Dagger module for BodyPartSelectionFragment. The base module binds the fragment as
 * InjectableFragment, and this module adds the concrete fragment, an initialized
 * BodyPartSelectionPresenter built from the injected activity and this fragment, and an
 * ExerciseTemplatesAdapter.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.BodyPartSelectionFragment;
import com.peltenia.kforce.presenters.BodyPartSelectionPresenter;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class BodyPartSelectionFragmentModule extends BaseFragmentModule {

  private BodyPartSelectionFragment fragment;

  public BodyPartSelectionFragmentModule(BodyPartSelectionFragment fragment){
    // Registers the fragment with the base module so its InjectableFragment and ActionBarHelper
    // bindings use it.
    super(fragment);
    this.fragment = fragment;
  }

  @Provides
  public BodyPartSelectionFragment providesFragment() {
    return fragment;
  }

  @Provides
  public BodyPartSelectionPresenter providesPresenter(BaseActivity activity) {
    BodyPartSelectionPresenter presenter = new BodyPartSelectionPresenter(activity, fragment);
    // The presenter is initialized before it is handed out. Being unscoped, each request creates
    // and initializes a separate presenter.
    presenter.initialize();
    return presenter;
  }

  @Provides
  public ExerciseTemplatesAdapter providesExerciseTypeAdapter(){
    return new ExerciseTemplatesAdapter();
  }
}
