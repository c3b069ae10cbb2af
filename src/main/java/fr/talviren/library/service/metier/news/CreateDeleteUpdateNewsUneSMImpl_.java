/*
 * Keeps one process-wide instance of the delete service. It is created on the first getInstance_
 * call and given its repository before it is returned.
 */
package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemUneRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateNewsUneSMImpl_ extends
		CreateDeleteUpdateNewsUneSMImpl {

	private Context context_;

	/**
	 * Null until the first getInstance_ call; after that every call returns this same object,
	 * whatever context it passes.
	 */
	private static CreateDeleteUpdateNewsUneSMImpl_ instance_;

	private CreateDeleteUpdateNewsUneSMImpl_(Context context) {
		context_ = context;
	}

	public static CreateDeleteUpdateNewsUneSMImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			// Clears the notifier while this instance and its dependencies are built, then
			// puts the previous notifier back afterwards.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// Only the application context is kept, so the singleton holds no reference to the
			// caller's activity or service.
			instance_ = new CreateDeleteUpdateNewsUneSMImpl_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		// The repository is obtained through its own getInstance_ with the stored application
		// context.
		newsItemUneRepository = NewsItemUneRepositoryImpl_
				.getInstance_(context_);
	}

}
