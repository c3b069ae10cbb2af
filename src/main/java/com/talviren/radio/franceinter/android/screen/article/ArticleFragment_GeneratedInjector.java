/*
 * Declares the single entry point through which an ArticleFragment instance gets its dependencies
 * injected.
 */
package com.talviren.radio.franceinter.android.screen.article;

public interface ArticleFragment_GeneratedInjector {
  void injectArticleFragment(ArticleFragment articleFragment);
}
