package fr.talviren.library.contrainte.factory.dto.broadcast;

import android.content.Context;

import unnamed.InjectionState;

public final class BroadcastDtoFactoryImpl_ extends BroadcastDtoFactoryImpl {
	private Context context_;

	private BroadcastDtoFactoryImpl_(Context context) {
		context_ = context;
	}

	/**
	 * Returns the one shared instance, created on first call with the application context.
	 */
	public static BroadcastDtoFactoryImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			InjectionState onClear = InjectionState.swap(null);
			instance_ = new BroadcastDtoFactoryImpl_(context.getApplicationContext());
			instance_ .init_();
			InjectionState.swap(onClear);
		}
		return instance_;
	}

	private static BroadcastDtoFactoryImpl_ instance_;

	private void init_() {
	}
}
