package fr.talviren.library.contrainte.factory.dto.news;

import android.content.Context;

import unnamed.InjectionState;

/**
 * Lazy singleton keeping the application context of the first caller.
 */
public final class NewsItemMostReadDtoFactoryImpl_ extends NewsItemMostReadDtoFactoryImpl {
	private static NewsItemMostReadDtoFactoryImpl_ instance;
	private Context context;

	private NewsItemMostReadDtoFactoryImpl_(Context context) {
		this.context = context;
	}

	/**
	 * The check is unsynchronized, so a race on first use may construct twice.
	 */
	public static NewsItemMostReadDtoFactoryImpl_ getInstance_(Context context) {
		if (instance == null) {
			// Injection state is cleared while building and restored afterwards.
			InjectionState lState = InjectionState.replace(null);
			instance = new NewsItemMostReadDtoFactoryImpl_(context.getApplicationContext());
			instance.init();
			InjectionState.replace(lState);
		}
		return instance;
	}

	private void init() {}
}
