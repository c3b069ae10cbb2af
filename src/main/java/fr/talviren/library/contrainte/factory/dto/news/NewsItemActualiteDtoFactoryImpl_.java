package fr.talviren.library.contrainte.factory.dto.news;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Lazy singleton wrapper: every call after the first returns the same instance.
 */
public final class NewsItemActualiteDtoFactoryImpl_ extends NewsItemActualiteDtoFactoryImpl {
	private static NewsItemActualiteDtoFactoryImpl_ instance;
	private Context context;

	private NewsItemActualiteDtoFactoryImpl_(Context context) {
		this.context = context;
	}

	/**
	 * The check is not synchronized, so concurrent first calls can build more than one instance.
	 * The context of later calls is ignored.
	 */
	public static NewsItemActualiteDtoFactoryImpl_ getInstance_(Context context) {
		if (instance == null) {
			// The notifier is cleared while building and restored afterwards, so this
			// construction does not see a caller's notifier.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// The application context is kept, so the singleton does not hold an Activity.
			instance = new NewsItemActualiteDtoFactoryImpl_(context.getApplicationContext());
			instance.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private void init_() {}
}
