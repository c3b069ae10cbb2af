/*
 * Gives out a single ArticleDetailDtoFactoryImpl for the whole process, created on the first
 * request and kept in a static field.
 */
package fr.talviren.library.contrainte.factory.dto.article;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleDetailDtoFactoryImpl_ extends ArticleDetailDtoFactoryImpl {
	private Context context_;

	private ArticleDetailDtoFactoryImpl_(Context context) {
		context_ = context;
	}

	/**
	 * Only the first call's context matters, and only its application context is stored; later
	 * calls return the existing instance.
	 */
	public static ArticleDetailDtoFactoryImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new ArticleDetailDtoFactoryImpl_(context.getApplicationContext());
			instance_ .init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private static ArticleDetailDtoFactoryImpl_ instance_;

	private void init_() {
	}
}
