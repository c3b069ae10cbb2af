/*
 * Supplies one process-wide BroadcastDtoFactoryImpl, built the first time getInstance_ is called.
 */
package fr.talviren.library.contrainte.factory.dto.broadcast;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BroadcastDtoFactoryImpl_ extends BroadcastDtoFactoryImpl {
	private Context context_;

	private BroadcastDtoFactoryImpl_(Context context) {
		context_ = context;
	}

	/**
	 * Later calls skip construction and ignore their context; the first build stores the
	 * application context and shields the notifier around construction.
	 */
	public static BroadcastDtoFactoryImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new BroadcastDtoFactoryImpl_(context.getApplicationContext());
			instance_ .init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private static BroadcastDtoFactoryImpl_ instance_;

	private void init_() {
	}
}
