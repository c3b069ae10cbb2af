/*
 * Dagger factory for the parameterless repository: create returns one shared factory, and each
 * get() builds a new MockInteractionRepositoryImpl with its own freshly built lists.
 */
package com.talviren.android.rfengage.data.interaction;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MockInteractionRepositoryImpl_Factory implements Factory<MockInteractionRepositoryImpl> {
  @Override
  public MockInteractionRepositoryImpl get() {
    return newInstance();
  }

  public static MockInteractionRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockInteractionRepositoryImpl newInstance() {
    return new MockInteractionRepositoryImpl();
  }

  // Holder-class idiom: INSTANCE is created when create() first touches this class, and class
  // initialization guarantees a single instance across threads.
  private static final class InstanceHolder {
    private static final MockInteractionRepositoryImpl_Factory INSTANCE = new MockInteractionRepositoryImpl_Factory();
  }
}
