/*
 * Subclass of InfoAccueilFragment that supplies its view and wires it up. During onCreate it
 * registers itself on its own OnViewChangedNotifier and fetches busContext and articleService.
 * onCreateView inflates fragment_accueil when the parent returns no view. After onViewCreated,
 * onViewChanged binds the tab views, attaches click listeners that call the select methods, then
 * runs setupScreen. trackPage is overridden so tracking runs as a background task.
 */
package fr.talviren.franceinfo.presentation.activities.accueil;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.BackgroundExecutor;

//@formatter:off
public final class InfoAccueilFragment_
		extends
			InfoAccueilFragment implements HasViews, OnViewChangedListener {

	

	private View rootView;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap makes the static registration in init_ land on this fragment's notifier; the
		// previous notifier is put back after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}
	
	@Override
	public <T extends android.view.View> T internalFindViewById(int id) {
		// Null before onCreateView and after onDestroyView, which leaves every field bound in
		// onViewChanged null.
		return (rootView == null) ? null : rootView.findViewById(id);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			// attachToRoot is false because the fragment manager attaches the returned view to the
			// container.
			rootView = inflater.inflate(R.layout.fragment_accueil, container, false);
		}
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		rootView = null;
		super.onDestroyView();
	}
	
	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	      // getActivity() is usable here because onCreate runs after the fragment is attached;
	      // both services are obtained through getInstance_ with that activity.
	      busContext = BusContext_.getInstance_(getActivity());
	      articleService =RetrieveArticleSAImpl_.getInstance_(getActivity());
	}
	
	/** Injection de la vue (HasViews) */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}
	
	/** Injection de la vue (HasViews) */
	@Override
	public void onViewChanged(HasViews hasViews) {
		videosIndicator = hasViews.internalFindViewById(R.id.jaune_videos);
		videosLabel = hasViews.internalFindViewById(R.id.txt_videos);
		radioIndicator = hasViews.internalFindViewById(R.id.jaune_ma_radio);
		pager = hasViews.internalFindViewById(R.id.pagerRadio);
		alaUneLabel = hasViews.internalFindViewById(R.id.txt_ala_une);
		alaUneIndicator = hasViews.internalFindViewById(R.id.jaune_ala_une);
		alaUneItem = hasViews.internalFindViewById(R.id.layoutUneItem);
		radioLabel = hasViews.internalFindViewById(R.id.txt_ma_radio);
		videosItem = hasViews.internalFindViewById(R.id.layoutVideosItem);
		radioItem = hasViews.internalFindViewById(R.id.layoutRadioItem);
		// An item missing from the layout gets no listener, so its select method never runs from a
		// click.
		if (radioItem != null) {
			radioItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(android.view.View view) {
					fr.talviren.franceinfo.presentation.activities.accueil.InfoAccueilFragment_.this.selectRadioPage();
				}
			});
		}
		if (videosItem != null) {
			videosItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(android.view.View view) {
					fr.talviren.franceinfo.presentation.activities.accueil.InfoAccueilFragment_.this.selectVideosPage();
				}
			});
		}
		if (alaUneItem != null) {
			alaUneItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(android.view.View view) {
					fr.talviren.franceinfo.presentation.activities.accueil.InfoAccueilFragment_.this.selectAlaUnePage();
				}
			});
		}
		// Called last because setupScreen reads pager and the indicators assigned above.
		setupScreen();
	}
	
	@Override
	public void trackPage(final String page, final boolean isEvent, final boolean isScreen) {
		// Tracking is posted to BackgroundExecutor rather than run inline, so callers do not wait for it;
		// errors go to the default uncaught exception handler.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
	        @Override
	        public void execute() {
				try {
					// The parent's trackPage, including its tracker null check, runs on the
					// background thread.
					fr.talviren.franceinfo.presentation.activities.accueil.InfoAccueilFragment_.super.trackPage(page, isEvent, isScreen);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
	        }
	    });
	}
	
}
//@formatter:on
