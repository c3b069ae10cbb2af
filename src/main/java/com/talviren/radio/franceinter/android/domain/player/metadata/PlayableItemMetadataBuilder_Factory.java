/*
 * Supplies PlayableItemMetadataBuilder objects built from a Context. get() pulls a Context from
 * the stored provider on each call and passes it to newInstance, which calls the constructor.
 * create wraps a provider into a factory.
 */
package com.talviren.radio.franceinter.android.domain.player.metadata;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayableItemMetadataBuilder_Factory implements Factory<PlayableItemMetadataBuilder> {
  private final Provider<Context> contextProvider;

  public PlayableItemMetadataBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayableItemMetadataBuilder get() {
    // Which Context arrives, and whether it is shared, depends on the provider's binding.
    return newInstance(contextProvider.get());
  }

  public static PlayableItemMetadataBuilder_Factory create(Provider<Context> contextProvider) {
    return new PlayableItemMetadataBuilder_Factory(contextProvider);
  }

  public static PlayableItemMetadataBuilder newInstance(Context context) {
    return new PlayableItemMetadataBuilder(context);
  }
}
