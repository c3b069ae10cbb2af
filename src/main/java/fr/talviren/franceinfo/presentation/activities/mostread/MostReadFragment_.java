/*
 * Wires the most-read fragment: before onCreate it injects the service singletons and the bus
 * context, it inflates fragment_most_read when the parent supplies no view, and once the view
 * exists it binds the five views by id and calls refresh. loadNews is moved onto a background
 * executor, while showNewsItems, hidePlaceHolder and updatePlaceHolder are posted to the main
 * thread. The parent's loadNews therefore reads the store off the UI thread, and its display calls
 * still touch views on the UI thread. The root view is kept only between onCreateView and
 * onDestroyView.
 */
package fr.talviren.franceinfo.presentation.activities.mostread;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSAImpl_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.BackgroundExecutor;

public final class MostReadFragment_
		extends MostReadFragment
		implements HasViews, OnViewChangedListener {

	private View rootView_;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper, so posted display work runs on the UI thread whichever thread
	 * posts it.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swaps in this fragment's notifier while services are injected and onCreate runs,
		// then puts the previous notifier back.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Gives null before onCreateView and after onDestroyView, so view lookups outside that
		// window find nothing.
		return (rootView_ == null) ? null : rootView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView_ = super.onCreateView(inflater,container,savedInstanceState);
		if (rootView_ == null) {
			// Fragment's default onCreateView returns null, so this is the usual path;
			// attachToRoot is false because the fragment manager adds the view to the container.
			rootView_ = inflater.inflate(R.layout.fragment_most_read, container, false);
		}
		return rootView_;
	}

	@Override
	public void onDestroyView() {
		// Drops the reference so the fragment does not hold on to the destroyed view tree.
		rootView_ = null;
		super.onDestroyView();
	}

	private void init_(Bundle savedInstanceState) {
		// Registration must happen before onViewCreated so notifyViewChanged can call onViewChanged on this
		// fragment.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// getActivity() is already set here because the fragment is attached before onCreate.
		mostReadService = RetrieveNewsMostReadSAImpl_.getInstance_(getActivity());
		busContext = BusContext_.getInstance_(getActivity());
		broadcastService = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
		articleService = RetrieveArticleSAImpl_.getInstance_(getActivity());
		newsCompleteService = RetreiveNewsCompleteSAImpl_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Triggers onViewChanged, which also calls refresh; so refresh runs each time the view is
		// recreated.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Views are bound before refresh and before onStart's loadNews, since the placeholder and
		// list methods read these fields.
		imgPlaceHolderPending = hasViews.internalFindViewById(R.id.imgPlaceHolderPending);
		layout_place_holder = hasViews.internalFindViewById(R.id.layout_place_holder);
		mostReadlistView = hasViews.internalFindViewById(R.id.mostReadlistView);
		layoutPlaceHolderPending = hasViews.internalFindViewById(R.id.layoutPlaceHolderPending);
		layoutPlaceHolderErreur = hasViews.internalFindViewById(R.id.layoutPlaceHolderErreur);
		refresh();
	}


	@Override
	public void showNewsItems() {
		// Posting defers the rebuild to a later main-loop turn, even when the caller is already on
		// the main thread.
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				MostReadFragment_.super.showNewsItems();
			}
		});
	}

	@Override
	public void hidePlaceHolder() {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				MostReadFragment_.super.hidePlaceHolder();
			}
		});
	}

	@Override
	public void updatePlaceHolder() {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				MostReadFragment_.super.updatePlaceHolder();
			}
		});
	}

	@Override
	public void loadNews() {
		// Runs the parent's loadNews on a worker thread; any Throwable is passed to the default
		// uncaught-exception handler, so a failure is reported the way an uncaught crash would be
		// instead of staying inside the executor.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				try {
					MostReadFragment_.super.loadNews();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

}
