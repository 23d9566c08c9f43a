/*
 * Root Dagger component: ApplicationModule supplies its bindings, it exposes the App and injects
 * App's members.
 */
package com.peltenia.kforce.dagger.components;

import com.peltenia.kforce.App;
import com.peltenia.kforce.dagger.modules.ApplicationModule;

import dagger.Component;

@Component(
  modules = {
    ApplicationModule.class
  }
)
public interface ApplicationComponent {
  App application();

  void inject(App target);
}
