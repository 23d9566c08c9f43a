/*
 * Supplies a ParticipantSidebarComponent for the new-exercise module by passing each get call to
 * the module's no-argument providesParticipantSidebarComponent and refusing a null result.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipantNewExerciseFragmentModule_ProvidesParticipantSidebarComponentFactory
    implements Factory<ParticipantSidebarComponent> {
  private final ParticipantNewExerciseFragmentModule module;

  public ParticipantNewExerciseFragmentModule_ProvidesParticipantSidebarComponentFactory(
      ParticipantNewExerciseFragmentModule module) {
    this.module = module;
  }

  /**
   * The module builds a new component per call, so separate get calls return separate objects. A
   * null throws a NullPointerException carrying the message below.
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
      ParticipantNewExerciseFragmentModule module) {
    return new ParticipantNewExerciseFragmentModule_ProvidesParticipantSidebarComponentFactory(
        module);
  }
}
