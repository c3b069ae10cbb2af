/*
 * Supplies HeadlineDomain objects to Dagger by delegating to DomainModule.provideHeadlineDomain.
 * The constructor or create stores the module and eleven providers. Each get() then pulls one
 * value from every provider, in parameter order, and hands them to the static
 * provideHeadlineDomain, which calls the module and rejects a null result. Nothing is cached here,
 * so every get() runs the module method again and asks each provider afresh. Whether two calls
 * share an instance depends on the providers and on how this factory is wrapped.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore;
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.domain.actuality.ActualityUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.interaction.InteractionRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository;
import com.talviren.radio.franceinter.android.domain.show.ShowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideHeadlineDomainFactory implements Factory<HeadlineDomain> {
  private final DomainModule module;

  /**
   * None of these providers is resolved at construction, only inside get(). A dependency cycle or
   * a failing binding therefore shows up on the first get(), not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<HighlightDatastore> highlightDatastoreProvider;

  private final Provider<ActualityUseCase> actualityUseCaseProvider;

  private final Provider<ActualityDatastore> actualityDatastoreProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<ServerClockRepository> serverClockRepositoryProvider;

  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<InteractionRepository> interactionRepositoryProvider;

  private final Provider<ShowRepository> showRepositoryProvider;

  /**
   * Only stores references and checks no argument for null. A null provider therefore fails later,
   * with a NullPointerException inside get().
   */
  public DomainModule_ProvideHeadlineDomainFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<HighlightDatastore> highlightDatastoreProvider,
      Provider<ActualityUseCase> actualityUseCaseProvider,
      Provider<ActualityDatastore> actualityDatastoreProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ServerClockRepository> serverClockRepositoryProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<InteractionRepository> interactionRepositoryProvider,
      Provider<ShowRepository> showRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.highlightDatastoreProvider = highlightDatastoreProvider;
    this.actualityUseCaseProvider = actualityUseCaseProvider;
    this.actualityDatastoreProvider = actualityDatastoreProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.serverClockRepositoryProvider = serverClockRepositoryProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.interactionRepositoryProvider = interactionRepositoryProvider;
    this.showRepositoryProvider = showRepositoryProvider;
  }

  @Override
  public HeadlineDomain get() {
    // Java evaluates the arguments left to right, so the Context provider is asked first and the
    // ShowRepository provider last. If one throws, the later ones are never asked and the module
    // method is not reached. All eleven parameter types differ, so a misordered argument would not
    // compile.
    return provideHeadlineDomain(module, contextProvider.get(), highlightDatastoreProvider.get(), actualityUseCaseProvider.get(), actualityDatastoreProvider.get(), buildConfigRepositoryProvider.get(), serverClockRepositoryProvider.get(), remoteConfigDatastoreProvider.get(), historyRepositoryProvider.get(), diffusionRepositoryProvider.get(), interactionRepositoryProvider.get(), showRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same twelve arguments in the same order.
   * Adding a dependency means changing the fields, the constructor, create, get and
   * provideHeadlineDomain together.
   */
  public static DomainModule_ProvideHeadlineDomainFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<HighlightDatastore> highlightDatastoreProvider,
      Provider<ActualityUseCase> actualityUseCaseProvider,
      Provider<ActualityDatastore> actualityDatastoreProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ServerClockRepository> serverClockRepositoryProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<InteractionRepository> interactionRepositoryProvider,
      Provider<ShowRepository> showRepositoryProvider) {
    return new DomainModule_ProvideHeadlineDomainFactory(module, contextProvider, highlightDatastoreProvider, actualityUseCaseProvider, actualityDatastoreProvider, buildConfigRepositoryProvider, serverClockRepositoryProvider, remoteConfigDatastoreProvider, historyRepositoryProvider, diffusionRepositoryProvider, interactionRepositoryProvider, showRepositoryProvider);
  }

  /**
   * Can be called directly by a caller that already holds the eleven dependency instances, which
   * bypasses the providers. The module instance is passed explicitly because the method is static.
   */
  public static HeadlineDomain provideHeadlineDomain(DomainModule instance, Context context,
      HighlightDatastore highlightDatastore, ActualityUseCase actualityUseCase,
      ActualityDatastore actualityDatastore, BuildConfigRepository buildConfigRepository,
      ServerClockRepository serverClockRepository, RemoteConfigDatastore remoteConfigDatastore,
      HistoryRepository historyRepository, DiffusionRepository diffusionRepository,
      InteractionRepository interactionRepository, ShowRepository showRepository) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws a
    // NullPointerException when the module returns null, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideHeadlineDomain(context, highlightDatastore, actualityUseCase, actualityDatastore, buildConfigRepository, serverClockRepository, remoteConfigDatastore, historyRepository, diffusionRepository, interactionRepository, showRepository));
  }
}
