/*
 * Produces an ArticleDatastore from a PublicCruiser: get() pulls the PublicCruiser from its
 * provider, and the static method feeds it to the module's provideArticleDatastore and checks that
 * the result is non-null.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideArticleDatastoreFactory implements Factory<ArticleDatastore> {
  private final DataModule module;

  private final Provider<PublicCruiser> publicCruiserProvider;

  public DataModule_ProvideArticleDatastoreFactory(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider) {
    this.module = module;
    this.publicCruiserProvider = publicCruiserProvider;
  }

  @Override
  public ArticleDatastore get() {
    // Each get() fetches a PublicCruiser and calls the module again, so this factory adds no
    // single-instance guarantee of its own.
    return provideArticleDatastore(module, publicCruiserProvider.get());
  }

  public static DataModule_ProvideArticleDatastoreFactory create(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider) {
    return new DataModule_ProvideArticleDatastoreFactory(module, publicCruiserProvider);
  }

  public static ArticleDatastore provideArticleDatastore(DataModule instance,
      PublicCruiser publicCruiser) {
    // Throws a NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(instance.provideArticleDatastore(publicCruiser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
