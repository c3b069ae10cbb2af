/*
 * Assembles the CustomMediaProvider binding: get resolves four dependencies from their providers
 * and forwards them, with the module, to the module's provideMediaProvider. The static
 * provideMediaProvider is the one path to the module call, so both get and callers holding
 * concrete instances go through the same not-null check. Nothing is cached, so each get repeats
 * all four provider lookups and the module call.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder;
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideMediaProviderFactory implements Factory<CustomMediaProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Kept as Providers, so none of these four is requested until get runs.
   */
  private final Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  public ApplicationModule_ProvideMediaProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playableItemMetadataBuilderProvider = playableItemMetadataBuilderProvider;
    this.eventBusProvider = eventBusProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
  }

  @Override
  public CustomMediaProvider get() {
    // Providers are queried left to right: Context, metadata builder, EventBus, then
    // BuildConfigRepository. Each is resolved before the module method runs, so a failure in any
    // provider aborts creation with no partial object.
    return provideMediaProvider(module, contextProvider.get(), playableItemMetadataBuilderProvider.get(), eventBusProvider.get(), buildConfigRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideMediaProviderFactory create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider) {
    return new ApplicationModule_ProvideMediaProviderFactory(module, contextProvider, playableItemMetadataBuilderProvider, eventBusProvider, buildConfigRepositoryProvider);
  }

  public static CustomMediaProvider provideMediaProvider(ApplicationModule instance, Context context,
      PlayableItemMetadataBuilder playableItemMetadataBuilder, EventBus eventBus,
      BuildConfigRepository buildConfigRepository) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaProvider(context, playableItemMetadataBuilder, eventBus, buildConfigRepository));
  }
}
