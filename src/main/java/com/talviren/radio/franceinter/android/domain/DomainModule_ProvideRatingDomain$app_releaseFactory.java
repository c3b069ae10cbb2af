/*
 * Builds a RatingDomain on each get() from an EventBus and a RatingDatastore, both fetched from
 * their providers at call time. The module method does the construction, and the static helper
 * wraps it in a null check.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.rating.RatingDatastore;
import com.talviren.radio.franceinter.android.domain.rating.RatingDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideRatingDomain$app_releaseFactory implements Factory<RatingDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RatingDatastore> ratingDatastoreProvider;

  public DomainModule_ProvideRatingDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<RatingDatastore> ratingDatastoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.ratingDatastoreProvider = ratingDatastoreProvider;
  }

  @Override
  public RatingDomain get() {
    // The EventBus is fetched before the RatingDatastore, so if the first provider throws, the
    // second is never consulted.
    return provideRatingDomain$app_release(module, eventBusProvider.get(), ratingDatastoreProvider.get());
  }

  public static DomainModule_ProvideRatingDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<RatingDatastore> ratingDatastoreProvider) {
    return new DomainModule_ProvideRatingDomain$app_releaseFactory(module, eventBusProvider, ratingDatastoreProvider);
  }

  /**
   * Static path for callers that already hold both inputs. A null return from the module becomes a
   * NullPointerException with the fixed message.
   */
  public static RatingDomain provideRatingDomain$app_release(DomainModule instance,
      EventBus eventBus, RatingDatastore ratingDatastore) {
    return Preconditions.checkNotNull(instance.provideRatingDomain$app_release(eventBus, ratingDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
