/*
 * Supplies a ParticipantSidebarComponent for the calendar module by passing each get call to the
 * module's no-argument providesParticipantSidebarComponent and refusing a null result.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipantCalendarFragmentModule_ProvidesParticipantSidebarComponentFactory
    implements Factory<ParticipantSidebarComponent> {
  private final ParticipantCalendarFragmentModule module;

  public ParticipantCalendarFragmentModule_ProvidesParticipantSidebarComponentFactory(
      ParticipantCalendarFragmentModule module) {
    this.module = module;
  }

  /**
   * The module creates a new component on every call, so nothing is shared between get calls. A
   * null throws a NullPointerException with the message below.
   */
  @Override
  public ParticipantSidebarComponent get() {
    return Preconditions.checkNotNull(
        module.providesParticipantSidebarComponent(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned typed as a Factory.
   */
  public static Factory<ParticipantSidebarComponent> create(
      ParticipantCalendarFragmentModule module) {
    return new ParticipantCalendarFragmentModule_ProvidesParticipantSidebarComponentFactory(module);
  }
}
