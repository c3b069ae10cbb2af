/*
 * Lazily builds a single shared read service for NewsItemActualite objects and connects it to its
 * repository on first use.
 */
package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemActualiteRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveNewsActualiteSMImpl_ extends RetrieveNewsActualiteSMImpl {

	private Context context_;

	/**
	 * Set once by the first getInstance_ call and returned unchanged on every later call.
	 */
	private static RetrieveNewsActualiteSMImpl_ instance_;

	private RetrieveNewsActualiteSMImpl_(Context context) {
		context_ = context;
	}

	public static RetrieveNewsActualiteSMImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			// The notifier is cleared while building and restored afterwards, so an outer
			// injection in progress is not disturbed.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// Keeps the application context rather than the argument itself, so the first caller
			// decides the stored context.
			instance_ = new RetrieveNewsActualiteSMImpl_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		// Must run before the instance is handed out, since findAll reads this field.
		newsItemActualiteRepository = NewsItemActualiteRepositoryImpl_.getInstance_(context_);
	}

}
