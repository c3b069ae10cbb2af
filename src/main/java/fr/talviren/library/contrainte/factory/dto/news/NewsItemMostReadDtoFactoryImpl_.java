/*
 * Lazily creates and caches one NewsItemMostReadDtoFactoryImpl_ in a static field, storing the
 * first caller's application context.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsItemMostReadDtoFactoryImpl_ extends NewsItemMostReadDtoFactoryImpl {
	private static NewsItemMostReadDtoFactoryImpl_ instance;
	private Context context;

	private NewsItemMostReadDtoFactoryImpl_(Context context) {
		this.context = context;
	}

	public static NewsItemMostReadDtoFactoryImpl_ getInstance_(Context context) {
		// Only this first branch touches the argument by calling getApplicationContext on it. A
		// null context fails here but is ignored once the instance exists.
		if (instance == null) {
			// The notifier is cleared while building and restored afterwards.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new NewsItemMostReadDtoFactoryImpl_(context.getApplicationContext());
			instance.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private void init_() {}
}
