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

import unnamed.TaskRunner;
import unnamed.ViewFinder;
import unnamed.InjectionTarget;
import unnamed.InjectionState;

//@formatter:off
public final class InfoAccueilFragment_
		extends
			InfoAccueilFragment implements ViewFinder, InjectionTarget {

	

	private View rootView;
	private final InjectionState bindingHelper = new InjectionState();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		InjectionState previous = InjectionState.replaceCurrent(bindingHelper);
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		InjectionState.replaceCurrent(previous);
	}
	
	@Override
	public android.view.View findViewById(int id) {
		return (rootView == null) ? null : rootView.findViewById(id);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_accueil, container, false);
		}
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		rootView = null;
		super.onDestroyView();
	}
	
	private void initInjection(Bundle savedInstanceState) {
		InjectionState.register(this);
	      // The bus and article service are fetched before the parent's onCreate, so they are
	      // already set when it runs.
	      busContext = BusContext_.getInstance_(getActivity());
	      articleService =RetrieveArticleSAImpl_.getInstance_(getActivity());
	}
	
	/** Injection de la vue (ViewFInder) */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindingHelper.inject(this);
	}
	
	/** Injection de la vue (ViewFInder) */
	@Override
	public void bindViews(ViewFinder finder) {
		videosIndicator = (View) finder.findViewById(R.id.jaune_videos);
		videosLabel = (TextView) finder.findViewById(R.id.txt_videos);
		radioIndicator = (View) finder.findViewById(R.id.jaune_ma_radio);
		pager = (ViewPager) finder.findViewById(R.id.pagerRadio);
		alaUneLabel = (TextView) finder.findViewById(R.id.txt_ala_une);
		alaUneIndicator = (View) finder.findViewById(R.id.jaune_ala_une);
		alaUneItem = (RelativeLayout) finder.findViewById(R.id.layoutUneItem);
		radioLabel = (TextView) finder.findViewById(R.id.txt_ma_radio);
		videosItem = (RelativeLayout) finder.findViewById(R.id.layoutVideosItem);
		radioItem = (RelativeLayout) finder.findViewById(R.id.layoutRadioItem);
		// Click listeners are attached only to items found in the layout; the public clickXxx
		// methods still throw if the view is missing.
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
		// setupScreen runs last because it needs the indicators and the pager that were bound
		// above.
		setupScreen();
	}
	
	@Override
	public void trackPage(final String page, final boolean isEvent, final boolean isScreen) {
		// Tracking is posted to TaskRunner rather than run inline, so callers do not wait for it;
		// errors go to the default uncaught exception handler.
		TaskRunner.post(new TaskRunner.Task("", 0, "") {
	        @Override
	        public void execute() {
				try {
					fr.talviren.franceinfo.presentation.activities.accueil.InfoAccueilFragment_.super.trackPage(page, isEvent, isScreen);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
	        }
	    });
	}
	
}
//@formatter:on
