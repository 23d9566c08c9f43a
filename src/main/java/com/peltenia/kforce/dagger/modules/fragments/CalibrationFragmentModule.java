/*
 * Dagger module for CalibrationFragment. Via BaseFragmentModule it binds the fragment as
 * InjectableFragment, and it supplies the concrete fragment, an initialized CalibrationPresenter
 * tied to the injected activity, and a ScannedDeviceAdapter.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.fragments.CalibrationFragment;
import com.peltenia.kforce.presenters.CalibrationPresenter;
import com.peltenia.kforce.views.adapters.ScannedDeviceAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class CalibrationFragmentModule extends BaseFragmentModule {

  private CalibrationFragment fragment;

  public CalibrationFragmentModule(CalibrationFragment fragment){
    // Passes the fragment to the base module for the shared InjectableFragment and ActionBarHelper
    // bindings.
    super(fragment);
    this.fragment = fragment;
  }

  @Provides
  public CalibrationFragment providesFragment() {
    return fragment;
  }

  @Provides
  public CalibrationPresenter providesPresenter(BaseActivity activity) {
    CalibrationPresenter presenter = new CalibrationPresenter(activity, fragment);
    // initialize() completes before the presenter is returned. Each unscoped request gets a new
    // presenter.
    presenter.initialize();
    return presenter;
  }

  @Provides
  public ScannedDeviceAdapter providesDeviceAdapter(){
    return new ScannedDeviceAdapter();
  }
}
