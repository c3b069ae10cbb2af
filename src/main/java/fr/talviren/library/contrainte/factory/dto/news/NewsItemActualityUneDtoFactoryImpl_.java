/*
 * Keeps one lazily built NewsItemActualityUneDtoFactoryImpl_ in a static field, holding the
 * application context of whichever caller reached getInstance_ first.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsItemActualityUneDtoFactoryImpl_ extends NewsItemActualityUneDtoFactoryImpl {
	private static NewsItemActualityUneDtoFactoryImpl_ instance;
	private Context context;

	private NewsItemActualityUneDtoFactoryImpl_(Context context) {
		this.context = context;
	}

	public static NewsItemActualityUneDtoFactoryImpl_ getInstance_(Context context) {
		// Only the first call dereferences its context argument, so that argument must be non-null
		// then. Later calls return the stored instance and ignore the argument.
		if (instance == null) {
			// The notifier is saved, cleared for the build, then restored.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new NewsItemActualityUneDtoFactoryImpl_(context.getApplicationContext());
			instance.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private void init_() {}
}
