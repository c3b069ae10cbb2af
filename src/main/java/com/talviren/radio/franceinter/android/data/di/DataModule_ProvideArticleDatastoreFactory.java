/*
 * Yields the ArticleDatastore binding by handing a MockArticleDatastore and a
 * CruiserArticleDatastore together to DataModule.provideArticleDatastore, which determines the
 * returned datastore. The factory holds the module and both providers, set once through create or
 * the constructor. Each get resolves the two providers and then runs the static helper, which
 * rejects a null result.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;
import com.talviren.radio.franceinter.android.data.article.CruiserArticleDatastore;
import com.talviren.radio.franceinter.android.data.article.MockArticleDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideArticleDatastoreFactory implements Factory<ArticleDatastore> {
  private final DataModule module;

  private final Provider<MockArticleDatastore> mockArticleDatastoreProvider;

  private final Provider<CruiserArticleDatastore> cruiserArticleDatastoreProvider;

  public DataModule_ProvideArticleDatastoreFactory(DataModule module,
      Provider<MockArticleDatastore> mockArticleDatastoreProvider,
      Provider<CruiserArticleDatastore> cruiserArticleDatastoreProvider) {
    this.module = module;
    this.mockArticleDatastoreProvider = mockArticleDatastoreProvider;
    this.cruiserArticleDatastoreProvider = cruiserArticleDatastoreProvider;
  }

  @Override
  public ArticleDatastore get() {
    // Arguments are evaluated left to right, so the mock provider is asked before the cruiser
    // provider. Both are asked on every call, even though the module receives them only as
    // choices.
    return provideArticleDatastore(module, mockArticleDatastoreProvider.get(), cruiserArticleDatastoreProvider.get());
  }

  public static DataModule_ProvideArticleDatastoreFactory create(DataModule module,
      Provider<MockArticleDatastore> mockArticleDatastoreProvider,
      Provider<CruiserArticleDatastore> cruiserArticleDatastoreProvider) {
    return new DataModule_ProvideArticleDatastoreFactory(module, mockArticleDatastoreProvider, cruiserArticleDatastoreProvider);
  }

  public static ArticleDatastore provideArticleDatastore(DataModule instance,
      MockArticleDatastore mockDatastore, CruiserArticleDatastore cruiserDatastore) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing datastore surfaces here during injection.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleDatastore(mockDatastore, cruiserDatastore));
  }
}
