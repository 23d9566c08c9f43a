/*
 * Dagger module that binds the App instance it is constructed with, so graph members can request
 * App.
 */
package com.peltenia.kforce.dagger.modules;

import com.peltenia.kforce.App;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

  /**
   * Set once in the constructor and returned unchanged by the provider.
   */
  private final App application;

  public ApplicationModule(App application) {
    this.application = application;
  }

  /**
   * @return the application which contains this module
   */
  @Provides
  public App provideApplicationContext() {
    return this.application;
  }
}
