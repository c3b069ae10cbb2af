/*
 * Keeps one lazily built CategoryArticleDtoFactoryImpl in a static field and hands the same object
 * to every caller.
 */
package fr.talviren.library.contrainte.factory.dto.article;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryArticleDtoFactoryImpl_ extends CategoryArticleDtoFactoryImpl {
	private Context context_;

	private CategoryArticleDtoFactoryImpl_(Context context) {
		context_ = context;
	}

	public static CategoryArticleDtoFactoryImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			// The active notifier is swapped for null during construction and init_, then put
			// back, leaving the caller's notifier as it was.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new CategoryArticleDtoFactoryImpl_(context.getApplicationContext());
			instance_ .init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private static CategoryArticleDtoFactoryImpl_ instance_;

	private void init_() {
	}
}
