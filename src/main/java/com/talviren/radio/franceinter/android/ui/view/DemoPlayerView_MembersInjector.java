/*
 * Sets the injected Picasso field of a DemoPlayerView. injectMembers takes a value from the
 * Provider on every call, while the static injectPicasso assigns an instance the caller already
 * holds, with no provider involved.
 */
package com.talviren.radio.franceinter.android.ui.view;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemoPlayerView_MembersInjector implements MembersInjector<DemoPlayerView> {
  private final Provider<Picasso> picassoProvider;

  public DemoPlayerView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<DemoPlayerView> create(Provider<Picasso> picassoProvider) {
    return new DemoPlayerView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(DemoPlayerView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(DemoPlayerView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
