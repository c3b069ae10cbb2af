package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemMostReadRepositoryImpl_;

import unnamed.InjectionState;

public final class RetrieveNewsMostReadSMImpl_ extends RetrieveNewsMostReadSMImpl {

	private Context context_;

	private static RetrieveNewsMostReadSMImpl_ instance_;

	private RetrieveNewsMostReadSMImpl_(Context context) {
		context_ = context;
	}

	/**
	 * One instance is built on first use and returned from then on, whatever context is passed.
	 */
	public static RetrieveNewsMostReadSMImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			// Injection state is cleared for construction and the previous state is then restored.
			InjectionState previousState = InjectionState.swap(null);
			// Keeps the application context so the singleton does not retain an Activity.
			instance_ = new RetrieveNewsMostReadSMImpl_(context.getApplicationContext());
			instance_.init_();
			InjectionState.swap(previousState);
		}
		return instance_;
	}

	private void init_() {
		// Uses the repository's shared instance for the same context.
		newsItemMostReadRepository = NewsItemMostReadRepositoryImpl_.getInstance_(context_);
	}

}
