/*
 * Assembles SearchUseCase objects for Dagger from seven providers: an EventBus, the search and
 * popular-search datastores, the server clock, diffusion and build-config repositories, and a
 * ShowDto.Mapper. The constructor and create only store the providers, so building the factory
 * touches none of the dependencies. Each get() resolves all seven in constructor-parameter order
 * and passes them to newInstance, which calls the SearchUseCase constructor. The parameter order
 * is the same in the constructor, create, newInstance and the SearchUseCase constructor call, so
 * adding or reordering a dependency means changing all four together.
 */
package com.talviren.radio.franceinter.android.domain.search;

import com.talviren.radio.franceinter.android.data.popularsearch.PopularSearchDatastore;
import com.talviren.radio.franceinter.android.data.search.SearchDatastore;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SearchDatastore> searchDatastoreProvider;

  private final Provider<PopularSearchDatastore> popularSearchDatastoreProvider;

  private final Provider<ServerClockRepository> serverClockRepositoryProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  // The nested ShowDto.Mapper type is injected like any other dependency rather than built here.
  private final Provider<ShowDto.Mapper> showDtoMapperProvider;

  public SearchUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<SearchDatastore> searchDatastoreProvider,
      Provider<PopularSearchDatastore> popularSearchDatastoreProvider,
      Provider<ServerClockRepository> serverClockRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ShowDto.Mapper> showDtoMapperProvider) {
    this.eventBusProvider = eventBusProvider;
    this.searchDatastoreProvider = searchDatastoreProvider;
    this.popularSearchDatastoreProvider = popularSearchDatastoreProvider;
    this.serverClockRepositoryProvider = serverClockRepositoryProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.showDtoMapperProvider = showDtoMapperProvider;
  }

  @Override
  public SearchUseCase get() {
    // Arguments are evaluated left to right, so the event bus provider is called first and the
    // mapper provider last. A provider that throws stops the call before later providers are
    // queried and before any SearchUseCase exists.
    return newInstance(eventBusProvider.get(), searchDatastoreProvider.get(), popularSearchDatastoreProvider.get(), serverClockRepositoryProvider.get(), diffusionRepositoryProvider.get(), buildConfigRepositoryProvider.get(), showDtoMapperProvider.get());
  }

  public static SearchUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<SearchDatastore> searchDatastoreProvider,
      Provider<PopularSearchDatastore> popularSearchDatastoreProvider,
      Provider<ServerClockRepository> serverClockRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ShowDto.Mapper> showDtoMapperProvider) {
    return new SearchUseCase_Factory(eventBusProvider, searchDatastoreProvider, popularSearchDatastoreProvider, serverClockRepositoryProvider, diffusionRepositoryProvider, buildConfigRepositoryProvider, showDtoMapperProvider);
  }

  // Takes already-resolved dependencies, so code holding the seven objects can build a
  // SearchUseCase without wrapping each one in a Provider.
  public static SearchUseCase newInstance(EventBus eventBus, SearchDatastore searchDatastore,
      PopularSearchDatastore popularSearchDatastore,
      ServerClockRepository serverClockRepository, DiffusionRepository diffusionRepository,
      BuildConfigRepository buildConfigRepository, ShowDto.Mapper showDtoMapper) {
    return new SearchUseCase(eventBus, searchDatastore, popularSearchDatastore, serverClockRepository, diffusionRepository, buildConfigRepository, showDtoMapper);
  }
}
