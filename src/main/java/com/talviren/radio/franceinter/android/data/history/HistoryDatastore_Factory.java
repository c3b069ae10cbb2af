/*
 * Supplies HistoryDatastore instances to Dagger from one DiffusionHistoryDao provider, which get()
 * resolves on each call before passing the DAO to the constructor through newInstance.
 */
package com.talviren.radio.franceinter.android.data.history;

import com.talviren.radio.franceinter.android.data.history.dao.DiffusionHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryDatastore_Factory implements Factory<HistoryDatastore> {
  private final Provider<DiffusionHistoryDao> diffusionHistoryDaoProvider;

  public HistoryDatastore_Factory(Provider<DiffusionHistoryDao> diffusionHistoryDaoProvider) {
    this.diffusionHistoryDaoProvider = diffusionHistoryDaoProvider;
  }

  public static HistoryDatastore_Factory create(
      Provider<DiffusionHistoryDao> diffusionHistoryDaoProvider) {
    return new HistoryDatastore_Factory(diffusionHistoryDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold a DAO; get() goes through it too, so
   * both routes build the datastore the same way.
   */
  public static HistoryDatastore newInstance(DiffusionHistoryDao diffusionHistoryDao) {
    return new HistoryDatastore(diffusionHistoryDao);
  }

  @Override
  public HistoryDatastore get() {
    return newInstance(diffusionHistoryDaoProvider.get());
  }
}
