package fr.talviren.library.contrainte.factory.dto.article;

import android.content.Context;

import unnamed.InjectionState;

public final class CategoryArticleDtoFactoryImpl_ extends CategoryArticleDtoFactoryImpl {
	private Context context_;

	private CategoryArticleDtoFactoryImpl_(Context context) {
		context_ = context;
	}

	/**
	 * Lazily builds one shared instance bound to the application context, with no locking.
	 */
	public static CategoryArticleDtoFactoryImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			InjectionState onClear = InjectionState.swap(null);
			instance_ = new CategoryArticleDtoFactoryImpl_(context.getApplicationContext());
			instance_ .init_();
			InjectionState.swap(onClear);
		}
		return instance_;
	}

	private static CategoryArticleDtoFactoryImpl_ instance_;

	private void init_() {
	}
}
