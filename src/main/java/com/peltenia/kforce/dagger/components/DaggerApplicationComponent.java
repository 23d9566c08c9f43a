/*
 * Builds ApplicationComponent from one ApplicationModule, which the Builder requires. application
 * asks the module on every call and throws NullPointerException with the given message when it
 * returns null.
 */
package com.peltenia.kforce.dagger.components;

import com.peltenia.kforce.App;
import com.peltenia.kforce.dagger.modules.ApplicationModule;

import dagger.internal.Preconditions;

/**
 * Backs ApplicationComponent with its module. App has no injected members, so inject does nothing.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private ApplicationModule applicationModule;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationModule = builder.applicationModule;
  }

  @Override
  public App application() {
    return Preconditions.checkNotNull(
        applicationModule.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(App target) {}

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if applicationModule was never set. The setter rejects null, so
     * once set it cannot be unset.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
