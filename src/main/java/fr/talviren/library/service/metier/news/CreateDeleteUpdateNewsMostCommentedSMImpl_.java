/*
 * Provides one CreateDeleteUpdateNewsMostCommentedSMImpl_ per process. getInstance_ builds it on
 * the first call from the application context, then init_ sets newsItemMostCommentedRepository
 * from NewsItemMostCommentedRepositoryImpl_.getInstance_. Later calls return the stored object
 * without looking at the context they pass.
 */
package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemMostCommentedRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateNewsMostCommentedSMImpl_ extends
		CreateDeleteUpdateNewsMostCommentedSMImpl {

	private static CreateDeleteUpdateNewsMostCommentedSMImpl_ instance_;
	private Context context_;

	private CreateDeleteUpdateNewsMostCommentedSMImpl_(Context context) {
		context_ = context;
	}

	public static CreateDeleteUpdateNewsMostCommentedSMImpl_ getInstance_(
			Context context) {
		if (instance_ == null) {
			// The notifier is cleared during construction and restored afterwards.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// Storing the application context keeps no Activity alive through the singleton.
			instance_ = new CreateDeleteUpdateNewsMostCommentedSMImpl_(
					context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		newsItemMostCommentedRepository = NewsItemMostCommentedRepositoryImpl_
				.getInstance_(context_);
	}

}
