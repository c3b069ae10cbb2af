/*
 * Lazily builds one shared read service for NewsItemUne objects and attaches its repository on
 * first use.
 */
package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemUneRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveNewsUneSMImpl_ extends RetrieveNewsUneSMImpl {

	private Context context_;

	/**
	 * Holds the first instance built; every later getInstance_ call returns it.
	 */
	private static RetrieveNewsUneSMImpl_ instance_;

	private RetrieveNewsUneSMImpl_(Context context) {
		context_ = context;
	}

	public static RetrieveNewsUneSMImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			// Clears the notifier during construction, then restores what was there before.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// Only the application context is stored, whichever context the first caller passes.
			instance_ = new RetrieveNewsUneSMImpl_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		// Uses the same repository factory as the delete service, with the stored context.
		newsItemUneRepository = NewsItemUneRepositoryImpl_.getInstance_(context_);
	}

}
