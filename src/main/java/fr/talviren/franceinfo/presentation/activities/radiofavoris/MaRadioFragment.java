/*
 * Shows the user's favourite programs as a list, with the latest stored broadcast for each, read
 * from the local database through the retrieve services. loadFavorites collects the favourite
 * programs without duplicates. loadBroadcasts picks the broadcast with the greatest start time for
 * each program, and renderBroadcasts rebuilds the rows from the shared broadcasts list, which the
 * click, long-click, delete and play handlers all index into. Synchronisation events reload the
 * list when sync stops or finishes broadcasts, and radio events mark the started track as played.
 * initialize reads the buttons and service fields, so these must be assigned before it runs.
 */
package fr.talviren.franceinfo.presentation.activities.radiofavoris;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.at.ATParams;
import com.facebook.AppEventsLogger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationAction;
import fr.talviren.library.service.applicatif.synchronisation.SynchroniserFluxDonneesServiceSAImpl_;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationInProgress;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;
import fr.talviren.library.service.applicatif.synchronisation.SynchroniserFluxDonneesSAImpl;
import fr.talviren.library.service.technique.radio.RadioHelper;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.StatsTracker;
import unnamed.ArticleHostActivity;
import unnamed.AudioPlaybackHost;
import unnamed.AppUtils;
import de.greenrobot.event.EventBus;
import unnamed.PlayerLauncher;
import unnamed.SectionChangeEvent;

/**
 * The bus registration is paired across onStart and onStop, so events reach this fragment only
 * while it is started.
 */
public class MaRadioFragment extends Fragment {

	ScrollView scrollView;
	PullToRefreshScrollView pullRefreshScrollView;

	/**
	 * Each entry maps "view" to a row View and "index" to its position in broadcasts. Entries are
	 * added only in section mode, and only highlightSelected reads them.
	 */
	private List<Map<Object, Object>> itemViews;

	protected LinearLayout listContainer;

	protected RelativeLayout emptyLayout;

	protected RelativeLayout listLayout;

	protected RelativeLayout loadingLayout;

	protected Button listenAllButton;

	protected Button addButton;

	protected RelativeLayout errorLayout;

	protected RelativeLayout errorIconLayout;

	protected ImageView refreshIcon;

	protected BusContext busContext;

	protected RetrieveProgramDetailSA retrieveProgramDetail;

	protected RetrieveBroadcastSA broadcastRetriever;

	protected CreateDeleteUpdateBroadcastSA broadcastUpdater;

	protected CreateDeleteUpdateProgramDetailSA programDetailUpdater;

	AnalyticsTracker tracker;

	protected SynchroniserFluxDonneesSAImpl synchroniser;
	/**
	 * Programs whose favoris flag is true, with no two sharing an identifiant. It is cleared and
	 * refilled by loadFavorites.
	 */
	private ArrayList<ProgramDetailDto> favoritePrograms;
	/**
	 * Holds one broadcast per favourite program and backs the rows by position, so click handlers
	 * read it by the index captured at render time.
	 */
	private ArrayList<BroadcastDto> broadcasts;
	/**
	 * Set by a long click and cleared by either dialog button. While it is non-null, row taps are
	 * ignored.
	 */
	private BroadcastDto pendingDeletion;
	private TalviRenApplication application;
	/**
	 * Updated from synchronisation events. showError uses it to choose between the error icon and
	 * the spinner.
	 */
	private SynchronisationStat.State syncState = SynchronisationStat.State.STOPED;
	final ForegroundColorSpan grayColorSpan = null;
	/**
	 * True from the start of loadFavorites until rows are rendered, the empty state is shown or
	 * the error view appears. Sync events skip a reload while it is true.
	 */
	private boolean loading = false;

	/**
	 * Read from a resource in initialize. A value of "1" makes the add button select tab 3; any
	 * other value selects tab 4.
	 */
	private String stationCode = "";
	/**
	 * Posted on the default EventBus instead of showing the empty layout when the list empties in
	 * section mode.
	 */
	public static String noEmissionText = "No emission";

	/**
	 * Set by markAsPlayed. Once it is true, renderBroadcasts stops re-sending the selected
	 * broadcast to the parent fragment.
	 */
	private boolean autoPlayPending = false;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View ret = null;

		// Section mode uses its own layout. Both layouts must contain the pull_refresh_scrollview
		// id used below.
		if (AppUtils.isSectionMode(getActivity())) {
			ret = inflater.inflate(R.layout.fragment_maradio_insection,
					container, false);
		} else {
			ret = inflater.inflate(R.layout.fragment_maradio, container, false);

		}

		pullRefreshScrollView = (PullToRefreshScrollView) ret
				.findViewById(R.id.pull_refresh_scrollview);
		pullRefreshScrollView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
					@Override
					public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
						// Completes the pull at once and closes the stats job opened in
						// onPullToRefresh. No data is reloaded here.
						pullRefreshScrollView.onRefreshComplete();
						StatsTracker
								.getInstance()
								.stopJob(
										getActivity(),
										getResources()
												.getString(
														R.string.cp_job_key_tirer_pour_rafraichir));
					}

					@Override
					public void onPullToRefresh(PullToRefreshBase<ScrollView> refreshView) {
						// Pull states are forwarded as codes 0 (pulling), 1 (release), 2
						// (refreshing) and 3 (reset). The host is cast to AudioPlaybackHost in
						// section mode and to ArticleHostActivity otherwise, so any other host
						// type throws ClassCastException.
						if (AppUtils.isSectionMode(getActivity())) {
							((AudioPlaybackHost) getActivity()).setPullState(0);
						} else {
							((ArticleHostActivity) getActivity())
									.setPullState(0);
						}
						StatsTracker
								.getInstance()
								.startJob(
										getActivity(),
										getResources()
												.getString(
														R.string.cp_job_key_tirer_pour_rafraichir));

					}

					@Override
					public void onReleaseToRefresh(PullToRefreshBase<ScrollView> refreshView) {
						if (AppUtils.isSectionMode(getActivity())) {
							((AudioPlaybackHost) getActivity()).setPullState(1);
						} else {
							((ArticleHostActivity) getActivity())
									.setPullState(1);
						}

					}

					@Override
					public void onRefreshing(PullToRefreshBase<ScrollView> refreshView) {
						if (AppUtils.isSectionMode(getActivity())) {
							((AudioPlaybackHost) getActivity()).setPullState(2);
						} else {
							((ArticleHostActivity) getActivity())
									.setPullState(2);
						}

					}

					@Override
					public void onReset(PullToRefreshBase<ScrollView> refreshView) {
						if (AppUtils.isSectionMode(getActivity())) {
							((AudioPlaybackHost) getActivity()).setPullState(3);
						} else {
							((ArticleHostActivity) getActivity())
									.setPullState(3);
						}

					}
				});

		scrollView = pullRefreshScrollView.getRefreshableView();

		if (AppUtils.isSectionMode(getActivity())) {
			// With pull disabled in section mode, the callbacks above only fire outside it.
			pullRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
		}

		// These lists are created here, so loadFavorites and loadBroadcasts, which clear them,
		// depend on onCreateView having run.
		this.favoritePrograms = new ArrayList<ProgramDetailDto>();
		this.broadcasts = new ArrayList<BroadcastDto>();
		this.itemViews = new ArrayList<Map<Object, Object>>();

		return ret;

	}

	@Override
	public void onStart() {
		super.onStart();
		this.busContext.getRadioBus().register(this);
		this.busContext.getSynchronisationBus().register(this);
	}

	void initialize() {

		if (AppUtils.isSectionMode(getActivity())) {
			
			// Restores the row highlighted in section mode from the static savedPosition, which is
			// shared by every instance.
			selectedIndex = savedPosition;
		}

		application = (TalviRenApplication) getActivity().getApplication();

		stationCode = getActivity().getResources().getString(
				R.string.is_france_inter);

		this.tracker = new AnalyticsTracker();
		tracker.init(getActivity());
		this.syncState = SynchronisationStat.State.STOPED;

		@SuppressWarnings("unused")
		ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(
				Color.rgb(158, 158, 158));

		// syncState was just set to STOPED, so this test passes and the state query is always sent
		// here. A SynchroServiceEventDto carrying this action is handled by the first branch of
		// onEventMainThread.
		if (this.syncState != SynchronisationStat.State.IN_PROGRESS
				&& this.syncState != SynchronisationStat.State.STARTED) {
			Intent intent = new Intent(
					SynchronisationAction.ACTION_GET_SYNCHRO_STATE
							.getActionName()).setClass(getActivity(), SynchroniserFluxDonneesServiceSAImpl_.class);
			getActivity().startService(intent);			
		}

		// The first load reads the database immediately, without waiting for the sync state reply.
		loadFavorites();

		listenAllButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Playback and the tracking event happen only when at least one broadcast is
				// listed.
				if (broadcasts != null && broadcasts.size() > 0) {

					playAll();

					StatsTracker.getInstance().trackEvent(getResources().getString(
							R.string.cp_event_key_tout_ecouter_ma_radio),
							null, null, null, null, null, null);
				}
			}
		});

		addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tab is switched through SectionChangeEvent on the default EventBus, and the
				// bottom panel is hidden when the host allows it.
				if (stationCode.equals("1")) {
					selectTab(3);
				} else {
					selectTab(4);
				}

				if (getActivity() instanceof ArticleHostActivity) {
					((ArticleHostActivity) getActivity())
							.setBottomPanelVisible(false);
				}

				StatsTracker.getInstance().trackEvent(
						getResources().getString(
								R.string.cp_event_key_ajout_emissions_maradio),
						null, null, null, null, null, null);

			}
		});

	}

	@Override
	public void onResume() {

		// App activation is logged only outside section mode.
		if (!AppUtils.isSectionMode(getActivity())) {
			AppEventsLogger.activateApp(getActivity(),
					getString(R.string.facebook_app_id));
		}
		super.onResume();
	}

	private void selectTab(int id) {
		// Uses the default EventBus, not the buses held by busContext.
		EventBus.getDefault().post(new SectionChangeEvent(id));
	}

	@Override
	public void onStop() {
		this.busContext.getRadioBus().unregister(this);
		this.busContext.getSynchronisationBus().unregister(this);
		super.onStop();
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	/**
	 * Does nothing unless the host is an ArticleHostActivity.
	 */
	protected void collapseParent() {
		if (getActivity() instanceof ArticleHostActivity) {
			((ArticleHostActivity) getActivity()).setBottomPanelVisible(false);
		}
	}

	public void loadFavorites() {
		loading = true;
		ArrayList<ProgramDetailDto> programs = null;
		Map<String, Object> criteria = new HashMap<String, Object>();
		criteria.put("favoris", true);

		List<?> temp = null;
		// Any failure, including a result that is not an ArrayList, is swallowed and leaves temp
		// null, which leads to the empty state.
		try {
			temp = (ArrayList<ProgramDetailDto>) this.retrieveProgramDetail
					.findAllByCriteria(criteria);
		} catch (Exception e) {
		}
		if (temp != null) {
			programs = (ArrayList<ProgramDetailDto>) temp;
			if (programs.size() != 0) {

				this.favoritePrograms.clear();
				boolean notin;
				// Keeps the first program for each identifiant. For example, ids [5, 7, 5] give
				// [5, 7].
				for (ProgramDetailDto program : programs) {
					notin = true;
					for (ProgramDetailDto favProgram : this.favoritePrograms) {
						if (favProgram.getIdentifiant().equals(
								program.getIdentifiant())) {
							notin = false;
							break;
						}
					}
					if (notin) {
						this.favoritePrograms.add(program);
					}
				}

				// notification DISPLAY LIST of Results
				showList();
				try {
					loadBroadcasts();
				} catch (Exception e) {
					Log.e("MARADIO", "can't get list broadcast from db");
				}

			} else {
				showEmptyState();
			}
		} else {
			showEmptyState();
		}
	}

	public void showEmptyState() {
		// The list is hidden with GONE, unlike checkEmpty, which uses INVISIBLE.
		emptyLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		loading = false;
	}

	public void showList() {
		// Only the list is made visible; the empty layout keeps its current visibility.
		listLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Runs one database query per favourite program that has an identifiant. A program whose query
	 * returns no rows adds nothing.
	 */
	public void loadBroadcasts() {
		if (this.favoritePrograms != null) {
			this.broadcasts.clear();

			boolean notin;
			try {
				List<BroadcastDto> list;
				for (ProgramDetailDto program : this.favoritePrograms) {
					if (program.getIdentifiant() != null) {
						Map<String, Object> criteria = new HashMap<String, Object>();
						criteria.put("program_id", program.getIdentifiant());
						list = new ArrayList<BroadcastDto>();
						list = (ArrayList<BroadcastDto>) this.broadcastRetriever
								.findAllByCriteria(criteria);
						if (list.size() > 0) {
							// keep the broadcast with the latest start time
							BroadcastDto lastBroadcast = list.get(0);
							for (BroadcastDto broadcast : list) {
								try {
									// Start times are compared as longs. For example, "100", "300"
									// and "200" select "300". A value that does not parse is
									// skipped and the current pick is kept.
									if (Long.valueOf(lastBroadcast
											.getStartTime())
											< Long.valueOf(broadcast
													.getStartTime())) {
										lastBroadcast = broadcast;
									}
								} catch (Exception e) {
								}
							}
							// Attaching the program lets rows show its title and image, and lets
							// removeFavorite reach it.
							lastBroadcast.setProgram(program);
							notin = true;
							// Two programs resolving to the same broadcast identifiant produce
							// only one entry.
							for (BroadcastDto currentBroadcast : this.broadcasts) {
								if (currentBroadcast.getIdentifiant().equals(
										lastBroadcast.getIdentifiant())) {
									notin = false;
									break;
								}
							}
							if (notin) {
								this.broadcasts.add(lastBroadcast);
							}
							// Every rebuild redraws all rows, so the list grows on screen one
							// program at a time.
							renderBroadcasts();
						}
					}
				}
			} catch (ConcurrentModificationException e) {
			}

			catch (Exception e) {
			}
			if (this.broadcasts.size() == 0) {
				showEmptyState();
			}
		} else {
			// Reached only when favoritePrograms is null.
			showError();
		}

	}

	public void renderBroadcasts() {

		// Once the fragment is detached, nothing is rendered and loading stays as it was.
		if (isAdded()) {
			hideError();
			// Sorting happens before rows are built, so each row's position matches its index in
			// broadcasts.
			AppUtils.sortBroadcasts(broadcasts);
			listContainer.removeAllViews();
		

			for (int index = 0; index < this.broadcasts.size(); index++) {
				// The captured position is used at click time, so it assumes broadcasts has not
				// changed since this render. Deleting re-renders straight after removing an entry.
				final int position = index;

				final View item = createItemView(this.broadcasts.get(index),
						index, null);

				if (AppUtils.isSectionMode(getActivity())) {
					HashMap<Object, Object> data = new HashMap<Object, Object>();

					data.put("view", item);
					data.put("index", position);
					itemViews.add(data);
				}

				if (AppUtils.isSectionMode(getActivity())) {

					// The separator line is hidden in section mode.
					if (item.findViewById(R.id.ligne) != null) {
						item.findViewById(R.id.ligne).setVisibility(
								View.GONE);
					}
					
					// Recolours only the rows recorded so far; the last pass covers all of them.
					highlightSelected();

				}

				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Taps are ignored while a delete confirmation is open.
						if (pendingDeletion == null) {

							

							if (AppUtils.isSectionMode(getActivity())) {

								if (getParentCallback() != null) {
									Log.i("Favoris", "Favoris" + broadcasts.get(position).getIdentifiant());
									
									MaRadioSectionFragment_.currentSelection = null;

									// The broadcast identifiant is parsed with Long.valueOf, so it
									// must be numeric.
									getParentCallback()
											.onBroadcastSelected(
													Long
															.valueOf(broadcasts
																	.get(position)
																	.getIdentifiant()),
													null);

									// Stores the new selection before repainting, so only the
									// tapped row is light.
									selectedIndex = position;

									if (itemViews == null || itemViews.size() == 0) {
										return;
									}

									highlightSelected();
								}

							} else {
								((ArticleHostActivity) getActivity())
										.showEmissionEdition(
												Long.valueOf(broadcasts.get(
														position)
														.getIdentifiant()),
												null);

							}
						}
					}
				});
				item.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						Integer boxedPosition = position;
						if (boxedPosition != null
								&& broadcasts.size() > boxedPosition) {
							pendingDeletion = broadcasts.get(boxedPosition);
							confirmDelete();
						}
						// Returning false does not consume the long click. pendingDeletion is
						// already set, so the row's click listener ignores taps until the dialog
						// clears it.
						return false;
					}
				});
				listContainer.addView(item);
			}

			if (AppUtils.isSectionMode(getActivity())) {

				if (broadcasts != null && broadcasts.size() > 0) {
					
					Log.i("TEST","Ma radio");

					// Re-sends the selected broadcast to the parent on every render until
					// markAsPlayed sets autoPlayPending.
					if (!autoPlayPending && getParentCallback() != null
							&& selectedIndex < broadcasts.size()) {
						// selectedIndex comes from savedPosition; a row past the end is not
						// selected.
						getParentCallback().onBroadcastSelected(
								Long.valueOf(broadcasts.get(selectedIndex)
										.getIdentifiant()), null);
					}
				}
			}

			// Rendering ends the loading phase. The current list is then handed to the
			// application.
			loading = false;
			application.setBroadcasts(broadcasts);

		}
	}

	private void highlightSelected() {
		
		// The row whose recorded index equals selectedIndex gets gris_clair and the others get
		// gris_austral. For example, with selectedIndex 2 only the third recorded row is light.
		for (int i = 0; i < itemViews.size(); i++) {
			int index = (Integer) itemViews.get(i).get("index");
			View view = (View) itemViews.get(i).get("view");
			if (index == selectedIndex) {

				view.setBackgroundColor(getResources().getColor(
						R.color.gris_clair));
			} else {
				view.setBackgroundColor(getResources().getColor(R.color.gris_austral));

			}

		}

	}

	public void confirmDelete() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The dialog cannot be cancelled, so only its two buttons close it, and both clear
		// pendingDeletion.
		builder.setCancelable(false);
		builder.setMessage(getString(R.string.suppr_emission));
		builder.setNegativeButton(R.string.annuler_suppr_emission,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						pendingDeletion = null;
						dialog.cancel();
					}
				});
		builder.setPositiveButton(R.string.valider_suppr_emission,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						RadioServiceEventDto rtd = new RadioServiceEventDto();
						// Removes the entry, redraws and checks for emptiness before
						// unfavouriting. pendingDeletion is still set when its program is read and
						// is cleared only afterwards.
						broadcasts.remove(pendingDeletion);
						renderBroadcasts();
						checkEmpty();
						removeFavorite(pendingDeletion.getProgram());
						pendingDeletion = null;
					}
				});
		builder.show();
	}

	protected void removeFavorite(ProgramDetailDto program) {
		if (program != null) {

			// After the flag is cleared, the program's latest broadcast is taken off the playlist.
			// The change is then saved through programDetailUpdater.
			program.setFavoris(false);

			if (!program.isFavoris()) {
				// Looks up the latest broadcast by the program identifiant as a string, which may
				// differ from the row that was deleted.
				BroadcastDto broadcast = this.broadcastRetriever
						.findLastBroadcastForProgram(program.getIdentifiant()
								.toString());

				RadioHelper.removeFromPlayList(getActivity(),
						RadioServiceEventDto.convertToRadioTrack(broadcast));
			}

			programDetailUpdater.update(program);
		}
	}

	protected void markAsPlayed(final BroadcastDto item) {
		// Setting this first stops later renders from re-selecting a row in the parent.
		autoPlayPending = true;
		// The play flag is saved only when it changes. The rows are redrawn either way, so the
		// played state shows.
		if (!item.getPlay()) {
			item.setPlay(true);
			broadcastUpdater.update(item);
		}
		renderBroadcasts();

	}

	private void markPlayedById(String id) {
		// Marks the first broadcast whose identifiant matches. With no match, nothing changes.
		for (BroadcastDto d : this.broadcasts) {
			if (d.getIdentifiant().equals(id)) {

				markAsPlayed(d);
				break;

			}

		}

	}

	public void checkEmpty() {
		if (broadcasts != null && broadcasts.size() == 0) {
			// In section mode the text is posted as an event instead of changing layouts here.
			if (AppUtils.isSectionMode(getActivity())) {
				postMessage(noEmissionText);

			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				listLayout.setVisibility(View.INVISIBLE);

			}
		}
	}

	private void postMessage(final String message) {		

		// The plain String itself is the event, so subscribers receive it by type String.
		EventBus.getDefault().post(message);

	}

	public static int savedPosition;

	private int selectedIndex;

	public void playAll() {
		if (this.broadcasts != null) {

			// filterPlayable removes entries from the list it is given, so a copy keeps the
			// displayed broadcasts intact. For example, [A with URL, B without, C with URL] plays
			// A then C.
			ArrayList<BroadcastDto> mcopy = new ArrayList<BroadcastDto>(
					this.broadcasts);

			PlayerLauncher.startPlaylist(getActivity(),
					RadioServiceEventDto
							.convertToRadioTracks(filterPlayable(mcopy)));

		}
	}

	@SuppressWarnings("deprecation")
	protected void showError() {

		Log.i("debugTag", "tag:    "
				+ getActivity().getString(R.string.tag_erreur_connexion));
		// Logs a page view of the connection-error page each time the error view is shown or
		// refreshed.
		tracker.trackPage(
				getActivity().getString(R.string.tag_erreur_connexion),
				true, true);

		this.loading = false;
		errorLayout.setVisibility(View.VISIBLE);
		// With a null state, only the error layout is shown.
		if (syncState != null) {
			if (syncState == SynchronisationStat.State.ERROR) {
				errorIconLayout.setVisibility(View.VISIBLE);
				loadingLayout.setVisibility(View.INVISIBLE);
			} else {
				errorIconLayout.setVisibility(View.INVISIBLE);
				// The spinner is started only when it was hidden, so repeated calls do not restart
				// the animation.
				if (loadingLayout.getVisibility() == View.INVISIBLE) {
					loadingLayout.setVisibility(View.VISIBLE);
					startRotation();
				}

			}
		}
	}

	public void startRotation() {
		Animation rotation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.anim_rotate_pull_to_refresh);
		refreshIcon.startAnimation(rotation);

		// The animation restarts itself when it ends, as long as both the error and loading
		// layouts are visible. It stops after hideError or an ERROR state hides either one.
		rotation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				if (errorLayout.getVisibility() == View.VISIBLE
						&& loadingLayout.getVisibility() == View.VISIBLE) {
					startRotation();
				}

			}
		});
	}

	protected void hideError() {
		if (errorLayout.getVisibility() == View.VISIBLE) {
			// Uses INVISIBLE, so the error area keeps its space in the layout.
			errorLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Holds the subviews of one row and is stored as the row's tag.
	 */
	static class ItemViewHolder {
		TextView title;
		TextView description;
		TextView date;
		RelativeLayout playOnLayout;
		RelativeLayout playOffLayout;
		RelativeLayout unusedLayout;
	}

	public View createItemView(final BroadcastDto broadcast, int position,
			ViewGroup parent) {
		ItemViewHolder holder;

		LayoutInflater mInflater = LayoutInflater.from(getActivity());
		// A null parent is passed from renderBroadcasts, so layout parameters come from
		// listContainer when the row is added.
		final View item = mInflater.inflate(R.layout.item_maradio, parent,
				false);

		holder = new ItemViewHolder();
		holder.title = (TextView) item.findViewById(R.id.txtTitreEmission);
		holder.description = (TextView) item.findViewById(R.id.txtDesc);
		holder.date = (TextView) item.findViewById(R.id.txtDate);
		holder.playOnLayout = (RelativeLayout) item
				.findViewById(R.id.layout_Play_on);
		holder.playOffLayout = (RelativeLayout) item
				.findViewById(R.id.layout_Play_off);

		item.setTag(holder);

		if (broadcast != null) {

			holder.title.setText("");

			String imagePath = null;

			if (broadcast.getProgram() != null) {
				if (broadcast.getProgram().getTitle() != null) {

					// Example: the title "le journal" becomes " LE JOURNAL ". TextView.append
					// stores the text as an editable buffer, which makes the Spannable cast below
					// valid.
					holder.title.append(" "
							+ broadcast.getProgram().getTitle().toUpperCase()
							+ " ");

					Spannable span = ((Spannable) holder.title.getText());

					// The dark background covers the whole padded title.
					span.setSpan(new BackgroundColorSpan(0xff272727), 0, span
							.length(), 0);
				}
				imagePath = broadcast.getProgram().getImagePath();

			}
			if (broadcast.getTitle() != null) {
				holder.description.setText(broadcast.getTitle());
			}
			// The modification time must parse as a long. Otherwise the date text keeps its layout
			// default.
			if (broadcast.getModifcationTime() != null) {
				String broadcastDate = null;
				try {
					broadcastDate = AppUtils.formatDate(
							Long.valueOf(broadcast.getModifcationTime()),
							"dd MMM yyyy");
				} catch (Exception e) {
				}

				if (broadcastDate != null) {
					holder.date.setText(broadcastDate);
				}
			}

			// A true flag shows the played control. A null flag leaves both controls as inflated.
			if (broadcast.getPlay() != null) {
				if (broadcast.getPlay().equals(true)) {
					holder.playOnLayout.setVisibility(View.INVISIBLE);
					holder.playOffLayout.setVisibility(View.VISIBLE);

				} else {
					holder.playOnLayout.setVisibility(View.VISIBLE);
					holder.playOffLayout.setVisibility(View.INVISIBLE);
				}
			}

			final RelativeLayout playOn = holder.playOnLayout;
			final RelativeLayout playOff = holder.playOffLayout;

			// When connected, this marks the broadcast as played, which saves and redraws, then
			// reports the play to analytics. PlayerLauncher.play is called whether or not there is
			// a connection.
			holder.playOnLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (ConnexionUtities.isConnected(getActivity())) {
						if (!broadcast.getPlay()) {
							markAsPlayed(broadcast);
							broadcast.setPlay(true);
						}
						playOn.setVisibility(View.INVISIBLE);
						playOff.setVisibility(View.VISIBLE);
						String station = "";
						if (broadcast != null) {
							if (broadcast.getProgram() != null
									&& broadcast.getProgram().getTitle() != null) {
								station = broadcast.getProgram().getTitle();
							}
							String program = broadcast.getTitle();
							String pubDate = "";
							// If the time is not a whole number, it is read as a double and
							// truncated. For example, "1.5E12" gives 1500000000000.
							if (broadcast != null
									&& broadcast.getModifcationTime() != null
									&& !broadcast.getModifcationTime()
											.isEmpty()
									&& !broadcast.getModifcationTime().equals(
											"")) {

								String modificationTime;
								try {
									modificationTime = broadcast
											.getModifcationTime();
									pubDate = AppUtils.formatDate(
											Long.valueOf(modificationTime),
											"dd/MM/yyyy");
								} catch (Exception e) {
									pubDate = AppUtils.formatDate(Long
											.valueOf(Double.valueOf(broadcast
													.getModifcationTime())
													.longValue()),
											"dd/MM/yyyy");

								}
							}

							String duration = "";

							if (broadcast.getDuration() != null) {
								duration = broadcast.getDuration();

							}

							// The tag is built from "AOD", the program title (or "" when missing),
							// the broadcast title and the formatted date.
							String floodlightTag = AnalyticsTracker.buildTag("AOD",
									station, program, pubDate);

							// autoPlay is false, so playStream reports the tag itself as the
							// broadcast id.
							playStream(floodlightTag, broadcast.getTitle(),
									duration, false);

						}
					}
					PlayerLauncher
							.play(
									getActivity(),
									RadioServiceEventDto
											.convertToRadioTrack(broadcast));
				}
			});

			// Replays an already played broadcast with the same tracking, but does not mark or
			// save anything.
			holder.playOffLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (ConnexionUtities.isConnected(getActivity())) {
						playOn.setVisibility(View.INVISIBLE);
						playOff.setVisibility(View.VISIBLE);
						String station = "";
						if (broadcast != null) {
							if (broadcast.getProgram() != null
									&& broadcast.getProgram().getTitle() != null) {
								station = broadcast.getProgram().getTitle();
							}
							String program = broadcast.getTitle();
							String pubDate = "";
							if (broadcast != null
									&& broadcast.getModifcationTime() != null
									&& !broadcast.getModifcationTime()
											.isEmpty()
									&& !broadcast.getModifcationTime().equals(
											"")) {

								String modificationTime;
								try {
									modificationTime = broadcast
											.getModifcationTime();
									pubDate = AppUtils.formatDate(
											Long.valueOf(modificationTime),
											"dd/MM/yyyy");
								} catch (Exception e) {
									pubDate = AppUtils.formatDate(Long
											.valueOf(Double.valueOf(broadcast
													.getModifcationTime())
													.longValue()),
											"dd/MM/yyyy");

								}
							}

							String duration = "";

							if (broadcast.getDuration() != null) {
								duration = broadcast.getDuration();

							}

							String floodlightTag = AnalyticsTracker.buildTag("AOD",
									station, program, pubDate);

							playStream(floodlightTag, broadcast.getTitle(),
									duration, false);

						}
					}
					PlayerLauncher
							.play(
									getActivity(),
									RadioServiceEventDto
											.convertToRadioTrack(broadcast));
				}
			});

			String imageSize = getString(R.string.icon_small_2x);

			String imageUrl = null;
			if (imagePath != null) {
				// The URL is the application prefix, then the size string, then the path. Without
				// a path, the URL stays null.
				imageUrl = application.getImagePrefix() + imageSize + imagePath;
			}

			ImageView imgEmission = (ImageView) item
					.findViewById(R.id.imgEmission);

			ImageLoader.getInstance().displayImage(imageUrl, imgEmission);
		}
		return item;
	}

	/**
	 * By greenrobot EventBus naming, this runs on the main thread. A reply to the state query with
	 * IN_PROGRESS reloads and returns; every other event falls through to the general handling
	 * below.
	 */
	public void onEventMainThread(SynchroServiceEventDto info) {
		if (info != null) {
			if (info.getUserAction() != null
					&& info.getUserAction().equals(
							SynchronisationAction.ACTION_GET_SYNCHRO_STATE
									.getActionName())) {
				this.syncState = info.getSynchronisationStat();
				if (this.syncState == SynchronisationStat.State.IN_PROGRESS) {
					if (this.broadcasts != null) {
						hideError();
						try {
							loadFavorites();
						} catch (Exception e) {
						}
					}
					return;
				}
			}

			if (info.getSynchronisationStat() != null) {

				this.syncState = info.getSynchronisationStat();
				// The error view is refreshed to match the new state only while it is showing.
				if (errorLayout.getVisibility() == View.VISIBLE) {
					showError();
				}

				if (info.getSynchronisationStat() == SynchronisationStat.State.IN_PROGRESS) {
					if (info.getSynchroInProgress() == null) {
						return;
					}
					if (info.getSynchroInProgress().equals(
							SynchronisationInProgress.InProgress.BROADCAST)) {
					}
					// The end of broadcast sync triggers a reload unless one is already running.
					if (info.getSynchroInProgress().equals(
							SynchronisationInProgress.InProgress.END_BROADCAST)) {
						hideError();
						if (!this.loading) {
							loadFavorites();
						}
					}
				}

				// A stopped sync also triggers a reload when none is running.
				if (info.getSynchronisationStat() == SynchronisationStat.State.STOPED) {
					hideError();
					if (!this.loading) {
						loadFavorites();
					}

				}
				if (info.getSynchronisationStat() == SynchronisationStat.State.ERROR) {

				}

			}
		}
	}

	/**
	 * By EventBus naming, this runs on the posting thread, unlike onEventMainThread.
	 */
	public void onEvent(RadioServiceEventDto s) {
		if (s != null) {
			switch (s.getRadioStat()) {
			case INITIALIZED:

				// The track id is compared with broadcast identifiants to find the row to mark.
				markPlayedById(s.getCurrentTrack().getId());

				break;

			default:
				break;
			}
		}
	}

	protected void playStream(final String floodLightTagId,
			final String streamId, final String duration, final boolean autoPlay) {

		String broadcastId = floodLightTagId;

		// No shown call passes true. With true, a fixed live id replaces the tag as the reported
		// broadcast id.
		if (autoPlay) {
			broadcastId = "live::live::live";
		}

		Log.i("debugTag", "tag:    " + floodLightTagId);

		if (this.tracker != null) {
			// Reports an audio play with fixed quality, stream, source and extension values and
			// the broadcast's duration.
			this.tracker.trackMedia(floodLightTagId, true, true,
					ATParams.mediaType.mediaTypeAudio, "", "", broadcastId,
					ATParams.mediaAction.Play, "60", duration,
					ATParams.mediaQuality.quality44khz,
					ATParams.mediaStream.mediaStream128kpbs,
					ATParams.mediaSource.sourceInt, autoPlay, "",
					ATParams.mediaExtension.mp3);

		}
	}

	/**
	 * Implemented by a parent fragment to receive the numeric id of the chosen broadcast. Every
	 * shown call passes null as lastId.
	 */
	public interface BroadcastSelectionListener {
		void onBroadcastSelected(Long id, String lastId);
	}

	private MaRadioFragment.BroadcastSelectionListener getParentCallback() {
		Fragment parent = getParentFragment();
		// Returns null when there is no parent fragment or the parent does not implement the
		// listener.
		if (parent instanceof MaRadioFragment.BroadcastSelectionListener) {
			return (MaRadioFragment.BroadcastSelectionListener) parent;
		} else {
			return null;
		}
	}


	// Drops the non-null broadcasts that have no audio URL
	public List<BroadcastDto> filterPlayable(ArrayList<BroadcastDto> broadcasts) {

		for (int i = 0; i < broadcasts.size(); i++) {
			BroadcastDto broadcast = broadcasts.get(i);
			if (broadcast != null
					&& (broadcast.getAudioUrl() == null || broadcast
							.getAudioUrl().equals(""))) {
				// Changes the list passed in and returns that same list. Null entries are kept.
				broadcasts.remove(i);
				// Steps back so the element that shifted into the freed slot is checked next. For
				// example, [A, B without URL, C with ""] leaves [A].
				i--;
			}
		}
		return broadcasts;
	}
}
