/*
 * Builds ActivityComponent from an ActivityModule and an ApplicationComponent, and the Builder
 * refuses to build without both. initialize copies them into fields and wraps the coordinator
 * factory once. activity, dialogUtils and deviceLocator ask the module afresh on every call, and a
 * null result throws NullPointerException with the given message.
 */
package com.peltenia.kforce.dagger.components;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.bluetooth.DeviceCoordinator;
import com.peltenia.kforce.bluetooth.DeviceLocator;
import com.peltenia.kforce.dagger.modules.ActivityModule;
import com.peltenia.kforce.dagger.modules.ActivityModule_ProvidesDeviceCoordinatorFactory;
import com.peltenia.kforce.utils.DialogUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Backs ActivityComponent with its module and the ApplicationComponent. The device coordinator is
 * singleton-scoped and held once per component; the other accessors call their provider again.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private ActivityModule activityModule;

  private Provider<DeviceCoordinator> providesDeviceCoordinatorProvider;

  private ApplicationComponent applicationComponent;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.activityModule = builder.activityModule;
    // DoubleCheck makes the first get create the coordinator and every later get on this component
    // return that same object.
    this.providesDeviceCoordinatorProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidesDeviceCoordinatorFactory.create(builder.activityModule));
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public BaseActivity activity() {
    return Preconditions.checkNotNull(
        activityModule.providesActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogUtils dialogUtils() {
    return Preconditions.checkNotNull(
        activityModule.providesDialogUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceCoordinator deviceCoordinator() {
    return providesDeviceCoordinatorProvider.get();
  }

  @Override
  public DeviceLocator deviceLocator() {
    // The application comes from the ApplicationComponent and is checked first, so a null
    // application fails before the module is asked.
    return Preconditions.checkNotNull(
        activityModule.provideBleDeviceController(
            Preconditions.checkNotNull(
                applicationComponent.application(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes no action on the target.
   */
  @Override
  public void inject(BaseActivity target) {}

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either part is unset. The setters reject null with
     * NullPointerException, so neither can be cleared once set.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
