/*
 * Provides MarkdownRenderer through the module's provideMarkdownRanderer, which takes no
 * arguments, so get depends only on the module instance given at construction.
 */
package com.talviren.radio.franceinter.android.ui.application;

import com.talviren.android.markdown.MarkdownRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMarkdownRandererFactory implements Factory<MarkdownRenderer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMarkdownRandererFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MarkdownRenderer get() {
    return provideMarkdownRanderer(module);
  }

  /**
   * Same as calling the constructor; the module is not touched until get.
   */
  public static ApplicationModule_ProvideMarkdownRandererFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMarkdownRandererFactory(module);
  }

  public static MarkdownRenderer provideMarkdownRanderer(ApplicationModule instance) {
    // The not-null check stops a null renderer from reaching injection sites by throwing
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkdownRanderer());
  }
}
