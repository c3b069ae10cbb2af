/*
 * Extends InfoEmissionSectionFragment to inject its services and views, to post two methods to the
 * main thread and to run category loading on BackgroundExecutor. onCreate fills the service fields
 * and the share controller before the superclass onCreate. onViewCreated fires this fragment's
 * notifier, so onViewChanged finds the layouts, attaches keyboard and favorite click handlers, and
 * calls setupContent.
 */
package fr.talviren.franceinfo.presentation.activities.emission;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;

import unnamed.ShareControllerFactory;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.BackgroundExecutor;

/**
 * Subclass that wires services and views into InfoEmissionSectionFragment and reroutes selected
 * methods to the main thread or to BackgroundExecutor.
 */
public final class InfoEmissionSectionFragment_
		extends InfoEmissionSectionFragment
		implements HasViews, OnViewChangedListener
{

	/**
	 * Receives the registration made in init_ while it is the current notifier; notifyViewChanged
	 * in onViewCreated calls onViewChanged.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is current only during service setup and super.onCreate; the previous
		// notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Services are set before super.onCreate, so they exist when onStart later calls
		// loadCategories.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		if (rootView == null) {
			return null;
		}
		return rootView.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			// Inflated only when the superclass supplies no view, and unattached so the fragment
			// manager can add it.
			rootView = inflater.inflate(R.layout.fragment_section_emission, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Cleared first, so internalFindViewById returns null after the view is gone.
		rootView = null;
		super.onDestroyView();
	}

	private Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public void showEditionMode() {
		// Posting delays the call until setupContent has finished; setupContent calls this before
		// setupNavBar, so without the delay the nav bar layouts would not exist yet.
		this.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				InfoEmissionSectionFragment_.super.showEditionMode();
			}
		});
	}

	@Override
	public void updateFilterLabels() {
		// Posted to the main thread because loadCategories calls this from a BackgroundExecutor task and
		// the adapter must change on the UI thread.
		this.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				InfoEmissionSectionFragment_.super.updateFilterLabels();
			}
		});
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		createDeleteUpdateProgramDetail = CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(getActivity());
		retrieveBroadcast = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
		retrieveProgramDetail = RetrieveProgramDetailSAImpl_.getInstance_(getActivity());
		busContext = BusContext_.getInstance_(getActivity());
		// The share controller is created here and later initialized in setupContent with the
		// content layout.
		shareController = ShareControllerFactory.create(getActivity());
		retrieveCategory = RetrieveCategorySAImpl_.getInstance_(getActivity());
	}

	@Override
	public void loadCategories() {
		// Category lookup goes through BackgroundExecutor, and labels are applied later through the posted
		// updateFilterLabels.
		BackgroundExecutor.Task mPModel = new BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				try {
					// findAll runs on the executor thread; the updateFilterLabels it then calls is
					// the posted override, so labels change on the main thread.
					InfoEmissionSectionFragment_.super.loadCategories();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}

		}
				;
		BackgroundExecutor.execute(mPModel);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Both may be null if their ids are missing; the click handlers below are attached only to
		// views that were found.
		noEmissionLayout = hasViews.internalFindViewById(R.id.layout_no_emission);
		shareContentLayout = hasViews.internalFindViewById(R.id.content_layout_share);
		View view = hasViews.internalFindViewById(R.id.detailLayout);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Tapping the detail pane hides the keyboard while search is active.
					hideKeyboardIfFocused();

				}
			});
		}
		if (noEmissionLayout != null) {
			noEmissionLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					hideKeyboardIfSearching();
				}
			});
		}
		View view1 = hasViews.internalFindViewById(R.id.share_layout);
		if (view1 != null) {
			view1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Taps on a share_layout found in the fragment's own layout toggle the
					// favorite through the detail fragment.
					refreshDetailFragment();
				}
			});
		}
		// Runs last, after noEmissionLayout and shareContentLayout are assigned, since
		// setupContent passes the content layout to the share controller.
		setupContent();
	}

}
