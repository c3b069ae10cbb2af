/*
 * Holds the single BroadcastIdDtoFactoryImpl used across the process, created lazily and never
 * replaced once set.
 */
package fr.talviren.library.contrainte.factory.dto.broadcast;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BroadcastIdDtoFactoryImpl_ extends BroadcastIdDtoFactoryImpl {
	private Context context_;

	private BroadcastIdDtoFactoryImpl_(Context context) {
		context_ = context;
	}

	public static BroadcastIdDtoFactoryImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			// The build runs with the view-change notifier cleared and is followed by the empty
			// init_ before the previous notifier is restored.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new BroadcastIdDtoFactoryImpl_(context.getApplicationContext());
			instance_ .init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private static BroadcastIdDtoFactoryImpl_ instance_;

	private void init_() {
	}
}
