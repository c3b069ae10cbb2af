package fr.talviren.library.contrainte.factory.dto.news;

import android.content.Context;

import unnamed.InjectionState;

/**
 * Lazy singleton; the first call fixes the stored application context.
 */
public final class NewsItemUneDtoFactoryImpl_ extends NewsItemUneDtoFactoryImpl {
	private static NewsItemUneDtoFactoryImpl_ instance;
	private Context context;

	private NewsItemUneDtoFactoryImpl_(Context context) {
		this.context = context;
	}

	/**
	 * Unsynchronized first creation, so concurrent callers can build separate instances.
	 */
	public static NewsItemUneDtoFactoryImpl_ getInstance_(Context context) {
		if (instance == null) {
			// Injection state is saved and cleared for construction, then restored.
			InjectionState lState = InjectionState.replace(null);
			instance = new NewsItemUneDtoFactoryImpl_(context.getApplicationContext());
			instance.init();
			InjectionState.replace(lState);
		}
		return instance;
	}

	private void init() {}
}
