/*
 * Supplies an ImageLoader as a Dagger Factory. get() resolves a Context from contextProvider and
 * hands it, with the module, to proxyProvideImageLoader, which calls provideImageLoader(context)
 * and rejects a null. No result is cached here, so repeated get() calls each reach the module
 * method.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.talviren.android.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideImageLoaderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideInstance(module, contextProvider);
  }

  public static ImageLoader provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    // contextProvider.get() runs on every call, so the Context is looked up when an ImageLoader is
    // requested, not when the factory is built.
    return proxyProvideImageLoader(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideImageLoaderFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideImageLoaderFactory(module, contextProvider);
  }

  public static ImageLoader proxyProvideImageLoader(ApplicationModule instance, Context context) {
    // checkNotNull turns a null from provideImageLoader into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideImageLoader(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
