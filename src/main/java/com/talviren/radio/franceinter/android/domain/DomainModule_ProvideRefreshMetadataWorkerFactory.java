/*
 * Produces a RefreshLiveMetadataWorker.Manager by taking the WorkManager from its provider on each
 * get() and handing it to DomainModule.provideRefreshMetadataWorker, which builds the manager
 * around it.
 */
package com.talviren.radio.franceinter.android.domain;

import androidx.work.WorkManager;

import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideRefreshMetadataWorkerFactory implements Factory<RefreshLiveMetadataWorker.Manager> {
  private final DomainModule module;

  private final Provider<WorkManager> workManagerProvider;

  public DomainModule_ProvideRefreshMetadataWorkerFactory(DomainModule module,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public RefreshLiveMetadataWorker.Manager get() {
    // The WorkManager is looked up only when a manager is requested, not when the factory is
    // created.
    return provideRefreshMetadataWorker(module, workManagerProvider.get());
  }

  public static DomainModule_ProvideRefreshMetadataWorkerFactory create(DomainModule module,
      Provider<WorkManager> workManagerProvider) {
    return new DomainModule_ProvideRefreshMetadataWorkerFactory(module, workManagerProvider);
  }

  public static RefreshLiveMetadataWorker.Manager provideRefreshMetadataWorker(DomainModule instance,
      WorkManager workManager) {
    // If the module method returns null, this throws a NullPointerException, so an injected
    // manager is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshMetadataWorker(workManager));
  }
}
