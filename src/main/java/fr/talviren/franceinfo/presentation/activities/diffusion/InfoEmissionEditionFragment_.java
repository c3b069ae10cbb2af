/*
 * Wraps InfoEmissionEditionFragment with injection of six service fields and fifteen view fields,
 * and with thread routing for ten of its methods. onCreate makes onViewChangedNotifier_ current,
 * and init_ registers the fragment and takes each service from getActivity(). onCreateView then
 * keeps the root view in rootView, and onViewCreated triggers onViewChanged, which looks up views
 * through internalFindViewById, attaches the click handler and calls setupPage. Four UI-facing
 * overrides post the superclass call to the main looper through handler. Six others hand it to
 * BackgroundExecutor and forward any Throwable to the default uncaught exception handler.
 */
package fr.talviren.franceinfo.presentation.activities.diffusion;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.infowebview.InfoWebview;
import fr.talviren.franceinfo.presentation.activities.utils.view.CustomScrollView;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;
import fr.talviren.library.service.metier.article.ArticleTransformer_;
import fr.talviren.library.service.technique.partage.PodcastSTImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

/**
 * Subclass of InfoEmissionEditionFragment that injects its services and views, and reroutes
 * selected superclass methods either to the main thread or onto BackgroundExecutor.
 */
public final class InfoEmissionEditionFragment_
		extends InfoEmissionEditionFragment
		implements HasViews, OnViewChangedListener
{
	/**
	 * Set by onCreateView and cleared by onDestroyView; internalFindViewById reads it, so view
	 * lookups outside that window give null.
	 */
	private View rootView;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * Bound to the main looper, so every posted superclass call runs on the UI thread whichever
	 * thread called the override, and always after the current message, even when the caller is
	 * already on the main thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle bundle)
	{
		// Make this fragment's notifier current while services are injected, then put the previous one back
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Runs before super.onCreate, so all six service fields are already assigned when the
		// superclass onCreate body executes.
		init_(bundle);
		super.onCreate(bundle);
		// Restores the notifier saved above even though this fragment's own notifier is no longer
		// current afterwards.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id)
	{
		// Gives null instead of throwing when no view hierarchy exists; T is inferred from the
		// caller's assignment, so an id paired with the wrong field type fails with
		// ClassCastException at that assignment.
		return (rootView == null) ? null : rootView.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
	{
		// The superclass gets the first chance to build the view; its result is kept as rootView.
		rootView = super.onCreateView(inflater, container, bundle);
		if(rootView == null)
		{
			// Only reached when the superclass returned null; attachToRoot is false because the
			// fragment manager adds the returned view to container itself.
			rootView = inflater.inflate(R.layout.fragment_info_emission_edition, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		// Cleared before super.onDestroyView so that any lookup made during or after teardown
		// returns null rather than reaching the old hierarchy.
		rootView = null;
		super.onDestroyView();
	}

	private void init_(Bundle bundle)
	{
		// Registers this fragment with the notifier made current in onCreate, so a later
		// notifyViewChanged on onViewChangedNotifier_ reaches onViewChanged.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		podcastHelper = PodcastSTImpl_.getInstance_(getActivity());
		broadcastRetriever = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
		busContext = BusContext_.getInstance_(getActivity());
		programRetriever = RetrieveProgramDetailSAImpl_.getInstance_(getActivity());
		articleTransformer = ArticleTransformer_.getInstance_(getActivity());
		broadcastUpdater = CreateDeleteUpdateBroadcastSAImpl_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle bundle)
	{
		super.onViewCreated(view, bundle);
		// Views are injected only after super.onViewCreated has run, using this fragment as the
		// HasViews over rootView.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		// Every lookup yields null when its id is absent from rootView; of the fifteen fields,
		// only playButton is checked before use here.
		playButton = hasViews.internalFindViewById(R.id.Play);
		thumbnailView = hasViews.internalFindViewById(R.id.imgEmission);
		titleView = hasViews.internalFindViewById(R.id.txtTitreDiffusionUne);
		imageContainer = hasViews.internalFindViewById(R.id.layoutUne);
		descriptionTitleView = hasViews.internalFindViewById(R.id.txtTitreEmission);
		subtitleView = hasViews.internalFindViewById(R.id.articleMainTitle);
		dateView = hasViews.internalFindViewById(R.id.txtDate);
		headerTitleView = hasViews.internalFindViewById(R.id.txtTitreDiffusion);
		imagePlaceholder = hasViews.internalFindViewById(R.id.viewSeparate);
		titleContainer = hasViews.internalFindViewById(R.id.layoutTitre);
		scrollView = hasViews.internalFindViewById(R.id.scrollPage);
		speakerView = hasViews.internalFindViewById(R.id.txtAnimateur);
		largeImageView = hasViews.internalFindViewById(R.id.imgBaniere);
		contentContainer = hasViews.internalFindViewById(R.id.layout_publicite);
		webView = hasViews.internalFindViewById(R.id.webDescription);

		// A layout without R.id.Play skips the click listener instead of throwing.
		if(playButton != null)
		{
			playButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					bindPlayback();
				}
			});
		}

		// Called last, once all view fields and the click listener are in place.
		setupPage();
	}

	@Override
	public void playEdition(final String programId, final String programCd, final String thumbnailUrl)
	{
		// The method returns at once; the superclass body runs later, so callers cannot rely on
		// its effects right after this call.
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				InfoEmissionEditionFragment_.super.playEdition(programId, programCd, thumbnailUrl);
			}
		});
	}

	@Override
	public void showPlaceholder()
	{
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				InfoEmissionEditionFragment_.super.showPlaceholder();
			}
		});
	}

	@Override
	public void bindBroadcastDetails()
	{
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				InfoEmissionEditionFragment_.super.bindBroadcastDetails();
			}
		});
	}

	@Override
	public void refreshView()
	{
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				InfoEmissionEditionFragment_.super.refreshView();
			}
		});
	}

	@Override
	public void playAudio(final String thumbnailUrl, final String programCd, final String description, final boolean fromStart)
	{
		// Zero delay; the superclass method runs on a BackgroundExecutor thread, and this override
		// returns before playback work starts.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
		{
			@Override
			public void execute()
			{
				try
				{
					// The four arguments are captured as final values at call time, so later
					// changes in the caller do not reach the task.
					InfoEmissionEditionFragment_.super.playAudio(thumbnailUrl, programCd, description, fromStart);
				}
				catch(Throwable e)
				{
					// Without this, a failure inside the task would stay in the executor; passing
					// it to the process-wide handler makes it surface as an uncaught exception of
					// the worker thread.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void playUrl(final String url, final boolean interrupted, final boolean fromStart)
	{
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
		{
			@Override
			public void execute()
			{
				try
				{
					// Same pattern as playAudio: the call goes to a background thread, and any
					// Throwable reaches the default handler.
					InfoEmissionEditionFragment_.super.playUrl(url, interrupted, fromStart);
				}
				catch(Throwable e)
				{
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void updateBroadcast(final BroadcastDto broadcastDto)
	{
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
		{
			@Override
			public void execute()
			{
				try
				{
					// The broadcastDto reference itself is handed to the worker thread, so changes
					// the caller makes to that object after this returns may be seen by the
					// update.
					InfoEmissionEditionFragment_.super.updateBroadcast(broadcastDto);
				}
				catch(Throwable e)
				{
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void trackImageZoom(final String id)
	{
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
		{
			@Override
			public void execute()
			{
				try
				{
					// id is passed through unchanged to the superclass on the background thread.
					InfoEmissionEditionFragment_.super.trackImageZoom(id);
				}
				catch(Throwable e)
				{
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void loadProgram(final String programCd)
	{
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
		{
			@Override
			public void execute()
			{
				try
				{
					// programCd is passed unchanged; whatever the superclass does with the loaded
					// program happens on the worker thread, not the UI thread.
					InfoEmissionEditionFragment_.super.loadProgram(programCd);
				}
				catch(Throwable e)
				{
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void loadBroadcast(final Long broadcastId)
	{
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
		{
			@Override
			public void execute()
			{
				try
				{
					// broadcastId is a boxed Long and is forwarded as given, null included.
					InfoEmissionEditionFragment_.super.loadBroadcast(broadcastId);
				}
				catch(Throwable e)
				{
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}
}
