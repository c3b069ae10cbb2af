package fr.talviren.franceinfo.presentation.activities.accueil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.infowebview.InfoWebview;
import fr.talviren.franceinfo.presentation.activities.utils.view.CustomScrollView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.BackgroundExecutor;

//@formatter:off 
public final class CreditsFragment_
		extends
			CreditsFragment implements HasViews, OnViewChangedListener {

	
	private View rootView;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in only for the duration of the parent's onCreate, so
		// anything the parent registers lands on this fragment's notifier; the previous notifier is
		// restored afterwards so nested fragments are not affected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}
	
	@Override
	public <T extends android.view.View> T internalFindViewById(int id) {
		// Lookups before onCreateView or after onDestroyView return null instead of throwing,
		// because rootView is only set between those two calls.
		return (rootView == null) ? null : rootView.findViewById(id);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A layout returned by the parent class takes precedence; credits_layout is inflated only
		// when the parent returns null.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.credits_layout, container, false);
		}
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		// The reference is cleared before the parent tears down, so findViewById stops returning
		// views from a destroyed hierarchy.
		rootView = null;
		super.onDestroyView();
	}
	
	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}
	
	/** Injection de la vue (HasViews) */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// View fields are bound only after the parent's onViewCreated, so the parent must not
		// touch scrollView or webView there.
		onViewChangedNotifier_.notifyViewChanged(this);
	}
	
	/** Injection de la vue (HasViews) */
	@Override
	public void onViewChanged(HasViews hasViews) {
		scrollView = hasViews.internalFindViewById(R.id.scrollPage);
		webView = hasViews.internalFindViewById(R.id.creditText);
		// resetView runs only after both fields are assigned; either may still be null if its id
		// is absent from the layout.
		resetView();
	}

	@Override
	public void showLegalNotice() {
		// The parent's showLegalNotice runs later through BackgroundExecutor rather than inline, and any
		// Throwable it raises goes to the default uncaught handler instead of back to the caller.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
	        @Override
	        public void execute() {
				try {
					fr.talviren.franceinfo.presentation.activities.accueil.CreditsFragment_.super.showLegalNotice();
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
	        }
	    });
	}
	
}
//@formatter:on
