/*
 * Sets the injected Picasso field of an OutbrainExternalRecommendationView. injectMembers takes a
 * value from the Provider on every call, while the static injectPicasso assigns an instance the
 * caller already holds. create builds the same injector as the constructor.
 */
package com.talviren.radio.franceinter.android.ui.view;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutbrainExternalRecommendationView_MembersInjector
    implements MembersInjector<OutbrainExternalRecommendationView> {
  private final Provider<Picasso> picassoProvider;

  public OutbrainExternalRecommendationView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<OutbrainExternalRecommendationView> create(
      Provider<Picasso> picassoProvider) {
    return new OutbrainExternalRecommendationView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(OutbrainExternalRecommendationView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(OutbrainExternalRecommendationView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
