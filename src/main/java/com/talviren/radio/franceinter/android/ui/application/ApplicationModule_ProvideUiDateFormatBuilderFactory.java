/*
 * Supplies UiDateFormatBuilder by calling the module's no-argument provideUiDateFormatBuilder on
 * every get. The module instance is the factory's only state.
 */
package com.talviren.radio.franceinter.android.ui.application;

import com.talviren.radio.franceinter.android.screen.extension.UiDateFormatBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUiDateFormatBuilderFactory implements Factory<UiDateFormatBuilder> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUiDateFormatBuilderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UiDateFormatBuilder get() {
    return provideUiDateFormatBuilder(module);
  }

  /**
   * Identical to the constructor; the module is not invoked until get.
   */
  public static ApplicationModule_ProvideUiDateFormatBuilderFactory create(ApplicationModule module
      ) {
    return new ApplicationModule_ProvideUiDateFormatBuilderFactory(module);
  }

  public static UiDateFormatBuilder provideUiDateFormatBuilder(ApplicationModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUiDateFormatBuilder());
  }
}
