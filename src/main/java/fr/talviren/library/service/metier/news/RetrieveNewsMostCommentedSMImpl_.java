/*
 * Lazily builds one shared read service for NewsItemMostCommented objects and wires in its
 * repository before returning it.
 */
package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemMostCommentedRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveNewsMostCommentedSMImpl_ extends RetrieveNewsMostCommentedSMImpl {

	private Context context_;

	/**
	 * Created by the first getInstance_ call and returned unchanged by every later call, whatever
	 * context is passed.
	 */
	private static RetrieveNewsMostCommentedSMImpl_ instance_;

	private RetrieveNewsMostCommentedSMImpl_(Context context) {
		context_ = context;
	}

	public static RetrieveNewsMostCommentedSMImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			// Swaps the notifier out while building and restores the saved notifier
			// afterwards.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// Keeps only the application context, not the argument, so no activity is held by the
			// singleton.
			instance_ = new RetrieveNewsMostCommentedSMImpl_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		// Runs before the instance is returned, since findAll reads this field.
		newsItemMostCommentedRepository = NewsItemMostCommentedRepositoryImpl_.getInstance_(context_);
	}

}
