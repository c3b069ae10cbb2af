/*
 * Builds CommunicationItemUI.Mapper instances for Dagger from a Context provider. get asks the
 * provider for a Context on every call and passes it to newInstance, so each call yields a new
 * Mapper. create is the static way to build the factory itself.
 */
package com.talviren.radio.franceinter.android.ui.view.communication;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunicationItemUI_Mapper_Factory implements Factory<CommunicationItemUI.Mapper> {
  private final Provider<Context> contextProvider;

  public CommunicationItemUI_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommunicationItemUI.Mapper get() {
    return newInstance(contextProvider.get());
  }

  public static CommunicationItemUI_Mapper_Factory create(Provider<Context> contextProvider) {
    return new CommunicationItemUI_Mapper_Factory(contextProvider);
  }

  public static CommunicationItemUI.Mapper newInstance(Context context) {
    return new CommunicationItemUI.Mapper(context);
  }
}
