/*
 * Supplies a DeviceTypesAdapter by passing each get call to the module's no-argument
 * providesDevicesAdapter and refusing a null result.
 */
package com.peltenia.kforce.dagger.modules.fragments;

import com.peltenia.kforce.views.adapters.DeviceTypesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipantNewExerciseFragmentModule_ProvidesDevicesAdapterFactory
    implements Factory<DeviceTypesAdapter> {
  private final ParticipantNewExerciseFragmentModule module;

  public ParticipantNewExerciseFragmentModule_ProvidesDevicesAdapterFactory(
      ParticipantNewExerciseFragmentModule module) {
    this.module = module;
  }

  /**
   * The module builds a new adapter per call, so get never hands back a shared instance. A null
   * throws a NullPointerException with the message shown.
   */
  @Override
  public DeviceTypesAdapter get() {
    return Preconditions.checkNotNull(
        module.providesDevicesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned typed as a Factory.
   */
  public static Factory<DeviceTypesAdapter> create(ParticipantNewExerciseFragmentModule module) {
    return new ParticipantNewExerciseFragmentModule_ProvidesDevicesAdapterFactory(module);
  }
}
