/*
 * Builds LiveMetadataUi.Mapper objects for Dagger from two dependencies, a Context and a
 * UiDateFormatBuilder, each taken from its own provider. get() resolves both and forwards them to
 * newInstance in constructor order. create and the constructor only keep the providers.
 */
package com.talviren.radio.franceinter.android.ui.model;

import android.content.Context;

import com.talviren.radio.franceinter.android.screen.extension.UiDateFormatBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveMetadataUi_Mapper_Factory implements Factory<LiveMetadataUi.Mapper> {
  private final Provider<Context> contextProvider;

  private final Provider<UiDateFormatBuilder> uiDateFormatBuilderProvider;

  public LiveMetadataUi_Mapper_Factory(Provider<Context> contextProvider,
      Provider<UiDateFormatBuilder> uiDateFormatBuilderProvider) {
    this.contextProvider = contextProvider;
    this.uiDateFormatBuilderProvider = uiDateFormatBuilderProvider;
  }

  @Override
  public LiveMetadataUi.Mapper get() {
    // The argument order must match the mapper constructor, with the Context first and the date
    // format builder second; both providers are called on every get().
    return newInstance(contextProvider.get(), uiDateFormatBuilderProvider.get());
  }

  public static LiveMetadataUi_Mapper_Factory create(Provider<Context> contextProvider,
      Provider<UiDateFormatBuilder> uiDateFormatBuilderProvider) {
    return new LiveMetadataUi_Mapper_Factory(contextProvider, uiDateFormatBuilderProvider);
  }

  public static LiveMetadataUi.Mapper newInstance(Context context,
      UiDateFormatBuilder uiDateFormatBuilder) {
    return new LiveMetadataUi.Mapper(context, uiDateFormatBuilder);
  }
}
