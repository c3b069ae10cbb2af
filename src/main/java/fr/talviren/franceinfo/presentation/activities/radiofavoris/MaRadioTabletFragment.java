/*
 * Shows, for tablets, the latest broadcast of each programme stored with the "favoris" criterion
 * and a strip of up to three video or media previews, all read from local stores through the
 * retriever services. onStart registers on three event buses and asks the synchronisation service
 * for its state. It then calls loadVideos and loadFavorites, which fill the shared lists
 * videoItems and favoriteBroadcasts and redraw through showVideoPreviews, showFavoritesPreview or
 * showAllFavorites; those inflate rows with createVideoView and createBroadcastView. The row
 * builders read app, which only setupViews assigns. Main-thread bus events can reload favourites
 * or redraw rows, and taps post SectionChangeEvent navigation, start playback, open player or
 * slideshow activities and send analytics.
 */
package fr.talviren.franceinfo.presentation.activities.radiofavoris;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.at.ATParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.infowebview.FullScreenVideoDaylimotionActivity_;
import fr.talviren.franceinfo.presentation.activities.infowebview.ImageSlideActivity_;
import fr.talviren.franceinfo.presentation.activities.infowebview.JavaScriptInterface;
import fr.talviren.franceinfo.presentation.activities.videos.VideosFragment;
import fr.talviren.franceinfo.presentation.activities.videos.YoutubeVideoPlayerActivity_;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationAction;
import fr.talviren.library.service.applicatif.synchronisation.SynchroniserFluxDonneesServiceSAImpl_;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationInProgress;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat.State;
import fr.talviren.library.donnee.dto.actuvideo.ActuVideoDto;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.EmissionBroadcastEventDto;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.commun.ContentDto;
import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoDto;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.media.RetrieveContentSA;
import fr.talviren.library.service.applicatif.bd.media.RetrieveMediaSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsConfigurationSAImpl;
import fr.talviren.library.service.applicatif.bd.video.RetrieveVideoSA;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import unnamed.ConnectivityHost;
import unnamed.AudioPlaybackHost;
import unnamed.AnalyticsTracker;
import unnamed.SectionChangeEvent;
import unnamed.DimensionUtils;
import unnamed.PlayerLauncher;
import unnamed.StringCleaner;
import unnamed.AppUtils;
import unnamed.StatsTracker;
import unnamed.FontSizeSpan;

public class MaRadioTabletFragment extends Fragment {

	private static final String TAG = MaRadioTabletFragment.class
			.getSimpleName();

	protected RetrieveContentSA contentRetriever;

	protected RetrieveMediaSA mediaRetriever;

	protected RetrieveNewsConfigurationSAImpl newsConfigRetriever;

	/* Components */
	protected RelativeLayout contentLayout;
	protected RelativeLayout loadingLayout;
	protected RelativeLayout emptyLayout;
	protected TextView titleView;

	protected LinearLayout favoritesPreviewContainer;
	protected LinearLayout favoritesListContainer;
	protected LinearLayout containerLayout;

	protected RelativeLayout favoritesLayout;

	protected RetrieveBroadcastSA broadcastRetriever;

	protected CreateDeleteUpdateBroadcastSA broadcastWriter;

	protected RetrieveProgramDetailSA programDetailRetriever;

	protected CreateDeleteUpdateProgramDetailSA programDetailWriter;

	protected ImageView addButton;

	/**
	 * Holds the newest broadcast of each favourite programme, or up to three recent broadcasts
	 * when there is no favourite. Created in onCreateView and refilled by loadFavorites. Row click
	 * handlers read it by index when the click happens.
	 */
	private ArrayList<BroadcastDto> favoriteBroadcasts;

	/**
	 * Favourite programme details with duplicate identifiants removed. loadFavorites clears it and
	 * refills it on every run that finds favourites.
	 */
	private ArrayList<ProgramDetailDto> favoriteProgramDetails;

	/**
	 * Preview items: every stored VideoDto, followed by media items until the total reaches 30,
	 * then sorted. onStart replaces it with a new list each time, so items never pile up across
	 * starts.
	 */
	private ArrayList<ActuVideoDto> videoItems;

	protected LinearLayout videoListContainer;

	protected RetrieveVideoSA videoRetriever;

	protected BusContext busContext;

	/**
	 * The slideshow and video type strings are set in setupViews and used by loadVideos and
	 * openMedia as the "type" value. They stay null until setupViews has run.
	 */
	String slideShowType;

	String videoType;

	/**
	 * Set by loadFavorites and never cleared in this class. Once loadFavorites has run, the reload
	 * in the synchronisation handler no longer happens.
	 */
	private boolean favoritesRequested = false;

    /**
     * Holds the value of R.string.is_france_inter. "1" switches the header title, the preview
     * title styling and which navigation constants are posted.
     */
    private String franceInterFlag = "";

	/**
	 * Holds the broadcast under the last long press, so that the click that follows it can be
	 * swallowed and this field reset.
	 */
	private BroadcastDto longPressedBroadcast;
	private TalviRenApplication app;

    /**
     * Identifiant of the broadcast last started from a playOn button, or of the row matching the
     * application token. The EmissionBroadcastEventDto handler redraws only for this id.
     */
    private String selectedBroadcastId;

	/**
	 * True when loadFavorites found favourite programmes. Redraws use it to choose between
	 * showFavoritesPreview and showAllFavorites, the same view loadFavorites used.
	 */
	private boolean hasFavorites = false;

	/**
	 * Extra key that carries the video id to the Dailymotion player activity.
	 */
	private static final String ID_VIDEO = "ID_VIDEO";

	/**
	 * Last state reported by the synchronisation service. onStart skips its state request while
	 * the state is IN_PROGRESS or STARTED, then resets it to STOPED.
	 */
	private SynchronisationStat.State syncState = State.STOPED;

	/**
	 * Media tracker created in setupViews. While it is null, playAudio sends nothing.
	 */
	AnalyticsTracker tracker;

    @Override
	public void onStart() {
		super.onStart();
		// These three registrations are matched by the unregister calls in onStop, so the
		// onEventMainThread handlers only run while the fragment is started.
		busContext.getSynchronisationBus().register(this);
		busContext.getRadioBus().register(this);
        busContext.getEmissionBroadcastBus().register(this);

		// The service answers later on the synchronisation bus with an event whose user action is
		// ACTION_GET_SYNCHRO_STATE, which onEventMainThread handles first.
		if (syncState != State.IN_PROGRESS && syncState != State.STARTED) {
			Intent i = new Intent(
					SynchronisationAction.ACTION_GET_SYNCHRO_STATE
							.getActionName()).setClass(getActivity(), SynchroniserFluxDonneesServiceSAImpl_.class);
			getActivity().startService(i);
		}
		// The reset means the next onStart sends the state request again unless a handler has
		// since recorded IN_PROGRESS or STARTED.
		syncState = State.STOPED;

		// Starts from an empty list. If no VideoDto is stored, it stays empty and
		// showVideoPreviews draws nothing.
		videoItems = new ArrayList<ActuVideoDto>();
		loadVideos();
		// Runs after loadVideos and sets favoritesRequested, which turns off the
		// synchronisation-triggered reload for this instance.
		loadFavorites();
	}

	/**
	 * Sets the application, tracker, flag and media type strings that the row builders, click
	 * handlers and loadVideos read, then wires the two header listeners. If videoItems is still
	 * null, showVideoPreviews draws nothing.
	 */
	void setupViews() {
		app = (TalviRenApplication) getActivity()
				.getApplication();


        tracker = new AnalyticsTracker();
        tracker.init(getActivity());

        franceInterFlag = getActivity().getResources().getString(
                R.string.is_france_inter);

        // Only the exact string "1" counts as set. Any other value keeps the layout's default
        // title.
        if (franceInterFlag.equals("1")) {
            titleView.setText(getActivity().getResources().getString(
                    R.string.mes_favori));
        }

		addButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                if (franceInterFlag.equals("1")) {
                    // The add button posts navigation constant 3 when the flag is "1", otherwise
                    // 4, then records the add-programmes stats event.
                    postNavigationEvent(3);
                } else {
                    postNavigationEvent(4);
                }

                StatsTracker.getInstance()
                        .trackEvent(getResources().getString(
                                R.string.cp_event_key_ajout_emissions_maradio),
                                null, null, null, null, null, null);

			}
		});

		emptyLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

                // emptyLayout is visible only while favoriteBroadcasts has items (see
                // showFavoritesPreview). Its tap opens the first broadcast's programme: it stores
                // the id and position 0 in static fields, then posts 5 with the flag, otherwise 3.
                MaRadioSectionFragment_.programId = Long.valueOf(favoriteBroadcasts.get(0)
                        .getIdentifiant());
				MaRadioFragment_.savedPosition = 0;

                if (franceInterFlag.equals("1")) {
                    postNavigationEvent(5);
                } else {
                    postNavigationEvent(3);
                }

                StatsTracker.getInstance()
                        .trackEvent(getResources().getString(
                                R.string.cp_event_key_tout_ecouter_ma_radio),
                                null, null, null, null, null, null);
			}
		});
		// These resource strings must match the media "type" values in the store, because
		// loadVideos filters on them and openMedia compares against the same resources.
		slideShowType = getString(R.string.media_slide_show);
		videoType = getString(R.string.media_video);

		showVideoPreviews();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.fragment_maradio, container,
				false);

		// Both lists are created here, before any handler or load method touches them. Every new
		// view therefore starts with empty favourites.
		favoriteProgramDetails = new ArrayList<ProgramDetailDto>();
		favoriteBroadcasts = new ArrayList<BroadcastDto>();

		return view;
	}

	public void showEmptyView() {

		emptyLayout.setVisibility(View.VISIBLE);
	}

	public void hideEmptyView() {

		emptyLayout.setVisibility(View.GONE);
	}


	/**
	 * Affiche la vue preview
	 */
	public void showFavoritesPreview() {

		// The loading layout hides the content while the rows are rebuilt. showContent at the end
		// swaps back.
		showLoading();
		AppUtils.sortBroadcasts(favoriteBroadcasts);
		favoritesPreviewContainer.removeAllViews();

		Log.i("Favoris", "listBroadcastProgramFavoris.size()"
				+ favoriteBroadcasts.size());

		// Visibility runs opposite to the method names: emptyLayout is shown when there is at
		// least one broadcast and hidden when there is none.
		if (favoriteBroadcasts.size() > 0) {
			showEmptyView();
		}else {
			hideEmptyView();
		}
		
		// Caps the preview at three rows. Five broadcasts give 3, two give 2, and none gives 0, so
		// only the layouts change.
		int size = 0;
		if(favoriteBroadcasts.size() < 3){
			size = favoriteBroadcasts.size();
		}else{
			size = 3;
		}
		
		Log.i("Nombre de donnee",""+favoriteBroadcasts.size()+" size "+size);

		for (int i = 0; i < size; i = i + 1) {

			View v = createBroadcastView(favoriteBroadcasts.get(i), i, null);
            // The row keeps its index, not the broadcast. Each handler looks the broadcast up in
            // favoriteBroadcasts when the click happens.
            final Integer position = i;
            v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A long press sets longPressedBroadcast. Because onLongClick returns false,
					// the click still fires afterwards; it is ignored here and clears that field.
					if (longPressedBroadcast == null) {

                        // A normal tap stores the programme id and row position in static fields,
                        // then posts navigation 5 when the flag is "1", otherwise 3.
                        MaRadioSectionFragment_.programId = Long.valueOf(favoriteBroadcasts
                                .get(position).getIdentifiant());
                        MaRadioFragment_.savedPosition = position;

                        if (franceInterFlag.equals("1")) {
                            postNavigationEvent(5);
                        } else {
                            postNavigationEvent(3);
                        }
					} else {
						longPressedBroadcast = null;
					}
				}
			});
            v.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					// The size check stops a stale index from throwing after favoriteBroadcasts
					// was refilled with fewer items.
					if (position != null
							&& favoriteBroadcasts.size() > position) {
						longPressedBroadcast = favoriteBroadcasts.get(position);
					}
					return false;
				}
			});

			favoritesPreviewContainer.addView(v);
		}
		showContent();
	}

	/**
	 * Builds the same rows as showFavoritesPreview, but for every broadcast, into
	 * favoritesListContainer, and without the loading/content toggle. A row tap asks the hosting
	 * activity, which is cast to AudioPlaybackHost, to play that broadcast.
	 */
	public void showAllFavorites(){

		AppUtils.sortBroadcasts(favoriteBroadcasts);
		// Clearing first keeps repeated redraws from stacking duplicate rows.
		favoritesListContainer.removeAllViews();

		Log.i("Favoris", "listBroadcastProgramFavoris.size()"
				+ favoriteBroadcasts.size());

		if (favoriteBroadcasts.size() > 0) {
			showEmptyView();
		}else {
			hideEmptyView();
		}

		int size = favoriteBroadcasts.size();

		for (int i = 0; i < size; i = i + 1) {

			View v = createBroadcastView(favoriteBroadcasts.get(i), i, null);
			final Integer position = i;
			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (longPressedBroadcast == null) {

						MaRadioSectionFragment_.programId = Long.valueOf(favoriteBroadcasts
								.get(position).getIdentifiant());

						((AudioPlaybackHost) getActivity())
								.playBroadcast(favoriteBroadcasts
										.get(position).getIdentifiant());
					} else {
						longPressedBroadcast = null;
					}
				}
			});
			v.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					if (position != null
							&& favoriteBroadcasts.size() > position) {
						longPressedBroadcast = favoriteBroadcasts.get(position);
					}
					return false;
				}
			});

			favoritesListContainer.addView(v);
		}
	}

	/**
	 * Inflates one item_maradio row, keeps its views in a MaRadioFragment.ItemViewHolder stored as
	 * the row's tag, and fills the row from the broadcast. A null broadcast returns the bare row.
	 */
	public View createBroadcastView(final BroadcastDto broadcast,
			final int pos, ViewGroup parent) {

		String imgUrl = null;
		String formatDate = "dd MMM yyyy";
		String title = null;

		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.item_maradio, parent, false);

		MaRadioFragment.ItemViewHolder holder = new MaRadioFragment.ItemViewHolder();
		holder.title = (TextView) v.findViewById(R.id.txtTitreEmission);
		holder.description = (TextView) v.findViewById(R.id.txtDesc);
		holder.date = (TextView) v.findViewById(R.id.txtDate);

		holder.playOnLayout = (RelativeLayout) v
				.findViewById(R.id.layout_Play_on);
		holder.playOffLayout = (RelativeLayout) v
				.findViewById(R.id.layout_Play_off);

		v.setTag(holder);

		if (broadcast != null) {

			holder.title.setText("");

			// A broadcast loaded without its program gets one looked up by programId. The DTO
			// itself is changed, so later calls with the same object skip the lookup.
			if(broadcast.getProgram() == null){
				broadcast.setProgram(newsConfigRetriever.findProgramDetailForBroadcast(Long.valueOf(broadcast.getProgramId())));
			}

			/**
			 * TITLE
			 */

            if (broadcast.getProgram().getTitle() != null) {

                // append switches the TextView to an editable buffer, which is why the text can be
                // cast to Spannable. The spaces pad the dark background at both ends: "Le journal"
                // shows as " LE JOURNAL ".
                holder.title.append(" "
                        + broadcast.getProgram().getTitle().toUpperCase() + " ");
                Spannable sb = (Spannable) holder.title.getText();

                BackgroundColorSpan myBGSpan = new BackgroundColorSpan(
                        0xFF272727);
                sb.setSpan(myBGSpan, 0, sb.length(), 0);
            }

            if (broadcast.getProgram().getImagePath() != null) {

                imgUrl = broadcast.getProgram().getImagePath();
            }

            if (broadcast.getTitle() != null) {

                title = broadcast.getTitle();
                holder.description.setText(title);
            }

            // The modification time is read as epoch milliseconds stored in a string. A value that
            // Long.valueOf rejects is swallowed and leaves the date view unset.
            if (broadcast.getModifcationTime() != null) {

                String date = null;
                try {
                    date = AppUtils.formatDate(Long.valueOf(broadcast
                            .getModifcationTime()), formatDate);
                } catch (Exception e) {   }
                if (date != null) {

                    holder.date.setText(date);
                }
            }

                // Sets the play button state. With the radio service running, the row whose
                // identifiant equals the application token (with notifications enabled) shows
                // playOff and becomes selectedBroadcastId, and every other row shows playOn. With
                // the service stopped, every row shows playOff.
                if (AppUtils.isRadioServiceRunning(getActivity())) {

                    TalviRenApplication app = (TalviRenApplication) getActivity()
                            .getApplicationContext();

                    if (app.isNotificationsEnabled()
                            && app.getToken() != null
                            && broadcast.getIdentifiant() != null
                            && broadcast.getIdentifiant().equals(
                            app.getToken())) {

                        selectedBroadcastId = app.getToken();

                        holder.playOnLayout.setVisibility(View.INVISIBLE);
                        holder.playOffLayout.setVisibility(View.VISIBLE);
                    }else {
                        holder.playOnLayout.setVisibility(View.VISIBLE);
                        holder.playOffLayout.setVisibility(View.INVISIBLE);
                    }
                }else {
                    holder.playOnLayout.setVisibility(View.INVISIBLE);
                    holder.playOffLayout.setVisibility(View.VISIBLE);
                }

                // Final copies so the playOff handler can switch both layouts of this row.
                final RelativeLayout playOnLayout = holder.playOnLayout;
                final RelativeLayout playOffLayout = holder.playOffLayout;
                holder.playOnLayout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

						// Only the tracking depends on connectivity. PlayerLauncher.play below
						// runs even when offline.
						if (ConnexionUtities.isConnected(getActivity())) {

						selectedBroadcastId = broadcast.getIdentifiant();

						String radioName = "";
						String emissionName = "";
						String gmtTimeService = "";
						String duration = "";

						if (broadcast.getProgram() != null && broadcast.getProgram().getTitle() != null) {
							radioName = broadcast.getProgram().getTitle();
						}

						if (broadcast.getModifcationTime() == null || broadcast.getModifcationTime().isEmpty() || broadcast.getModifcationTime().equals("")) {
							gmtTimeService = "";
						} else {

                        // A decimal-form time falls back to Double parsing. "1500000000000.0"
                        // fails Long.valueOf; Double gives 1.5E12, truncated to 1500000000000 and
                        // formatted as dd/MM/yyyy. A string that neither parser accepts throws out
                        // of the handler.
                        try {
                            gmtTimeService = AppUtils.formatDate(
                                    Long.valueOf(broadcast
                                            .getModifcationTime()),
                                    "dd/MM/yyyy");
                        } catch ( Exception e) {
                            gmtTimeService = AppUtils.formatDate(
                                    Long.valueOf(Double.valueOf(broadcast
                                            .getModifcationTime()).longValue()),
                                    "dd/MM/yyyy");
                        }

                    }

						if(broadcast.getDuration() != null){
							duration = broadcast.getDuration();
						}

						emissionName = broadcast.getTitle();
						// The tag joins "AOD", the programme title, the broadcast title and the
						// date. The broadcast title and duration fill playAudio's second and third
						// parameters.
						playAudio(AnalyticsTracker.buildTag("AOD",
								radioName,
								emissionName,
								gmtTimeService),
								emissionName,
								duration, false);
						}

						// The broadcast is converted to a radio track and handed to the player,
						// connected or not.
						PlayerLauncher.play(getActivity(),
							RadioServiceEventDto.convertToRadioTrack(broadcast));
					}
				});
				holder.playOffLayout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

						if (ConnexionUtities.isConnected(getActivity())) {
							// Unlike the playOn handler, this one forces the row to the playOff
							// look and leaves selectedBroadcastId unchanged.
							playOnLayout.setVisibility(View.INVISIBLE);
							playOffLayout.setVisibility(View.VISIBLE);

							String radioName = "";
							String emissionName = "";
							String gmtTimeService = "";
							String duration = "";

							if (broadcast.getProgram() != null && broadcast.getProgram().getTitle() != null) {
								radioName = broadcast.getProgram().getTitle();
							}

							if (broadcast.getModifcationTime() == null || broadcast.getModifcationTime().isEmpty() || broadcast.getModifcationTime().equals("")) {
								gmtTimeService = "";
							} else {

								try {
									gmtTimeService = AppUtils.formatDate(
											Long.valueOf(broadcast
													.getModifcationTime()),
											"dd/MM/yyyy");
								} catch ( Exception e) {
									gmtTimeService = AppUtils.formatDate(
											Long.valueOf(Double.valueOf(broadcast
													.getModifcationTime()).longValue()),
											"dd/MM/yyyy");
								}

							}

							if(broadcast.getDuration() != null){
								duration = broadcast.getDuration();
							}

							emissionName = broadcast.getTitle();
							playAudio(AnalyticsTracker.buildTag("AOD",
											radioName,
											emissionName,
											gmtTimeService),
									emissionName,
									duration, false);
						}

						PlayerLauncher.play(getActivity(),
							RadioServiceEventDto.convertToRadioTrack(broadcast));
					}
				});

			String pictureSize = getString(R.string.icon_small_2x);
			// The image URL is the application prefix, then the small-icon size token, then the
			// relative path. With no path, null goes to ImageLoader.
			imgUrl = imgUrl != null ? app.getImagePrefix()
					+ pictureSize + imgUrl : null;

			ImageView imgInfo = (ImageView) v.findViewById(R.id.imgEmission);
			ImageLoader.getInstance().displayImage(imgUrl, imgInfo);

		}
		return v;
	}

	/**
	 * Sends one Play audio hit to the tracker. Live hits use the fixed smart clip
	 * "live::live::live" instead of the tag. The value passed third is what trackMedia receives
	 * right after the "60" argument.
	 */
	protected void playAudio(String tag, String lastEmissionName, String emissionName, boolean isLive) {

		String smartClip;
		if (isLive) {
			smartClip = "live::live::live";
		} else {
			smartClip = tag;
		}

		Log.i("debugTag", "tag:    " + tag);

		if (tracker != null) {
			tracker.trackMedia(tag, true, true, ATParams.mediaType.mediaTypeAudio, "", "", smartClip, ATParams.mediaAction.Play, "60", emissionName, ATParams.mediaQuality.quality44khz, ATParams.mediaStream.mediaStream128kpbs, ATParams.mediaSource.sourceInt, isLive, "", ATParams.mediaExtension.mp3 );
		}
	}

	/**
	 * Chargement de la liste d'emissions favorites de l utilisateur
	 */


	public void loadFavorites() {

		// Set before any lookup, so the synchronisation handler will not start a second load even
		// if this one fails.
		favoritesRequested = true;

		Map<String, Object> criteria = new HashMap<String, Object>();
		criteria.put("favoris", true);

		List<ProgramDetailDto> listFav = new ArrayList<ProgramDetailDto>();
		try {
			// If the lookup fails, the error is logged and listFav stays empty, which sends
			// control into the no-favourite branch.
			listFav = (ArrayList<ProgramDetailDto>) programDetailRetriever.findAllByCriteria(criteria);
		} catch (Exception e) {
			Log.i("ERROR", e.getMessage());
		}


		if (listFav.size() != 0) {
			hasFavorites = true;
			favoriteProgramDetails.clear();
			// Duplicate filter by identifiant that keeps the first occurrence. Each candidate is
			// compared with every kept entry.
			for (ProgramDetailDto programDetailDto : listFav) {

				boolean canAdd = true;
				for (ProgramDetailDto programDetailDtoAdd : favoriteProgramDetails) {
					if(programDetailDtoAdd.getIdentifiant().equals(programDetailDto.getIdentifiant())){
						canAdd = false;
					}
				}
				if(canAdd)favoriteProgramDetails.add(programDetailDto);
			}

			if (favoriteProgramDetails != null) {
				// Si l'utilisateur a au moins une emission favorite,
				// Iteration sur la liste pour recuperer les broadcast correspondant
				// a la date de publication la plus recente

				favoriteBroadcasts.clear();

				try {
					// For each programme, queries its broadcasts by program_id and keeps the one
					// with the greatest modification time.
					for (ProgramDetailDto program : favoriteProgramDetails) {
						if (program.getIdentifiant() != null) {

							Map<String, Object> criteria2 = new HashMap<String, Object>();
							criteria2.put("program_id", program.getIdentifiant());
							ArrayList<BroadcastDto> listBroad = (ArrayList<BroadcastDto>) broadcastRetriever
									.findAllByCriteria(criteria2);

							if (listBroad != null && listBroad.size() > 0) {
								BroadcastDto bd = listBroad.get(0);
								// Example: times 100, 300, 200 give bd 100, then 300, and it stays
								// at 300 because 200 is not greater. A pair whose times do not
								// parse is skipped, keeping the current bd.
								for (BroadcastDto broadcastDto : listBroad) {
									try {
										if (Long.valueOf(bd.getModifcationTime()) >= Long
												.valueOf(broadcastDto
														.getModifcationTime())) {

										} else {
											bd = broadcastDto;
										}

									} catch (Exception e) {

									}
								}
								// Attaching the program here spares createBroadcastView its
								// fallback lookup.
								bd.setProgram(program);

								boolean canAdd = true;
								for (BroadcastDto broad : favoriteBroadcasts) {
									if (broad.getIdentifiant().equals(
											bd.getIdentifiant())) {
										canAdd = false;
									}
								}

								if (canAdd) {
									favoriteBroadcasts.add(bd);
								}
                                // Runs once per programme that has broadcasts, so the preview is
                                // rebuilt after each addition. If no programme has a broadcast, it
                                // never runs and the layouts stay as they were.
                                showFavoritesPreview();
							}
						}
					}
				} catch (ConcurrentModificationException  e) {

				} catch (Exception e) {
				}
			}
		}else {
			hasFavorites = false;
			// No favourite programme: falls back to the stored broadcasts, sorted with
			// AppUtils.sortBroadcasts, keeping the first three that have a programId.
			List<BroadcastDto> broadcastList = (ArrayList<BroadcastDto>) broadcastRetriever.findAll();

			if (broadcastList != null && broadcastList.size() > 0) {
				AppUtils.sortBroadcasts(broadcastList);
				favoriteBroadcasts.clear();

				for (int i = 0; i < broadcastList.size(); i = i + 1) {

					boolean isOk = true;

					if (broadcastList.get(i).getProgramId() == null) {
						isOk = false;
					}

					if (isOk) {
						favoriteBroadcasts.add(broadcastList.get(i));

						// Stops after three accepted broadcasts. Entries without a programId do
						// not count.
						if (favoriteBroadcasts.size() == 3) {
							break;
						}
					}
				}

				// Uses showAllFavorites here, the same choice later redraws make from hasFavorites
				// false. An empty store leaves the layouts unchanged.
				showContent();
				showAllFavorites();
				return;
			}
		}
	}

	public void showContent() {

		// Opposite of showLoading: both content layouts are shown and the loading layout is
		// removed.
		favoritesLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
	}

	public void showLoading() {

		favoritesLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Méthode d'affichage des previews de videos
	 */
	public void showVideoPreviews() {

		// Shows at most 3 items. A null or empty list draws nothing. videoListContainer is
		// cleared before the views are added.
		if (videoItems != null && videoItems.size() > 0) {
			videoListContainer.removeAllViews();
			int takeVideoLength = 3;

			if (videoItems.size() < 3) {
				takeVideoLength = videoItems.size();
			}

			for (int i = 0; i < takeVideoLength; i = i + 1) {

				// createVideoView returns null when the fragment has no activity. Such items are
				// skipped, so fewer than three views can appear.
				View v = createVideoView(videoItems.get(i), i, null);

				final int position = i;
				if (v != null) {

					v.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// A VideoDto takes priority over a MediaDto, and an item with neither
							// does nothing. Offline taps ask the hosting activity, cast to
							// ConnectivityHost, to show its no-network dialog.
							if (ConnexionUtities.isConnected(getActivity())) {
								if (videoItems.get(position).getVideoDto() != null) {
									final VideoDto videoDto = videoItems.get(
											position).getVideoDto();
									openVideo(videoDto);
								}else{
									if (videoItems.get(position).getMediaDto() != null) {

										final MediaDto mediaDto = videoItems.get(
												position).getMediaDto();

										openMedia(mediaDto);
									}else{
										return;
									}
								}
							}else{
								((ConnectivityHost) getActivity())
										.showNoNetworkDialog();
							}
						}
					});
					videoListContainer.addView(v);
				}
			}
		}
	}

	/**
	 * Methode de création de la vue d'un item video(preview)
	 */
	public View createVideoView(final ActuVideoDto actuVideo, final int pos,
			ViewGroup parent) {
		String imgUrl = null;
		String title = null;
		View v = null;

		// Without an attached activity, nothing is inflated and null is returned.
		if (getActivity() != null) {
			String picture_size = getString(R.string.thumbnail_large_2x);

			v = LayoutInflater.from(getActivity()).inflate(
					R.layout.item_video, parent, false);

			String prefix = app.getImagePrefix();
			// Title and thumbnail come from the VideoDto when present, otherwise from the
			// MediaDto.
			if(actuVideo.getVideoDto() != null){
				title = actuVideo.getVideoDto().getTitle();
				imgUrl = actuVideo.getVideoDto().getThumbnailPath();
			}else{
				if(actuVideo.getMediaDto() != null){
					title = actuVideo.getMediaDto().getTitle();
					imgUrl = actuVideo.getMediaDto().getThumbnailPath();
				}
			}

			// Uses the large-thumbnail size token, unlike the small icon in createBroadcastView.
			imgUrl = prefix+picture_size+imgUrl;

			ImageView imgInfo = (ImageView) v.findViewById(R.id.imgNews);
			ImageLoader.getInstance().displayImage(imgUrl, imgInfo);

			ImageView imgPlayVideoSmall = (ImageView) v.findViewById(R.id.imgPlayVideoSmall);
			imgPlayVideoSmall.setVisibility(View.VISIBLE);

			TextView titlePreview = (TextView) v.findViewById(R.id.txtTitle);

			// cleanText turns a null title into "", so the toUpperCase below cannot fail on it.
			title = cleanText(title);

			if (franceInterFlag.equals("1")) {
				// display title for FranceInter with background color #272727
				final int EXTRA_SIZE = 5;
				// 5 dp converted to pixels feeds a zero-length FontSizeSpan at position 0, in the
				// same dark colour as the background span over the whole uppercase title.
				int extraSize = DimensionUtils.dpToPx(getResources(), EXTRA_SIZE);

				Spannable span = new SpannableString(title.toUpperCase() + " ");
				int color = 0xFF272727;
				int sizePx = 0;
				span.setSpan(new FontSizeSpan(extraSize, color), sizePx, sizePx,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				BackgroundColorSpan myBGSpan = new BackgroundColorSpan(0xFF272727);
				span.setSpan(myBGSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				titlePreview.setText(span);
			} else {
				titlePreview.setText(title);
			}

		}

		return v;
	}

	@Override
	public void onStop() {
		// Mirrors onStart, unregistering the same three buses before the superclass call.
		busContext.getSynchronisationBus().unregister(this);
		busContext.getRadioBus().unregister(this);
        busContext.getEmissionBroadcastBus().unregister(this);
		super.onStop();
	}

	/**
	 * Evenement lance par le service de synchronisation.
	 */
	public void onEventMainThread(SynchroServiceEventDto evt) {

		Log.i("SYNCH", "BROADCAST STOP");
		// Receiver de la synchronisation en MainThread.
		if (evt != null) {

			// A reply to the onStart state request updates syncState and returns when
			// synchronisation is IN_PROGRESS. Any other reply falls through to the general
			// handling below.
			if (evt.getUserAction() != null) {
				if (evt.getUserAction().equals(
						SynchronisationAction.ACTION_GET_SYNCHRO_STATE
								.getActionName())) {
					syncState = evt.getSynchronisationStat();
					if (syncState == State.IN_PROGRESS) {

						if (favoriteBroadcasts != null) {
							return;
						}
						return;
					}
				}
			}

			if (evt.getSynchronisationStat() != null) {
				// Every event that carries a state overwrites syncState, which decides whether the
				// next onStart sends a new state request.
				syncState = evt.getSynchronisationStat();
				if (evt.getSynchronisationStat() == SynchronisationStat.State.IN_PROGRESS) {
					if (evt.getSynchroInProgress() == null) {
						return;
					}
					if (evt.getSynchroInProgress().equals(
							SynchronisationInProgress.InProgress.BROADCAST)) {

					}

					if (evt.getSynchroInProgress().equals(
							SynchronisationInProgress.InProgress.END_BROADCAST)) {

					}
				}

				// On STOPED, favourites reload only when favoriteBroadcasts already has items and
				// loadFavorites has not yet run.
				if (evt.getSynchronisationStat() == State.STOPED) {
					Log.i("SYNCH", "STOP BROADCAST");
					if (favoriteBroadcasts != null
							&& favoriteBroadcasts.size() != 0) {
						Log.i("SYNCH", "STOP BROADCAST AVEC FAVORIS");
						if (!favoritesRequested) {
							loadFavorites();
						}
					} else {
						Log.i("SYNCH", "STOP BROADCAST AUCUN FAVORIS");
					}
				}
				if (evt.getSynchronisationStat() == SynchronisationStat.State.ERROR) {

				}
			}
		}
	}

	protected void postFavoritesEvent() {
        // Posts navigation 1 when the flag is "1", otherwise 2.
        if (franceInterFlag.equals("1")) {
            postNavigationEvent(1);
        } else {
            postNavigationEvent(2);
        }
	}

    // ------------------------------- EVENT, ETC... ------------------------------------

	private void postNavigationEvent(int trackingNavigationConstant) {
        // Posted on the default EventBus, not on any BusContext bus.
        EventBus.getDefault().post(new SectionChangeEvent(trackingNavigationConstant));
    }

	/**
	 * Nettoie une chaine de caractere pour eviter que l'ecran crash ( caractere
	 * null, 'o, caractere chinois etc ... )
	 */
	public String cleanText(final String param) {
		String cleanedParam = param;
		if (param == null) {
			cleanedParam = "";
		} else {
			int i;
			// Works on the chars themselves, so characters outside ISO-8859-1 are kept.
			char bTemp[] = param.toCharArray();
			boolean bModified = false;

			// Example: 'a', char 1, 'b', a double quote, 'c' becomes "a b c". Tab, CR and LF pass
			// unchanged.
			for (i = 0; i < bTemp.length; i++) {
				if (bTemp[i] < 0x20) {
					// any char in the range [0-31] is invalid , EXCEPT the 3
					// following
					if (bTemp[i] != 0xd && bTemp[i] != 0xa && bTemp[i] != 0x9) {
						bTemp[i] = 0x20;
						bModified = true;
					}
				}
				if (bTemp[i] == 0x5e || bTemp[i] == 0x22 || bTemp[i] == 0x5c) {
					// any of ^, " or backslash is considered as invalid char
					// and replaced by a space
					bTemp[i] = 0x20;
					bModified = true;
				}
			}

			// The string is rebuilt only when a char changed. Otherwise the original text is kept.
			if (bModified) {
				cleanedParam = new String(bTemp);
			}
			// on enleve les string bizarres
			cleanedParam = VideosFragment.cleanText(cleanedParam);
		}

		// A null input returns "" without the VideosFragment pass.
		return cleanedParam;
	}

	/**
	 * Builds videoItems and redraws the previews. Reads slideShowType and videoType, which
	 * setupViews sets. If no VideoDto is found or the lookup fails, no media is read and
	 * videoItems keeps what it held.
	 */
	void loadVideos() {
		List<VideoDto> videoDtoList = null;

		try {
			videoDtoList = videoRetriever.findAll();
			// A null result makes this size call throw. The exception is caught and logged, and
			// the method then does nothing.
			Log.i("VIDEO", "List" + videoDtoList.size());

		} catch (Exception e) {
			Log.i("ERROR", "List Video" + e.getMessage());
		}

		if (videoDtoList != null && videoDtoList.size() > 0) {
			videoItems.clear();

			for (VideoDto videoDto : videoDtoList) {
				ActuVideoDto tmpVideo = new ActuVideoDto(videoDto);
				videoItems.add(tmpVideo);
			}

			Log.i("debug_video","STAT : NOMBRE VIDEO: " + videoItems.size());

			ArrayList<ActuVideoDto> tempMediaList = new ArrayList<ActuVideoDto>();

			// SLIDE
			List<ContentDto> cmsContents = contentRetriever
					.findAll();

			Map<String, Object> mediaCriteria = new HashMap<String, Object>();
			mediaCriteria.put("type", slideShowType);
			List<MediaDto> cmsMediasSlide = mediaRetriever
					.findAllByCriteria(mediaCriteria);
			if (cmsMediasSlide != null) {

				for (MediaDto mediaDto : cmsMediasSlide) {

					List<ContentDto> contentsTemp = new ArrayList<ContentDto>();

					// A slideshow media collects every content whose own media has an article and
					// shares the slideshow's idBase.
					for (ContentDto contentDto : cmsContents) {
						if ((contentDto.getMediaDto() != null)&&
								(contentDto.getMediaDto().getArticleDto() != null) && (contentDto
								.getMediaDto().getIdBase() != null)
								&& (contentDto.getMediaDto().getIdBase()
								.equals(mediaDto.getIdBase()))) {

							contentsTemp.add(contentDto);
						}
					}


					mediaDto.setContent(contentsTemp);
					// A missing publication time becomes "0", so every item carries a value when
					// sortActuVideos runs.
					if(mediaDto.getPublication_time() == null){
						mediaDto.setPublication_time("0");
					}
					tempMediaList.add(new ActuVideoDto(mediaDto));
				}
			}



			// VIDEO
			Map<String, Object> mediaVideoCriteria = new HashMap<String, Object>();
			mediaVideoCriteria.put("type", videoType);
			List<MediaDto> cmsMediasVideo = mediaRetriever
					.findAllByCriteria(mediaVideoCriteria);
			if (cmsMediasVideo != null) {

				for (MediaDto mediaDto : cmsMediasVideo) {

					// Video media are kept only when they have an article.
					if (mediaDto.getArticleDto() != null) {

						if(mediaDto.getPublication_time() == null){
							mediaDto.setPublication_time("0");
						}
						tempMediaList.add(new ActuVideoDto(mediaDto));
					}
				}
			}

			Log.i("debug_video","STAT : NOMBRE MEDIA VIDEO+SLIDE: "+ tempMediaList.size());

			int nbItemMediaRequired = 30;
			// Counts the remaining slots. With 12 videos, at most 18 media are added; with 30 or
			// more videos, nbItemToPick is 0 or negative and no media is added. Slideshow items
			// sit first in tempMediaList, so they claim slots before video media.
			int nbItemToPick = nbItemMediaRequired - videoItems.size();

			// On prend le reste
			int cpt = 0;

			for (ActuVideoDto media : tempMediaList) {
				if (cpt >= nbItemToPick) {
					break;
				}

				if ((media.getMediaDto() != null)) {
					// Media with a null or empty title are skipped and do not use a slot.
					if ((media.getMediaDto().getTitle() != null)&&(!media.getMediaDto().getTitle().isEmpty())&&(!media.getMediaDto().getTitle().equals(""))) {

						videoItems.add(media);
						cpt++;
					}
				}
			}

			// Sorting happens after the cut to 30, so the slots go by list order, not by date.
			AppUtils.sortActuVideos(videoItems);

			for (ActuVideoDto actu : videoItems) {
				if (actu.getMediaDto() != null) {
					Log.i("debug_video_sorted"," PUBLICATION TIME: " + actu.getMediaDto().getPublication_time());
				} else if (actu.getVideoDto() != null) {
					Log.i("debug_video_sorted"," PUBLICATION TIME: " + actu.getVideoDto().getPublicationTime());
				}
			}

			Log.i("debug_video","STAT: NOMBRE TOTAL ACTU: " + videoItems.size());

			showVideoPreviews();
		}
	}

	public void openVideo(VideoDto videoDto) {
		// Chooses the player by source type. Dailymotion plays getId(). YouTube requires a URL but
		// passes getId(). Any other source requires an id but passes getUrl() to the Dailymotion
		// player.
		if (videoDto.getSourceType().equals(
				getActivity().getString(R.string.dailymotion))) {
			if (videoDto != null) {
				if (videoDto.getId() != null) {
					openDailymotionVideo(videoDto.getId(), videoDto.getTitle());
				}
			}
		} else {
			if (videoDto.getSourceType().equals(
					getActivity().getString(R.string.youtube))) {
				if (videoDto != null) {
					if (videoDto.getUrl() != null) {
						openYoutubeVideo(videoDto.getId(), videoDto.getTitle());
					}
				}
			} else {
				if (videoDto != null) {
					if (videoDto.getId() != null) {
						openDailymotionVideo(videoDto.getUrl(),
								videoDto.getTitle());
					}
				}
			}

		}

	}

	public void openMedia(MediaDto mediaDto) {
		// Slideshows open ImageSlideActivity_ with the actu-video mode, the media idBase and the
		// title. Videos go to the Dailymotion or YouTube player by source type. Any other type, or
		// a null type, does nothing.
		if (mediaDto.getType() != null) {
			if (mediaDto.getType().equals(
					getActivity().getString(R.string.media_slide_show))) {
				// ouverture de la slide
				Intent slideShowPlayerIntent = new Intent(getActivity(),
						ImageSlideActivity_.class);
				Bundle mediasSlide = new Bundle();
				mediasSlide.putString(ImageSlideActivity_.EXTRA_MODE,
						ImageSlideActivity_.EXTRA_FROM_ACTU_VIDEO);
				mediasSlide.putLong(ImageSlideActivity_.EXTRA_MEDIA_ID,
						mediaDto.getIdBase());
				mediasSlide.putString(ImageSlideActivity_.EXTRA_TITLE_SLIDE,
						mediaDto.getTitle());
				slideShowPlayerIntent.putExtras(mediasSlide);
				startActivity(slideShowPlayerIntent);
			} else {
				if (mediaDto.getType().equals(
						getActivity().getString(R.string.media_video))) {

					// ouverture de la video
					if (mediaDto.getSource_type().equals(
							getString(R.string.dailymotion))) {
						openDailymotionVideo(mediaDto.getId(),
								mediaDto.getTitle());
					} else {
						if (mediaDto.getSource_type().equals(
								getActivity().getString(R.string.youtube))) {
							openYoutubeVideo(mediaDto.getId(),
									mediaDto.getTitle());

						}
					}
				}

			}
		}
	}

	/**
	 * Starts the Dailymotion player with the id under ID_VIDEO and records a page view whose tag
	 * repeats the cleaned title twice. A null title gives empty tag parts.
	 */
	public void openDailymotionVideo(String videoId, String videoTitle) {
		String cleanTitle = "";
		if (videoTitle != null)
			cleanTitle = StringCleaner
					.clean(videoTitle);
		startActivityWithExtra(FullScreenVideoDaylimotionActivity_.class, ID_VIDEO, videoId);
		// Tracking video détail

		playStream(getActivity(), AnalyticsTracker
				.buildTag("actualite-en-images", "video",cleanTitle,cleanTitle));
	}


	public void openYoutubeVideo(String videoId, String videoTitle) {
		String cleanTitle = "";
		if (videoTitle != null)
			cleanTitle = StringCleaner
					.clean(videoTitle);
		// Same as openDailymotionVideo, but the id travels under JavaScriptInterface.URL_VIDEO to
		// the YouTube player.
		startActivityWithExtra(YoutubeVideoPlayerActivity_.class, JavaScriptInterface.URL_VIDEO, videoId);
		// Tracking video détail

		playStream(getActivity(), AnalyticsTracker
				.buildTag("actualite-en-images", "video",cleanTitle,cleanTitle));
	}

	private void startActivityWithExtra(Class<? extends Activity> activity, String key, String value) {
		// Wraps one string extra in a Bundle and starts the activity from this fragment.
		Intent intent = new Intent(getActivity(), activity);
		Bundle extras = new Bundle();
		extras.putString(key, value);
		intent.putExtras(extras);
		startActivity(intent);
	}

	/**
	 * Comptage de PageViews pour A Tracker
	 *
	 * @param context
	 * @param pageName
	 */
	protected void playStream(Context context, String pageName) {

		// A new tracker is created for each page view, separate from the fragment's own.
		AnalyticsTracker pageTracker = new AnalyticsTracker();
		pageTracker.init(context);
		pageTracker.trackPage(pageName, true, true);

	}

	/**
	 * Redraws the broadcast rows when the event concerns the broadcast last played from here while
	 * the radio service runs, which refreshes their play buttons. hasFavorites keeps the same view
	 * that loadFavorites chose.
	 */
	public void onEventMainThread(EmissionBroadcastEventDto evt) {

        if (evt != null) {
            if (AppUtils.isRadioServiceRunning(getActivity()) && selectedBroadcastId != null
					&& evt.getIdBroadcast() != null
                    && selectedBroadcastId.equals(evt
                    .getIdBroadcast())) {

				if (hasFavorites) {
					showFavoritesPreview();
				} else {
					showAllFavorites();
                }
            }
        }
    }

}
