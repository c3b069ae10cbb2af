package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemMostReadRepositoryImpl_;

import unnamed.InjectionState;

/**
 * Singleton holding the application context. Only the most-read repository is injected, and the
 * generic methods take their repository as an argument.
 */
public final class AdministrerFluxDonneesNewsSMImpl_ extends
		AdministrerFluxDonneesNewsSMImpl {

	private static AdministrerFluxDonneesNewsSMImpl_ instance_;
	private Context context_;

	private AdministrerFluxDonneesNewsSMImpl_(Context context) {
		context_ = context;
	}

	public static AdministrerFluxDonneesNewsSMImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			// Injection state is suspended during construction and restored after init_.
			InjectionState injectionState = InjectionState.replace(null);
			instance_ = new AdministrerFluxDonneesNewsSMImpl_(context
					.getApplicationContext());
			instance_.init_();
			InjectionState.replace(injectionState);
		}
		return instance_;
	}

	private void init_() {
		newsItemMostReadRepository = NewsItemMostReadRepositoryImpl_
				.getInstance_(context_);
	}

}
