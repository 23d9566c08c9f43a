/*
 * Wraps the module's sidebar component method as a Factory, producing a new component on each
 * get() and refusing null.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipantProgressFragmentModule_ProvidesParticipantSidebarComponentFactory
    implements Factory<ParticipantSidebarComponent> {
  private final ParticipantProgressFragmentModule module;

  public ParticipantProgressFragmentModule_ProvidesParticipantSidebarComponentFactory(
      ParticipantProgressFragmentModule module) {
    this.module = module;
  }

  /**
   * Because the module constructs the component with new, two get() calls never share an instance.
   * checkNotNull throws NullPointerException with the message if the method returns null.
   */
  @Override
  public ParticipantSidebarComponent get() {
    return Preconditions.checkNotNull(
        module.providesParticipantSidebarComponent(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParticipantSidebarComponent> create(
      ParticipantProgressFragmentModule module) {
    return new ParticipantProgressFragmentModule_ProvidesParticipantSidebarComponentFactory(module);
  }
}
