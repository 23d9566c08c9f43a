/*
 * Factory that supplies DialogUtils through ActivityModule.providesDialogUtils. It checks that the
 * module did not return null.
 */
package com.peltenia.kforce.dagger.modules;

import com.peltenia.kforce.utils.DialogUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesDialogUtilsFactory implements Factory<DialogUtils> {

  private final ActivityModule module;

  public ActivityModule_ProvidesDialogUtilsFactory(ActivityModule module){
    this.module = module;
  }
  @Override
  public DialogUtils get() {
    // A new DialogUtils is built on every call. A null result throws NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(module.providesDialogUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogUtils> create(ActivityModule module){
    return new ActivityModule_ProvidesDialogUtilsFactory(module);
  }
}
