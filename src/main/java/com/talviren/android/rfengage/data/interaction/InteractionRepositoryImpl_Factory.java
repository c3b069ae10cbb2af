/*
 * Dagger factory that assembles InteractionRepositoryImpl from five providers: the Voxm API
 * client, three mappers and the Google API client. create stores the providers, and each get()
 * pulls one value from every provider and hands them to newInstance, which forwards them to the
 * constructor in the same fixed order.
 */
package com.talviren.android.rfengage.data.interaction;

import com.talviren.android.rfengage.data.common.google.GoogleApi;
import com.talviren.android.rfengage.data.common.voxm.VoxmApi;
import com.talviren.android.rfengage.data.mapper.SegmentChoiceMapper;
import com.talviren.android.rfengage.data.mapper.VoxmSegmentMapper;
import com.talviren.android.rfengage.data.mapper.VoxmStatusMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InteractionRepositoryImpl_Factory implements Factory<InteractionRepositoryImpl> {
  // Providers are read inside get(), not at construction, so a dependency is resolved only when a
  // repository is requested.
  private final Provider<VoxmApi> voxmApiProvider;

  private final Provider<SegmentChoiceMapper> segmentChoiceMapperProvider;

  private final Provider<VoxmStatusMapper> voxmStatusMapperProvider;

  private final Provider<VoxmSegmentMapper> voxmSegmentMapperProvider;

  private final Provider<GoogleApi> googleApiProvider;

  public InteractionRepositoryImpl_Factory(Provider<VoxmApi> voxmApiProvider,
      Provider<SegmentChoiceMapper> segmentChoiceMapperProvider,
      Provider<VoxmStatusMapper> voxmStatusMapperProvider,
      Provider<VoxmSegmentMapper> voxmSegmentMapperProvider,
      Provider<GoogleApi> googleApiProvider) {
    this.voxmApiProvider = voxmApiProvider;
    this.segmentChoiceMapperProvider = segmentChoiceMapperProvider;
    this.voxmStatusMapperProvider = voxmStatusMapperProvider;
    this.voxmSegmentMapperProvider = voxmSegmentMapperProvider;
    this.googleApiProvider = googleApiProvider;
  }

  @Override
  public InteractionRepositoryImpl get() {
    // Argument order must match newInstance's parameter list; here all five parameter types
    // differ, so a misordered argument fails to compile.
    return newInstance(voxmApiProvider.get(), segmentChoiceMapperProvider.get(), voxmStatusMapperProvider.get(), voxmSegmentMapperProvider.get(), googleApiProvider.get());
  }

  public static InteractionRepositoryImpl_Factory create(Provider<VoxmApi> voxmApiProvider,
      Provider<SegmentChoiceMapper> segmentChoiceMapperProvider,
      Provider<VoxmStatusMapper> voxmStatusMapperProvider,
      Provider<VoxmSegmentMapper> voxmSegmentMapperProvider,
      Provider<GoogleApi> googleApiProvider) {
    return new InteractionRepositoryImpl_Factory(voxmApiProvider, segmentChoiceMapperProvider, voxmStatusMapperProvider, voxmSegmentMapperProvider, googleApiProvider);
  }

  // Static path for callers that already hold the dependencies, bypassing the providers entirely.
  public static InteractionRepositoryImpl newInstance(VoxmApi voxmApi,
      SegmentChoiceMapper segmentChoiceMapper, VoxmStatusMapper voxmStatusMapper,
      VoxmSegmentMapper voxmSegmentMapper, GoogleApi googleApi) {
    return new InteractionRepositoryImpl(voxmApi, segmentChoiceMapper, voxmStatusMapper, voxmSegmentMapper, googleApi);
  }
}
