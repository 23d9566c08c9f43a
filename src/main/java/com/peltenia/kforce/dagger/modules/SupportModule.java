/*
 * Stateless Dagger module that supplies list adapters. Each provider builds a fresh adapter on
 * every request because none of them is scoped.
 */
package com.peltenia.kforce.dagger.modules;

import com.peltenia.kforce.views.adapters.MenuRecyclerViewGenericAdapter;
import com.peltenia.kforce.views.adapters.SessionCardAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class SupportModule {

  public SupportModule(){

  }

  @Provides
  public MenuRecyclerViewGenericAdapter providesMenuRecyclerAdapter(){
    // Callers never share an adapter, since each injection gets a new instance.
    return new MenuRecyclerViewGenericAdapter();
  }

  @Provides
  public SessionCardAdapter providesSessionCardAdapter(){
    return new SessionCardAdapter();
  }
}
