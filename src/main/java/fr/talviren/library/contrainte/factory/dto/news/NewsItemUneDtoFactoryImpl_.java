/*
 * Keeps one NewsItemUneDtoFactoryImpl_ in a static field, built by the first getInstance_ call
 * with that caller's application context.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsItemUneDtoFactoryImpl_ extends NewsItemUneDtoFactoryImpl {
	private static NewsItemUneDtoFactoryImpl_ instance;
	private Context context;

	private NewsItemUneDtoFactoryImpl_(Context context) {
		this.context = context;
	}

	public static NewsItemUneDtoFactoryImpl_ getInstance_(Context context) {
		// Later calls skip this block and return the cached instance, so their context argument is
		// never dereferenced and may differ or be null.
		if (instance == null) {
			// The notifier is saved and cleared for construction, then restored.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new NewsItemUneDtoFactoryImpl_(context.getApplicationContext());
			instance.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private void init_() {}
}
