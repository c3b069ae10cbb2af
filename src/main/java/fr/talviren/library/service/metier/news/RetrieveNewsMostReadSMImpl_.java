/*
 * Lazily builds one shared read service for NewsItemMostRead objects and fills in its repository
 * on first use.
 */
package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemMostReadRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveNewsMostReadSMImpl_ extends RetrieveNewsMostReadSMImpl {

	private Context context_;

	/**
	 * Stays null until the first getInstance_ call, then that first object is returned for good.
	 */
	private static RetrieveNewsMostReadSMImpl_ instance_;

	private RetrieveNewsMostReadSMImpl_(Context context) {
		context_ = context;
	}

	public static RetrieveNewsMostReadSMImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			// The notifier is cleared for construction and the previous notifier is then restored.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// Stores the application context, so the context passed by later callers has no
			// effect.
			instance_ = new RetrieveNewsMostReadSMImpl_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		// Fills the field that findAll reads; it runs before the instance is returned.
		newsItemMostReadRepository = NewsItemMostReadRepositoryImpl_.getInstance_(context_);
	}

}
