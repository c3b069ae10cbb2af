/*
 * Shows a short list of broadcasts already stored in the local database, each row with program
 * title, episode title, date, image and play controls. onStart registers on the synchronisation
 * and emission buses and calls the load method chosen by newsType. Each load method fills
 * broadcasts and calls refreshBroadcastViews, which picks and pads the rows and builds each one
 * through createBroadcastView. Play clicks start the player, persist the played flag and send an
 * analytics event, while bus events trigger reloads or redraws. currentBroadcast and
 * playingBroadcastId carry playback state across clicks, events and redraws, and the services,
 * busContext and listContainer must be set before onStart.
 */
package fr.talviren.franceinfo.presentation.activities.radiofavoris;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.at.ATParams;
import com.handmark.pulltorefresh.library.ScrollViewWithListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.actualite.InfoArticleSectionFragment;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.EmissionBroadcastEventDto;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsConfigurationSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostCommentedSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AudioPlaybackHost;
import unnamed.PlayerLauncher;
import unnamed.AppUtils;

public class AEcouterFragment extends Fragment {

	/**
	 * Left null unless assigned elsewhere, in which case playAudio skips tracking.
	 */
	AnalyticsTracker tracker;

	/**
	 * Supplies the two buses this fragment registers on in onStart and leaves in onStop.
	 */
	protected BusContext busContext;

	/**
	 * Row container that refreshBroadcastViews empties and refills on every redraw.
	 */
	protected LinearLayout listContainer;

	protected LinearLayout contentLayout;

	protected ScrollViewWithListener scrollView;

	protected RetrieveProgramDetailSA programDetailService;

	protected RetrieveBroadcastSA broadcastService;

	protected RetreiveNewsCompleteSAImpl newsCompleteService;

	protected RetrieveNewsConfigurationSAImpl newsConfigurationService;

	protected RetrieveNewsByCategorySA newsByCategoryService;

	protected RetrieveNewsMostReadSA mostReadNewsService;

	protected RetrieveNewsMostCommentedSA mostCommentedNewsService;

	protected CreateDeleteUpdateBroadcastSA broadcastUpdateService;

	private String rubriqueTitle;
	private String rubriqueId;
	/**
	 * Source list for the rows, replaced wholesale by each load method; refreshBroadcastViews
	 * sorts it in place and shows at most five of its entries.
	 */
	private List<BroadcastDto> broadcasts;
	/**
	 * Chooses which load method onStart calls; onCreate sets it, falling back to value 1 when the
	 * arguments carry no news_type.
	 */
	private InfoArticleSectionFragment.NewsType newsType;

	private TalviRenApplication application;

	/**
	 * Identifier of the broadcast treated as playing: set from the application token while drawing
	 * a row and from the clicked broadcast on play, then compared with incoming emission events to
	 * decide whether to redraw.
	 */
	private String playingBroadcastId;

	/**
	 * Runs from onViewChanged once the views are bound. It sets currentBroadcast to an empty dto so
	 * resetPlayingBroadcast can call getPlay on it before anything has been played.
	 */
	void initState() {
		application = (TalviRenApplication) getActivity().getApplication();
		currentBroadcast = new BroadcastDto();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must be set before creation, through one of the setters below.
		rubriqueId = getArguments().getString("rubrique_id");
		rubriqueTitle = getArguments().getString("rubrique_title");
		// When news_type is missing, as after setRubriqueArguments, the default 1 is passed to
		// fromValue.
		newsType = InfoArticleSectionFragment.NewsType.fromValue(getArguments().getInt("news_type", 1));
	}

	public void setRubriqueArguments(final String pRubriqueTitle, final String pRubriqueId) {
		// Builds a fresh bundle, so it replaces any arguments set earlier, including a news_type
		// from setNewsTypeArguments.
		Bundle bundle = new Bundle();
		bundle.putString("rubrique_title", pRubriqueTitle);
		bundle.putString("rubrique_id", pRubriqueId);
		setArguments(bundle);
	}

	public void setNewsTypeArguments(final InfoArticleSectionFragment.NewsType pNewsType, final String pTitle) {
		Bundle bundle = new Bundle();
		// The title is stored under TITLE, a key onCreate does not read, and no rubrique_id is
		// stored, so rubriqueId stays null for this kind of list.
		bundle.putString("TITLE", pTitle);
		bundle.putInt("news_type", pNewsType.value);
		setArguments(bundle);
	}

	@Override
	public void onStart() {
		// Registering before loading lets sync and emission events that arrive while the list
		// loads reach this fragment.
		busContext.getSynchronisationBus().register(this);
		busContext.getEmissionBroadcastBus().register(this);
		super.onStart();
		// Types other than the three listed load nothing here and leave the list as it was.
		switch (newsType) {
			case Category:
				loadCategoryBroadcasts();
				break;
			case MostRead:
				loadMostReadBroadcasts();
				break;
			case MostCommented:
				loadMostCommentedBroadcasts();
				break;
			default:
				break;
		}
	}

	@Override
	public void onStop() {
		// Mirrors onStart, so no bus events are delivered while the fragment is stopped.
		busContext.getSynchronisationBus().unregister(this);
		busContext.getEmissionBroadcastBus().unregister(this);
		super.onStop();
	}

	/**
	 * Chargement des chroniques déjà téléchargées en base pour les catégories. Rafraichissement de l'itemView.
	 */
	protected void loadCategoryBroadcasts() {
		broadcasts = new ArrayList<BroadcastDto>();
		ArrayList<BroadcastDto> broadcastsDownloaded = (ArrayList<BroadcastDto>) broadcastService.findAll();
		if (broadcastsDownloaded != null && broadcastsDownloaded.size() > 0) {
			// Sorting before filtering keeps the filtered list in sorted order.
			AppUtils.sortBroadcasts(broadcastsDownloaded);

			for (int i = 0; i < broadcastsDownloaded.size(); i++) {
				// Broadcasts without a program id cannot be matched to a program and are left out
				// of the filtered list.
				if (broadcastsDownloaded.get(i).getProgramId() != null) {
					// On récupère les categories pour cette émission
					ProgramDetailDto program = programDetailService.findByProgramIdentifier(broadcastsDownloaded.get(i)
							.getProgramId());
					if (program != null && program.getCategories() != null && program.getCategories().size() > 0) {
						// S'il y a des categories, on filtre par id de categorie
						List<String> categories = program.getCategories();
						// A broadcast is kept only when its program lists rubriqueId among its
						// categories, for example categories [a, b] with rubriqueId b.
						if (categories != null && categories.indexOf(rubriqueId) != -1) {
							broadcasts.add(broadcastsDownloaded.get(i));
						}
					}
				}
			}
		}
		// When no broadcast matches the category, every downloaded broadcast is shown instead, so
		// the list is not left empty when some exist.
		if (broadcasts.size() < 1) {
			broadcasts.addAll(broadcastsDownloaded);
		}

		refreshBroadcastViews();
	}

	public void refreshBroadcastViews() {

		// Every redraw starts from an empty container, so repeated refreshes do not stack rows.
		listContainer.removeAllViews();

		// At most five real broadcasts, each with a program id, come back from
		// selectFirstBroadcasts.
		List<BroadcastDto> brodcastSelected = selectFirstBroadcasts(broadcasts);
		// nombre d'items affichés
		int size = 7;
		int broadcastsSize = brodcastSelected.size();
		// check the size of the broadcastSelected to complete it with virtual
		// broadcast
		int virtualBroadcastNumber = size - broadcastsSize;
		// Pads the list to seven rows with placeholder broadcasts: 3 selected broadcasts get 4
		// placeholders, and 5 get 2. Placeholders show the backgroundVirtuel layout.
		if (virtualBroadcastNumber > 0) {
			for (int pos = 0; pos < virtualBroadcastNumber; pos++) {
				BroadcastDto broadcast = new BroadcastDto();
				broadcast.setBackgroundVirtuel(true);
				brodcastSelected.add(broadcast);
			}
		}

		for (int i = 0; i < brodcastSelected.size(); i++) {
			final int position = i;
			View mypicEntry = createBroadcastView(brodcastSelected.get(i), i, null);
			mypicEntry.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// Placeholder rows ignore clicks, so only real rows ask the host activity to
					// show the broadcast.
					if (!brodcastSelected.get(position).isBackgroundVirtuel()) {
						((AudioPlaybackHost) getActivity()).showBroadcast(brodcastSelected.get(position).getIdentifiant());
					}
				}
			});
			listContainer.addView(mypicEntry);
		}
	}

	/**
	 * Chargement des chroniques déjà téléchargées en base pour les articles les plus commentés.
	 * 
	 * Rafraichissement de l'itemView.
	 */
	protected void loadMostCommentedBroadcasts() {
		broadcasts = new ArrayList<BroadcastDto>();
		broadcasts.addAll((broadcastService.findAll()));
		refreshBroadcastViews();
	}

	/**
	 * Chargement des chroniques déjà téléchargées en base pour les articles les plus lus.
	 * 
	 * Rafraichissement de l'itemView.
	 */
	protected void loadMostReadBroadcasts() {
		broadcasts = new ArrayList<BroadcastDto>();
		broadcasts.addAll((broadcastService.findAll()));
		refreshBroadcastViews();
	}

	private List<BroadcastDto> selectFirstBroadcasts(List<BroadcastDto> filterCompatible) {
		// Sorts the caller's list in place, then walks it in that order.
		AppUtils.sortBroadcasts(filterCompatible);

		List<BroadcastDto> broadcasts = new ArrayList<BroadcastDto>();
		// Entries without a program id are skipped and do not count toward the limit; the loop
		// returns as soon as five are collected.
		for (int i = 0; i < filterCompatible.size(); i++) {
			// i est l'index de positionnement de ce programme
			if (filterCompatible.get(i).getProgramId() != null) {

				broadcasts.add(filterCompatible.get(i));
				if (broadcasts.size() == 5)
					return broadcasts;

			}
		}
		return broadcasts;

	}

	/**
	 * Crée l'item View d'une chronique.
	 * 
	 * @param broadcast
	 *            Chronique affichée.
	 * @param i
	 *            Position de l'item.
	 * @param container
	 *            Parent de la vue.
	 */
	public View createBroadcastView(final BroadcastDto broadcast, int i, ViewGroup container) {

		// Inflated without attaching, so the caller decides where the row goes.
		View vi = LayoutInflater.from(getActivity()).inflate(R.layout.item_maradio, container, false);

		// get handle to UI elements
		MaRadioFragment.ItemViewHolder holder = new MaRadioFragment.ItemViewHolder();
		holder.title = (TextView) vi.findViewById(R.id.txtTitreEmission);
		holder.description = (TextView) vi.findViewById(R.id.txtDesc);
		holder.date = (TextView) vi.findViewById(R.id.txtDate);
		holder.playOnLayout = (RelativeLayout) vi.findViewById(R.id.layout_Play_on);
		holder.playOffLayout = (RelativeLayout) vi.findViewById(R.id.layout_Play_off);
		holder.unusedLayout = (RelativeLayout) vi.findViewById(R.id.backgroundVirtuel);
		// The holder is kept as the row's tag so its UI handles can be reached from the view
		// later.
		vi.setTag(holder);

		// bind data to UI elements
		if (broadcast != null) {
			// Placeholder rows only show the backgroundVirtuel layout; their text, play controls
			// and image stay as inflated.
			if (broadcast.isBackgroundVirtuel()) {
				holder.unusedLayout.setVisibility(View.VISIBLE);
			} else {
				holder.unusedLayout.setVisibility(View.GONE);

				// The title is cleared and then appended to, because append turns the TextView's
				// text into an editable buffer, which the Spannable cast below relies on.
				holder.title.setText("");
				// Rows reaching here come from selectFirstBroadcasts, so getProgramId is not null
				// and the lookup by its Long value can run; the found program is cached on the
				// broadcast.
				if (broadcast.getProgram() == null)
					broadcast.setProgram(newsConfigurationService.findProgramDetailForBroadcast((Long
							.valueOf(broadcast.getProgramId()))));

				if (broadcast.getProgram().getTitle() != null) {
					// Spaces around the upper-cased title pad the dark background band set below,
					// which covers the whole text.
					holder.title.append(" " + broadcast.getProgram().getTitle().toUpperCase() + " ");

					Spannable span = (Spannable) holder.title.getText();
					span.setSpan(new BackgroundColorSpan(0xff272727), 0, span.length(), 0);
				}
				String imagePath = broadcast.getProgram().getImagePath();

				if (broadcast.getTitle() != null) {
					holder.description.setText(broadcast.getTitle());
				}

				// A modification time that does not parse leaves the date text empty, since the
				// exception is swallowed and dateEmission stays null.
				if (broadcast.getModifcationTime() != null) {
					String dateEmission = null;
					try {
						dateEmission = AppUtils.formatDate(Long.valueOf(broadcast.getModifcationTime()), "dd MMM yyyy");
					} catch (Exception e) {

					}
					if (dateEmission != null) {
						holder.date.setText(dateEmission);
					}
				}

				// With the radio service running, the row whose identifiant equals the application
				// token, with notifications enabled, is shown as playing (play-on hidden, play-off
				// shown) and its id recorded, while other rows show play-on. With the service
				// stopped, every row shows play-off.
				if (AppUtils.isRadioServiceRunning(getActivity())) {

					TalviRenApplication appContext = (TalviRenApplication) getActivity()
							.getApplicationContext();
					if (appContext.isNotificationsEnabled() && (appContext.getToken() != null)
							&& (broadcast.getIdentifiant() != null)
							&& broadcast.getIdentifiant().equals(appContext.getToken())) {
						playingBroadcastId = appContext.getToken();
						holder.playOnLayout.setVisibility(View.INVISIBLE);
						holder.playOffLayout.setVisibility(View.VISIBLE);
					} else {
						holder.playOnLayout.setVisibility(View.VISIBLE);
						holder.playOffLayout.setVisibility(View.INVISIBLE);
					}
				} else {
					holder.playOnLayout.setVisibility(View.INVISIBLE);
					holder.playOffLayout.setVisibility(View.VISIBLE);
				}

				// Final copies let the click listeners below change this row's visibility.
				final RelativeLayout playOnLayout = holder.playOnLayout;
				final RelativeLayout playOffLayout = holder.playOffLayout;

				holder.playOnLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Offline, tracking and played-flag updates are skipped, but the player is
						// still launched and currentBroadcast still set below.
						if (ConnexionUtities.isConnected(getActivity())) {
							playingBroadcastId = broadcast.getIdentifiant();

							// The previously played broadcast, if it has an identifiant, is reset
							// and persisted before the new one is marked; the empty dto from
							// initState has none and is skipped.
							if (currentBroadcast != null && currentBroadcast.getIdentifiant() != null) {
								resetPlayingBroadcast();
							}
							if (!broadcast.getPlay()) {
								updatePlayState(broadcast);
							}
							String nomEmission = "";
							if (broadcast.getProgram() != null && broadcast.getProgram().getTitle() != null)
								nomEmission = broadcast.getProgram().getTitle();

							String datePubli = "";
							if (broadcast.getModifcationTime() != null && !broadcast.getModifcationTime().isEmpty()
									&& !broadcast.getModifcationTime().equals(""))
							{
								// A time stored as a decimal string fails Long.valueOf; the
								// fallback parses it as a double and truncates it, so 12.5 becomes
								// 12.
								try {
									datePubli = AppUtils.formatDate(Long.valueOf(broadcast.getModifcationTime()),
											"dd/MM/yyyy");
								} catch (Exception e) {
									datePubli = AppUtils.formatDate(Long.valueOf(new Double(broadcast.getModifcationTime())
											.longValue()), "dd/MM/yyyy");
								}
							}
							String duree = "";
							if (broadcast.getDuration() != null)
								duree = broadcast.getDuration();
							String episode = broadcast.getTitle();
							// Every on-demand play is tracked under the AOD category, with program
							// title, episode and publication date in the tag.
							String categorie = "AOD";

							final String tag = AnalyticsTracker.buildTag(categorie, nomEmission,
									episode, datePubli);

							playAudio(tag, broadcast.getTitle(), duree, false);
						}

						PlayerLauncher.play(getActivity(),
								RadioServiceEventDto.convertToRadioTrack(broadcast));
						// Remembered so the next play click on another row can reset its played
						// flag.
						currentBroadcast = broadcast;
					}
				});
				// The play-off control first shows the row as playing, then plays again without
				// touching the stored played flag or currentBroadcast.
				holder.playOffLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (ConnexionUtities.isConnected(getActivity())) {
							playOnLayout.setVisibility(View.INVISIBLE);
							playOffLayout.setVisibility(View.VISIBLE);

							String nomEmission = "";
							if (broadcast.getProgram() != null && broadcast.getProgram().getTitle() != null)
								nomEmission = broadcast.getProgram().getTitle();
							String datePubli = "";
							if (broadcast.getModifcationTime() != null && !broadcast.getModifcationTime().isEmpty()
									&& !broadcast.getModifcationTime().equals(""))
							{
								try {
									datePubli = AppUtils.formatDate(Long.valueOf(broadcast.getModifcationTime()),
											"dd/MM/yyyy");
								} catch (Exception e) {
									datePubli = AppUtils.formatDate(Long.valueOf(new Double(broadcast.getModifcationTime())
											.longValue()), "dd/MM/yyyy");
								}
							}
							String duree = "";
							if (broadcast.getDuration() != null)
								duree = broadcast.getDuration();
							String episode = broadcast.getTitle();
							String categorie = "AOD";

							final String tag = AnalyticsTracker.buildTag(categorie, nomEmission,
									episode, datePubli);
							playAudio(tag, broadcast.getTitle(), duree, false);
						}

						PlayerLauncher.play(getActivity(),
								RadioServiceEventDto.convertToRadioTrack(broadcast));

					}
				});

				// UPDATE UI
				String imgSize = getString(R.string.icon_small_2x);
				String url = null;
				if (imagePath != null) {
					url = application.getImagePrefix() + imgSize + imagePath;
				}
				final ImageView imageview = (ImageView) vi.findViewById(R.id.imgEmission);
				ImageLoader.getInstance().displayImage(url, imageview);
			}

		}

		return vi;
	}

	protected void updatePlayState(BroadcastDto broadcastToPlay) {
		// Mise à jour en base
		if (!broadcastToPlay.getPlay()) {
			broadcastToPlay.setPlay(true);
			broadcastUpdateService.update(broadcastToPlay);
		}
	}

	protected void playAudio(final String tag, final String Titre, final String duree, boolean isLiveStream) {
		// Live streams are tracked under a fixed tag instead of the one built by the caller.
		final String tagAn = isLiveStream ? "live::live::live" : tag;
		Log.i("debugTag", "tag:    " + tag);
		// Without a tracker nothing is sent; only the log line above is written.
		if (tracker != null) {
			tracker.trackMedia(tag, true, true, ATParams.mediaType.mediaTypeAudio, "", "", tagAn,
					ATParams.mediaAction.Play, "60", duree, ATParams.mediaQuality.quality44khz,
					ATParams.mediaStream.mediaStream128kpbs, ATParams.mediaSource.sourceInt,
					isLiveStream, "", ATParams.mediaExtension.mp3);
		}
	}

	/**
	 * Last broadcast started from a play-on click; initState sets an empty dto so
	 * resetPlayingBroadcast can read it before any play.
	 */
	BroadcastDto currentBroadcast;

	/**
	 * Evènement reçu du service de synchronisation.
	 * 
	 * @param evt
	 *            Evenement de synchronisation.
	 */

	public void onEventMainThread(SynchroServiceEventDto evt) {
		if (evt != null) {
			if (evt.getSynchronisationStat() != null) {
				SynchronisationStat.State state = evt.getSynchronisationStat();

				// When the host reports player state 0, it is asked to prepare the player before
				// the list reacts to the event.
				if (getRadioHost().getPlayerState() == 0) {
					getRadioHost().preparePlayer();
				}

				// Progress events reload only the list whose section just finished; SUCCESS and
				// ERROR both reload the category list, whatever newsType this fragment shows.
				switch (state) {
					case IN_PROGRESS:
						if (evt.getSynchroInProgress() != null) {
							switch (evt.getSynchroInProgress()) {
								case END_NEWS_ACTUALITE:
									loadCategoryBroadcasts();
									break;
								case END_NEWS_MOST_READ:
									loadMostReadBroadcasts();
									break;
								case END_NEWS_MOST_COMMENTED:
									loadMostCommentedBroadcasts();
									break;
								default:
									break;
							}
						}
						break;
					case SUCCESS:
					case ERROR:
						loadCategoryBroadcasts();
						break;
					default:
						break;
				}
			}
		}
	}

	public void resetPlayingBroadcast() {
		// Clears and persists the played flag only when it is set; the list is redrawn in both
		// cases so the rows' play controls match the new state.
		if (currentBroadcast.getPlay()) {
			currentBroadcast.setPlay(false);
			broadcastUpdateService.update(currentBroadcast);
		}
		refreshBroadcastViews();
	}

	public void onEventMainThread(EmissionBroadcastEventDto evt) {

		if (evt != null) {
			Log.e("Player icone", "event.getIdBroadcast() ===> " + evt.getIdBroadcast() + " idBroadcastPlayed : "
					+ playingBroadcastId);
			// Redraws only when the radio service is running and the event concerns the broadcast
			// recorded as playing; events for other broadcasts are ignored.
			if (AppUtils.isRadioServiceRunning(getActivity()) && playingBroadcastId != null && (evt.getIdBroadcast() != null)
					&& playingBroadcastId.equals(evt.getIdBroadcast())) {
				refreshBroadcastViews();
			}
		}
	}

	private AudioPlaybackHost getRadioHost() {
		// Returns null when the activity does not implement AudioPlaybackHost.
		if (getActivity() instanceof AudioPlaybackHost) {
			return (AudioPlaybackHost) getActivity();
		}
		return null;
	}

}
