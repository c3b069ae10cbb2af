/*
 * Provides the process-wide AdministrerFluxDonneesNewsSMImpl_. The first getInstance_ call creates
 * it with the application context, and init_ sets newsItemMostReadRepository, which
 * insererListNewsMostRead needs. Later calls hand back the same object.
 */
package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemMostReadRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdministrerFluxDonneesNewsSMImpl_ extends
		AdministrerFluxDonneesNewsSMImpl {

	/**
	 * Assigned once in getInstance_ and kept for the rest of the process.
	 */
	private static AdministrerFluxDonneesNewsSMImpl_ instance_;
	private Context context_;

	private AdministrerFluxDonneesNewsSMImpl_(Context context) {
		context_ = context;
	}

	public static AdministrerFluxDonneesNewsSMImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			// The notifier is suspended during construction and restored after init_.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new AdministrerFluxDonneesNewsSMImpl_(context
					.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		newsItemMostReadRepository = NewsItemMostReadRepositoryImpl_
				.getInstance_(context_);
	}

}
