/*
 * Lazily builds one shared read service for NewsItemByCategory objects and connects it to its
 * repository before the first caller gets it.
 */
package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemByCategoryRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveNewsByCategorySMImpl_ extends RetrieveNewsByCategorySMImpl {

	private Context context_;

	/**
	 * Null until the first getInstance_ call, then the same object for the life of the process.
	 */
	private static RetrieveNewsByCategorySMImpl_ instance_;

	private RetrieveNewsByCategorySMImpl_(Context context) {
		context_ = context;
	}

	public static RetrieveNewsByCategorySMImpl_ getInstance_(Context context) {
		if (instance_ == null) {
			// The notifier is cleared during construction and restored after, leaving the
			// caller's notifier as it was.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// The application context is stored, so the instance outlives the caller's context
			// safely for its lifetime without holding it.
			instance_ = new RetrieveNewsByCategorySMImpl_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		// All four query methods depend on this field, so it is set before getInstance_ returns.
		newsItemByCategoryRepository = NewsItemByCategoryRepositoryImpl_.getInstance_(context_);
	}

}
