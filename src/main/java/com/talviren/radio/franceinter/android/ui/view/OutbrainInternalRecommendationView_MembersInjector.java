/*
 * Dagger members injector that fills the public eventBus and picasso fields of
 * OutbrainInternalRecommendationView. injectMembers calls get on each provider for every
 * injection, so whether instances are shared depends on the provider's scope.
 */
package com.talviren.radio.franceinter.android.ui.view;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("javadoc")
public final class OutbrainInternalRecommendationView_MembersInjector
    implements MembersInjector<OutbrainInternalRecommendationView> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Picasso> picassoProvider;

  public OutbrainInternalRecommendationView_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Picasso> picassoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<OutbrainInternalRecommendationView> create(
      Provider<EventBus> eventBusProvider, Provider<Picasso> picassoProvider) {
    return new OutbrainInternalRecommendationView_MembersInjector(eventBusProvider, picassoProvider);
  }

  /**
   * Fields are set one after the other; both must be set before the view uses them.
   */
  @Override
  public void injectMembers(OutbrainInternalRecommendationView instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Static setters let generated component code assign one field directly, without building an
   * injector.
   */
  public static void injectEventBus(OutbrainInternalRecommendationView instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPicasso(OutbrainInternalRecommendationView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
