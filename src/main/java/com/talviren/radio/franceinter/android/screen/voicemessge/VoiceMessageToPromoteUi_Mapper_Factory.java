/*
 * Supplies VoiceMessageToPromoteUi.Mapper instances to Dagger, building each one from a Context
 * taken from the provider.
 */
package com.talviren.radio.franceinter.android.screen.voicemessge;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceMessageToPromoteUi_Mapper_Factory implements Factory<VoiceMessageToPromoteUi.Mapper> {
  private final Provider<Context> contextProvider;

  public VoiceMessageToPromoteUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VoiceMessageToPromoteUi.Mapper get() {
    // Each call builds a new Mapper, and the Context is fetched from the provider at that moment
    // rather than when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static VoiceMessageToPromoteUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new VoiceMessageToPromoteUi_Mapper_Factory(contextProvider);
  }

  public static VoiceMessageToPromoteUi.Mapper newInstance(Context context) {
    return new VoiceMessageToPromoteUi.Mapper(context);
  }
}
