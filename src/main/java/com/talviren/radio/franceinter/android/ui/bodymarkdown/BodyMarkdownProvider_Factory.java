/*
 * Builds BodyMarkdownProvider instances for Dagger. get() pulls a MarkdownRenderer from the held
 * provider on each call and passes it to newInstance, which calls the BodyMarkdownProvider
 * constructor. create and the constructor only store the provider, so the factory keeps no other
 * state.
 */
package com.talviren.radio.franceinter.android.ui.bodymarkdown;

import com.talviren.android.markdown.MarkdownRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BodyMarkdownProvider_Factory implements Factory<BodyMarkdownProvider> {
  private final Provider<MarkdownRenderer> markdownRendererProvider;

  public BodyMarkdownProvider_Factory(Provider<MarkdownRenderer> markdownRendererProvider) {
    this.markdownRendererProvider = markdownRendererProvider;
  }

  @Override
  public BodyMarkdownProvider get() {
    return newInstance(markdownRendererProvider.get());
  }

  public static BodyMarkdownProvider_Factory create(
      Provider<MarkdownRenderer> markdownRendererProvider) {
    return new BodyMarkdownProvider_Factory(markdownRendererProvider);
  }

  public static BodyMarkdownProvider newInstance(MarkdownRenderer markdownRenderer) {
    return new BodyMarkdownProvider(markdownRenderer);
  }
}
