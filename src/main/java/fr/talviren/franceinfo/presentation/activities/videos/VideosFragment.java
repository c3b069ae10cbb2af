/*
 * Builds the videos screen. It reads stored videos and media through the service fields, or, when
 * the is_france_inter string is "1", the first live video instead of media. It merges them into at
 * most 30 items and lays them out as a one-column list with a header on phones, or as rows of
 * tiles on tablets. A tap first checks connectivity, then sends a video by source type to a
 * full-screen player, or a media item to the slideshow or player. Between onStart and onStop the
 * fragment listens on the synchronisation bus: events update syncState, which drives the error,
 * retry and loading panels, and a finished video sync or a stop reloads the list.
 */
package fr.talviren.franceinfo.presentation.activities.videos;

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
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AppEventsLogger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bellemex.AdSpace;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.infowebview.FullScreenVideoDaylimotionActivity_;
import fr.talviren.franceinfo.presentation.activities.infowebview.ImageSlideActivity_;
import fr.talviren.franceinfo.presentation.activities.infowebview.JavaScriptInterface;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationInProgress;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.actuvideo.ActuVideoDto;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoLiveDto;
import fr.talviren.library.service.applicatif.bd.media.RetrieveContentSA;
import fr.talviren.library.service.applicatif.bd.media.RetrieveMediaSA;
import fr.talviren.library.service.applicatif.bd.video.RetrieveVideoLiveSA;
import fr.talviren.library.service.applicatif.bd.video.RetrieveVideoSA;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.StatsTracker;
import unnamed.AppUtils;
import unnamed.ArticleHostActivity;
import unnamed.AudioPlaybackHost;
import unnamed.ConnectivityHost;
import unnamed.DeepLinkManager;
import unnamed.DimensionUtils;
import unnamed.FontSizeSpan;
import unnamed.PublicityBanner;
import unnamed.StringCleaner;
import unnamed.TextFormatter;
import unnamed.TitleCleaner;

/**
 * 
 * Classe de gestion de la page video (LIVE)
 * 
 */
public class VideosFragment extends Fragment{

	protected RetrieveContentSA contentService;

	/**
	 * On phones this is made INVISIBLE while the connection error shows and VISIBLE again when it
	 * hides; tablets never touch it.
	 */
	protected RelativeLayout offlineLayout;

	/**
	 * Source of every VideoDto row; loadVideos queries it again on each reload.
	 */
	protected RetrieveVideoSA videoService;
	
	/**
	 * Queried only when isFranceInter is true; the first result becomes liveVideo.
	 */
	protected RetrieveVideoLiveSA liveVideoService;

	/**
	 * Queried twice per non-isFranceInter load, once per media type, and then given the combined
	 * list for the broadcast and empty-title removal steps.
	 */
	protected RetrieveMediaSA mediaService;

	/**
	 * Its synchronisation bus delivers SynchroServiceEventDto to onEventMainThread while the
	 * fragment is registered, from onStart to onStop.
	 */
	protected BusContext busContext;

	/**
	 * Phone header title, filled from the selected item by setHeaderTitle.
	 */
	protected TextView headerTitle;

	/**
	 * Made visible by loadHeaderImage once a thumbnail path exists.
	 */
	protected ImageView headerPlayIcon;

	protected ImageView headerImage;

	/**
	 * On tablets it holds the featured row or the future rows; on phones it holds the whole list.
	 * displayVideos clears it before every rebuild, so reloads do not stack rows.
	 */
	protected LinearLayout topContainer;

	/**
	 * Tablet only: rows of past videos, or the items after the split index when isFranceInter is
	 * true.
	 */
	protected LinearLayout bottomContainer;

	/**
	 * Merged list, replaced by each loadVideos. Phone click listeners read it by index at click
	 * time, so they always read the current list.
	 */
	private List<ActuVideoDto> videos;
	/**
	 * Items bound to tablet tiles, appended in binding order by addFeaturedRow and addVideoRow;
	 * tile clicks find their item here with indexOf.
	 */
	private List<ActuVideoDto> clickableVideos;

	/**
	 * Its visibility also serves as state. onEventMainThread refreshes the panels only while it is
	 * visible, and the refresh animation keeps looping only while this layout and loadingLayout
	 * are both visible.
	 */
	protected RelativeLayout errorLayout;

	/**
	 * Shown by showConnectionError when syncState is STOPED or ERROR.
	 */
	protected RelativeLayout retryLayout;

	/**
	 * Shown during an active sync. showConnectionError starts the spin only when this layout is
	 * INVISIBLE, so repeated events do not start overlapping animations.
	 */
	protected RelativeLayout loadingLayout;

	/**
	 * Rotated by startRefreshAnimation while the loading panel shows.
	 */
	protected ImageView refreshIcon;

	protected RelativeLayout spinnerLayout;

	/**
	 * Its gesture callbacks only report pull states and stats; they load no data.
	 */
	protected PullToRefreshScrollView pullToRefresh;

	/**
	 * Receives a banner in initViews on tablets only.
	 */
	protected RelativeLayout adContainer;

	/**
	 * Tablet label over the future rows. displayVideos hides it when isFranceInter is false, and
	 * addVideoRow shows it again when it adds a row that is not empty.
	 */
	protected TextView firstSectionLabel;

	/**
	 * Tablet label over the past rows; it follows the same hide-then-show rule as
	 * firstSectionLabel.
	 */
	protected TextView secondSectionLabel;

	/**
	 * First live video, loaded only when isFranceInter is true. When set, it fills the featured
	 * tile on tablets and the phone header, and it moves the list start from 1 to 0.
	 */
	VideoLiveDto liveVideo;
	
	/**
	 * Read from resources in initViews; the slideshow and video values become the "type" criteria
	 * of the two media queries in loadVideos.
	 */
	String mediaSlideShowType ;
	String mediaVideoType ;
	String dailymotionType ;
	String youtubeType ;
	

	/** user video selected */
	ActuVideoDto selectedVideo;

	/**
	 * True only when the is_france_inter resource equals "1" exactly. It switches the data source,
	 * the layout, the column counts and the title styling.
	 */
	private boolean isFranceInter;

	/**
	 * Application cast from getActivity; supplies the image URL prefix to createVideoItem and
	 * loadHeaderImage.
	 */
	private TalviRenApplication app;

	/**
	 * Last state received from the bus. Because it starts as STOPED, an empty load before any
	 * event shows the retry panel, not the spinner.
	 */
	private SynchronisationStat.State syncState = SynchronisationStat.State.STOPED;

	/**
	 * Needs selectedVideo to be set; displayVideos does that on phones when the list or the live
	 * video exists. The two checks are separate ifs, so video is tried first and media second.
	 */
	protected void playSelected() {
		if(ConnexionUtities.isConnected(getActivity())){
			if(selectedVideo.getVideoDto()!=null){
				playVideo(selectedVideo.getVideoDto());
			}
			if(selectedVideo.getMediaDto()!=null){
				playMedia(selectedVideo.getMediaDto());
			}
		}else{
			((ConnectivityHost) getActivity()).showNoNetworkDialog();
		}
	}

	/**
	 * Registration is paired with the unregister in onStop, so bus events reach this fragment only
	 * while it is started.
	 */
	@Override
	public void onStart() {
		super.onStart();
		busContext.getSynchronisationBus().register(this);
	}

	/**
	 * Must run after the view and service fields are set, since it reads them. The flags, the
	 * lists and the type strings are set before the final loadVideos call because loadVideos and
	 * displayVideos read all of them.
	 */
	void initViews() {
		// The application object must be a TalviRenApplication, otherwise this cast throws.
		app = (TalviRenApplication) getActivity().getApplicationContext();
		isFranceInter = getString(R.string.is_france_inter).equals("1");

		clickableVideos = new ArrayList<ActuVideoDto>();
		// The pull states 0..3 are forwarded to the host: AudioPlaybackHost on tablets,
		// ArticleHostActivity otherwise.
		pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(final PullToRefreshBase<ScrollView> refreshView) {
				// Ends the gesture at once and closes the stats job opened in onPullToRefresh
				// under the same key.
				pullToRefresh.onRefreshComplete();
				StatsTracker.getInstance().stopJob(getActivity(), getResources().getString(R.string.cp_job_key_tirer_pour_rafraichir));

				Log.i("CUSTOM_PULL_ACTIVITY", "onRefresh");

			}

			@Override
			public void onPullToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
				Log.i("CUSTOM_PULL_ACTIVITY", "onPullToRefresh");

				// The host activity must implement AudioPlaybackHost on tablets and be an
				// ArticleHostActivity otherwise; a different host makes these casts throw
				// ClassCastException.
				if (AppUtils.isTablet(getActivity())) {
					((AudioPlaybackHost) getActivity()).setPullState(0);
				} else {
					((ArticleHostActivity) getActivity()).setPullState(0);
				}
				// Opens the stats job that onRefresh stops with the same resource key.
				StatsTracker.getInstance().startJob(getActivity(), getResources().getString(R.string.cp_job_key_tirer_pour_rafraichir));
			}

			@Override
			public void onReleaseToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
				Log.i("CUSTOM_PULL_ACTIVITY", "onReleaseToRefresh");

				if (AppUtils.isTablet(getActivity())) {
					((AudioPlaybackHost) getActivity()).setPullState(1);
				} else {
					((ArticleHostActivity) getActivity()).setPullState(1);
				}

			}

			@Override
			public void onRefreshing(final PullToRefreshBase<ScrollView> refreshView) {
				Log.i("CUSTOM_PULL_ACTIVITY", "onManualRefreshing");
				if (AppUtils.isTablet(getActivity())) {
					((AudioPlaybackHost) getActivity()).setPullState(2);
				} else {
					((ArticleHostActivity) getActivity()).setPullState(2);
				}

			}

			@Override
			public void onReset(final PullToRefreshBase<ScrollView> refreshView) {
				Log.i("CUSTOM_PULL_ACTIVITY", "onResetPullToRefresh");

				if (AppUtils.isTablet(getActivity())) {
					((AudioPlaybackHost) getActivity()).setPullState(3);
				} else {
					((ArticleHostActivity) getActivity()).setPullState(3);
				}
			}
		});

		// Starts empty so displayVideos and handleDeepLink never see null, even if they run before
		// a load fills it.
		videos = new ArrayList<ActuVideoDto>();

		mediaSlideShowType = getString(R.string.media_slide_show);
		mediaVideoType = getString(R.string.media_video);
		dailymotionType = getString(R.string.dailymotion);
		youtubeType = getString(R.string.youtube);
		
		// Reset here so that a fragment initialised again after an earlier ERROR starts from
		// STOPED and offers retry.
		syncState = SynchronisationStat.State.STOPED;
		
		if (AppUtils.isTablet(getActivity())) {
			// The banner is built against adContainer, and its view is then added to that
			// container.
			final PublicityBanner publicity = new PublicityBanner(getActivity(), adContainer);
			AdSpace space = publicity.getBannerView();
			adContainer.addView(space);
		}
		// Last step, because it needs the type strings, the isFranceInter flag and the lists set
		// above.
		loadVideos();
	}

	
	/**
	 * Videos come first: up to 30 (15 * 2) of them, then media fill only the slots left. With 25
	 * videos and 12 media, the result is 25 videos plus min(12, 5) = 5 media, 30 items in all.
	 * With 40 videos, 30 are kept and min(n, 0) lets no media in. Two empty inputs give an empty
	 * list.
	 */
	private List<ActuVideoDto> mergeVideos(List<VideoDto> videosList, List<MediaDto> mediasList) {
		List<ActuVideoDto> list = new ArrayList<ActuVideoDto>();
		int baseSize = Math.min(videosList.size(), 15 * 2);
		for (int i = 0; i < baseSize; i++) {
			list.add(new ActuVideoDto(videosList.get(i)));
		}
		// Never negative, because list.size() is at most 30 at this point.
		int baseSize2 = Math.min(mediasList.size(), 15 * 2 - list.size());
		for (int i = 0; i < baseSize2; i++) {
			list.add(new ActuVideoDto(mediasList.get(i)));
		}
		return list; 
	}
	
	void loadVideos() {
		// The database reads in this method run on the calling thread, which is the main thread
		// when the call comes from a bus event.
		final List<VideoDto> videosList = videoService.findAll();
		List<MediaDto> mediasList = new ArrayList<MediaDto>();
		
		// Slideshow media are added before video media, and that order is kept in the merged list.
		if(!isFranceInter){
			final Map<String, Object> mediaParamsSlideshow = new HashMap<String, Object>();
			mediaParamsSlideshow.put("type", mediaSlideShowType);
			mediasList.addAll(mediaService.findAllByCriteria(mediaParamsSlideshow));
			
			final Map<String, Object> mediaParamsVideo = new HashMap<String, Object>();
			mediaParamsVideo.put("type", mediaVideoType);
			mediasList.addAll(mediaService.findAllByCriteria(mediaParamsVideo));
			
			// Both steps get mediasList before the merge, so only the items they leave in it are
			// merged.
			mediaService.removeBroadcastMedias(mediasList);
			mediaService.removeEmptyTitles(mediasList);
		}else{
			// In this branch no media are loaded, so the merged list holds only VideoDto items,
			// and only the first live video is kept.
			List<VideoLiveDto> liveVideos = liveVideoService.findAll();
			if(liveVideos.size()>0){
				liveVideo = liveVideos.get(0);
			}
		}
		videos = mergeVideos(videosList, mediasList);

		AppUtils.saveVideos(videos);

		// An empty result goes to showConnectionError, which shows retry or loading according to
		// syncState; displayVideos is skipped.
		if (videos.size() == 0) {
			showConnectionError();
		} else {

			displayVideos();

		}
	}

	/**
	 * Returns early when the fragment is not attached, since the calls below need a host activity
	 * and resources.
	 */
	public void displayVideos() {
		if (!isAdded()) {
			return;
		}

		// Tablet: display videos in rows of columns
		if (AppUtils.isTablet(getContext())) {

			topContainer.removeAllViews();
			bottomContainer.removeAllViews();
			
			// Hide section labels outside France Inter
			if(!isFranceInter){
				if(firstSectionLabel!=null){
					firstSectionLabel.setVisibility(View.GONE);
				}
				if(secondSectionLabel!=null){
					secondSectionLabel.setVisibility(View.GONE);
				}
			}
			// Remove items with neither video nor media
			if(isFranceInter){
				// Changes the shared videos list in place, so the index-based splits below see
				// only items with content.
				removeEmptyItems(videos);
			}

			// Prepare split of original list in two lists: future and past
			List<ActuVideoDto> videosFirstPart = null;
			List<ActuVideoDto> videosSecondPart = null;
			try {
				if(isFranceInter){
					// With a live video, 6 items join it in the featured row; without one, 7 items
					// do. For 20 items with a live video, the first part is indices 0–5 and the
					// second is 6–19.
					int indexSplit = liveVideo!=null?6:7;
					videosFirstPart = selectRange(videos, indexSplit, 0);
					videosSecondPart = selectRange(videos, videos.size(), indexSplit);
				}else{
					// Items with a future publication time go first and past ones second; an item
					// with a null or empty time falls in neither list.
					videosFirstPart = filterFuture(videos);
					videosSecondPart = filterPast(videos, videosFirstPart);
				}
			} catch (ParseException e) {
				// A parse failure leaves one or both parts null, and each null part is simply not
				// shown below.
				e.printStackTrace();
			}

			// Display list of "in infite" videos
			if (videosFirstPart != null) {
				if(isFranceInter){
					addFeaturedRow(topContainer, videosFirstPart);
				}else{
					// Split videos into complete rows
					List<List<ActuVideoDto>> videosFirstSplit = splitIntoRows(
							videosFirstPart,
							AppUtils.useFourColumns(getActivity()) ? 4 : 5);

					// Add each row
					for (List<ActuVideoDto> videosFirstSplitRow : videosFirstSplit) {
						addVideoRow(topContainer, videosFirstSplitRow, true);
					}
				}
				
			}

			// Display list of "all videos"
			if (videosSecondPart != null) {
				List<List<ActuVideoDto>> videosSecondSplit = null; 
				if(isFranceInter){
					// With isFranceInter true, the remaining rows are always 5 wide.
					videosSecondSplit = splitIntoRows(videosSecondPart, 5);
				}else{
					videosSecondSplit = splitIntoRows(
							videosSecondPart,
							AppUtils.useFourColumns(getActivity()) ? 4 : 5);
				}
				for (List<ActuVideoDto> videosFirstSplitRow : videosSecondSplit) {
					addVideoRow(bottomContainer, videosFirstSplitRow, false);
				}
			}
		} else {
			errorLayout.setVisibility(View.GONE);

			// Display item 1 + all other videos (no columns)
			int indexStart = 1;
			if(isFranceInter){
				if(liveVideo!=null){
					// Copies the live fields into a VideoDto so the header helpers, which take an
					// ActuVideoDto, can show the live video.
					VideoDto liveVid = new VideoDto();
					liveVid.setThumbnailPath(liveVideo.getThumbnailPath());
					liveVid.setTitle(liveVideo.getTitle());
					liveVid.setId(liveVideo.getId());
					liveVid.setSourceType(liveVideo.getSourceType());
					selectedVideo = new ActuVideoDto(liveVid);
					indexStart = 0;
				}else{
					if (videos.size() > 0) {
						selectedVideo = videos.get(0);
					}
				}
			}else{
				if (videos.size() > 0) {
					selectedVideo = videos.get(0);
				}
			}

			if (!AppUtils.isTablet(getActivity())) {

				// Both header helpers do nothing when selectedVideo is null, which happens when
				// the list is empty and there is no live video.
				loadHeaderImage(selectedVideo);
				setHeaderTitle(selectedVideo);

			}

			topContainer.removeAllViews();
			for (int i = indexStart; i < videos.size(); i++) {
				// Inflated with a null parent; layout parameters are applied when addView attaches
				// the view below.
				View vid = createVideoItem(videos.get(i), i,
						null);

				// The listener keeps the position, not the item, and looks it up in videos only
				// when clicked.
				final int index = i;
				vid.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if(ConnexionUtities.isConnected(getActivity())){
							// Here a video wins over media, because the media check runs only in
							// the else branch.
							if (videos.get(index).getVideoDto() != null) {
								VideoDto videoDto = videos
										.get(index)
										.getVideoDto();
								playVideo(videoDto);
							} else if (videos.get(index)
									.getMediaDto() != null) {
								MediaDto mediaDto = videos
										.get(index)
										.getMediaDto();
								playMedia(mediaDto);
							}
						}else{
							((ConnectivityHost) getActivity()).showNoNetworkDialog();
						}
					}
				});

				topContainer.addView(vid);
			}

			errorLayout.setVisibility(View.GONE);

		}
		// Runs after the views are built, so a pending link to a video plays on top of the list.
		handleDeepLink();
	}

	/**
	 * The argument order is (list, end exclusive, start). The result holds items in [start,
	 * min(end, size)) that have a video or a media. For example, selectRange(v, 6, 0) on a 4-item
	 * list returns items 0–3.
	 */
	private List<ActuVideoDto> selectRange(List<ActuVideoDto> videos, int indexSplit, int startIndex)
			throws ParseException {
		List<ActuVideoDto> result = new ArrayList<ActuVideoDto>();
		for (int i = startIndex; i < indexSplit && i < videos.size(); i++) {
			ActuVideoDto video = videos.get(i);
			if (video.getMediaDto() != null) {
				result.add(video);				
			} else if (video.getVideoDto() != null) {
				result.add(video);
			}
		}
		return result;
	}
	
	/**
	 * Fills the item_video_list_with_une layout. Without a live video, item n goes to slot n (0 is
	 * the large image, 1–6 are content_un to content_six). With a live video, the live video takes
	 * slot 0 and item n goes to slot n+1, so items past slot 6 get no view. Every item is still
	 * added to clickableVideos.
	 */
	private void addFeaturedRow(LinearLayout container,
			List<ActuVideoDto> videosRow) {
		View row = LayoutInflater.from(getActivity()).inflate(
				R.layout.item_video_list_with_une, container, false);

		int firstItemIndex = 0;
		int startOffset = 0;
		if(liveVideo!=null){
			View liveItem = row.findViewById(R.id.content_fragment_video_une_image);
			bindLiveVideo(getActivity(), liveItem, liveVideo);
			liveItem.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(ConnexionUtities.isConnected(getActivity())){
						// Opens the full-screen player with the live video's id and title.
						openDailymotionVideo(liveVideo.getId(), liveVideo.getTitle());
					}else{
						((ConnectivityHost) getActivity()).showNoNetworkDialog();
					}
				}
			});
			
			startOffset = 1;
			
		}else{
			startOffset = 0;
		}
		for (int col = firstItemIndex; col < videosRow.size(); col++) {
			final ActuVideoDto video = videosRow.get(col);
			// Added before the slot lookup, so items that have no slot are also recorded.
			clickableVideos.add(video);

			View videoContainer = null;
			switch (col + startOffset) {
			case 0:
				videoContainer = row.findViewById(R.id.content_fragment_video_une_image);
				break;
			case 1:
				videoContainer = row.findViewById(R.id.content_un);
				break;
			case 2:
				videoContainer = row.findViewById(R.id.content_deux);
				break;
			case 3:
				videoContainer = row.findViewById(R.id.content_trois);
				break;
			case 4:
				videoContainer = row.findViewById(R.id.content_quatre);
				break;
			case 5:
				videoContainer = row.findViewById(R.id.content_cinq);
				break;
			case 6:
				videoContainer = row.findViewById(R.id.content_six);
				break;
			}
			if (videoContainer != null) {
				bindVideoItem(getActivity(), videoContainer, video);

				videoContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Finds the item this listener captured. Media and video are separate
						// checks here, media first, so an item holding both starts both.
						int videoIndex = clickableVideos.indexOf(video);
						if (videoIndex >= 0) {
							
							if(ConnexionUtities.isConnected(getActivity())){
								if (clickableVideos.get(videoIndex)
										.getMediaDto() != null) {

									MediaDto media = clickableVideos.get(
											videoIndex).getMediaDto();
									playMedia(media);
								}
								if (clickableVideos.get(videoIndex)
										.getVideoDto() != null) {

									VideoDto video = clickableVideos.get(
											videoIndex).getVideoDto();
									playVideo(video);
								}
							}else{
								((ConnectivityHost) getActivity()).showNoNetworkDialog();
							}
						}
					}
				});
			}
		}
		container.addView(row);
	}
	
	/**
	 * The image URL is built as prefix + size key + thumbnail path; prefix "P", size "S" and path
	 * "/x.jpg" give "PS/x.jpg". A null title hides both the label and its margin layout.
	 */
	public void bindLiveVideo(Context context, View view,	VideoLiveDto liveVideo) {
	 
	 	String imagePrefix = ((TalviRenApplication) context.getApplicationContext()).getImagePrefix();
		String imgSize = context.getString(R.string.thumbnail_large_2x);
		view.setVisibility(View.VISIBLE);
		String title = liveVideo.getTitle();
		String imageUrl = liveVideo.getThumbnailPath();
		String url = imagePrefix + imgSize + imageUrl;
		ImageView image = (ImageView) view.findViewById(R.id.imgNews);
		ImageLoader.getInstance().displayImage(url, image);

		ImageView imgPlayVideoSmall = (ImageView) view.findViewById(R.id.imgPlayVideoSmall);
		imgPlayVideoSmall.setVisibility(View.VISIBLE);
		
		// Add text label
		TextView labelTextView = (TextView) view.findViewById(R.id.txtTitle);
		RelativeLayout marge = (RelativeLayout) view.findViewById(R.id.layoutMarge);
		if (title != null) {
			labelTextView.setVisibility(View.VISIBLE);
			marge.setVisibility(View.VISIBLE);

			if (TitleCleaner.needsDecoding(title)) {
				labelTextView.setText(TitleCleaner.decode(title));
			} else {
				// Only the branch that does not decode gets curly-quote replacement, cleaning,
				// upper case and the dark background.
				String cleanText = cleanText(replaceCurlyQuotes(title));
				labelTextView.setBackgroundColor(0xFF272727);
				labelTextView.setText(cleanText.toUpperCase());
			}
		} else {
			labelTextView.setVisibility(View.GONE);
			marge.setVisibility(View.GONE);
		}
	}
	
	/**
	 * After a removal, i steps back so the element that slid into position i is checked too. For
	 * [a, e, e, b], removing the first e at i=1 leaves [a, e, b], and i=1 is checked again.
	 */
	public void removeEmptyItems(List<ActuVideoDto> videos) {
		for (int i = 0; i < videos.size(); i++) {
			ActuVideoDto video = videos.get(i);
			if(video.getVideoDto() == null && video.getMediaDto() == null){
				videos.remove(i);
				i--;
			}
		}
	}

	private void setHeaderTitle(ActuVideoDto videoItem) {
		String title = null;
		// The video title wins over the media title, and a null title leaves the header unchanged.
		if (videoItem != null) {
			if (videoItem.getVideoDto() != null) {
				title = videoItem.getVideoDto().getTitle();
			} else if (videoItem.getMediaDto() != null) {
				title = videoItem.getMediaDto().getTitle();
			}
			if (title != null) {
				String cleanedTitle = cleanText(title);
				TextFormatter formatter = new TextFormatter();
				String formatedTitle = formatter.format(headerTitle,
						cleanedTitle);
				String formatedTitleUpperCase = formatedTitle.toUpperCase();
				Spannable span = new SpannableString(formatedTitleUpperCase);
				// The background span covers the whole upper-cased text, from 0 to its length.
				span.setSpan(new BackgroundColorSpan(0xFF272727), 0,
						span.length(), 0);
				headerTitle.setText(span);
			}
		}
	}

	/**
	 * Only a non-null thumbnail path triggers loading. Exceptions from the image loader are
	 * swallowed, so the play icon still appears and the error layout still hides.
	 */
	private void loadHeaderImage(ActuVideoDto videoItem) {
		if (videoItem != null) {
			if (videoItem.getVideoDto() != null) {

				VideoDto videoDto = videoItem.getVideoDto();
				if (videoDto.getThumbnailPath() != null) {
					String media_thumb = app.getImagePrefix()
							+ "thumbnail_large_2x" + videoDto.getThumbnailPath();
					try {
						ImageLoader.getInstance().displayImage(media_thumb,
								headerImage);
					} catch (Exception e) {
					}
					headerPlayIcon.setVisibility(View.VISIBLE);
					errorLayout.setVisibility(View.GONE);
				}
			} else if (videoItem.getMediaDto() != null) {
				MediaDto mediaDto = videoItem.getMediaDto();
				if (mediaDto.getThumbnailPath() != null) {
					String media_thumb = app.getImagePrefix()
							+ "thumbnail_large_2x" + mediaDto.getThumbnailPath();
					try {
						ImageLoader.getInstance().displayImage(media_thumb,
								headerImage);
					} catch (Exception e) {
					}
					headerPlayIcon.setVisibility(View.VISIBLE);
					errorLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * A null title becomes an empty string before normalising, and the analytics tag repeats the
	 * normalised title in its last two slots.
	 */
	public void openDailymotionVideo(String idVideo, String title) {
		String titleNormalized = "";
		if (title != null) {
			titleNormalized = StringCleaner.normalize(title);
		}
		startActivityWithExtra(FullScreenVideoDaylimotionActivity_.class,
				"ID_VIDEO", idVideo);

		sendTag(
				getActivity(),
				AnalyticsTracker.buildTag("actualite-en-images", "video",
						titleNormalized, titleNormalized));
	}

    /**
     * The id travels under the JavaScriptInterface.URL_VIDEO key, and the same
     * "actualite-en-images" tag is sent as for the other player.
     */
    public void openYoutubeVideo(String idVideo, String title) {
        String titleNormalized = "";
        if (title != null) {
            titleNormalized = StringCleaner.normalize(title);
        }
        startActivityWithExtra(YoutubeVideoPlayerActivity_.class,
                JavaScriptInterface.URL_VIDEO, idVideo);

        sendTag(
                getActivity(),
                AnalyticsTracker.buildTag("actualite-en-images", "video",
                        titleNormalized, titleNormalized));
    }
    

	/**
	 * Starts the activity with a single string extra under keyExtra.
	 */
	private void startActivityWithExtra(Class<? extends Activity> activityClass, String keyExtra, String valueExtra) {
		Intent activityIntent = new Intent(getActivity(), activityClass);

		Bundle extras = new Bundle();
		extras.putString(keyExtra, valueExtra);
		activityIntent.putExtras(extras);

		startActivity(activityIntent);
	}

	@Override
	public void onStop() {
		// Unregisters before super.onStop, mirroring the registration after super.onStart.
		busContext.getSynchronisationBus().unregister(this);
		super.onStop();
	}

	/**
	 * Sends a connection-error page tag on every call, including each repeat that
	 * onEventMainThread makes while the panel is visible.
	 */
	protected void showConnectionError() {
		AnalyticsTracker tracker = new AnalyticsTracker();
		tracker.init(getActivity());
		Log.i("debugTag", "tag:    "
				+ getActivity().getString(R.string.tag_erreur_connexion));
		tracker.trackPage(
				getActivity().getString(R.string.tag_erreur_connexion), true,
				true);

		if (!AppUtils.isTablet(getActivity())) {
			offlineLayout.setVisibility(View.INVISIBLE);
		}
		errorLayout.setVisibility(View.VISIBLE);

		// STOPED or ERROR offers retry; any other state shows the spinner instead.
		if (syncState != null) {
			if (syncState == SynchronisationStat.State.STOPED
					|| syncState == SynchronisationStat.State.ERROR) {
				retryLayout.setVisibility(View.VISIBLE);
				loadingLayout.setVisibility(View.INVISIBLE);
			} else {
				retryLayout.setVisibility(View.INVISIBLE);

				// The show and the animation start happen only from INVISIBLE, so a later
				// IN_PROGRESS event does not start the spin again.
				if (loadingLayout.getVisibility() == View.INVISIBLE) {
					startRefreshAnimation();
					loadingLayout.setVisibility(View.VISIBLE);
				}

			}
		}
	}

	/**
	 * The listener restarts the animation each time it ends, for as long as both panels stay
	 * visible. Hiding either panel stops the loop after the current turn.
	 */
	public void startRefreshAnimation() {
		Animation animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.anim_rotate_pull_to_refresh);
		refreshIcon.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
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
					startRefreshAnimation();
				}
			}
		});
	}

	protected void hideConnectionError() {

		if (!AppUtils.isTablet(getActivity())) {
			offlineLayout.setVisibility(View.VISIBLE);
		}
		// Hides the error only if it is visible; on phones the offline layout returns either way.
		if (errorLayout.getVisibility() == View.VISIBLE) {
			errorLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * A null state is ignored. The new state is stored first, so the panel refresh below already
	 * reflects it. An END_VIDEO step of IN_PROGRESS, or STOPED, hides the error and reloads; ERROR
	 * only hides it. If the reload finds no items, loadVideos shows the error again.
	 */
	public void onEventMainThread(SynchroServiceEventDto event) {
		if (event != null) {

			if (event.getSynchronisationStat() == null) {
				return;
			}
			syncState = event.getSynchronisationStat();

			if (errorLayout.getVisibility() == View.VISIBLE) {
				showConnectionError();
			}

			if (event.getSynchronisationStat() == SynchronisationStat.State.IN_PROGRESS) {
				if (event.getSynchroInProgress() == null) {
					return;
				}
				if (event.getSynchroInProgress().equals(SynchronisationInProgress.InProgress.END_VIDEO)) {
					hideConnectionError();
					loadVideos();
				}

			}
			if (event.getSynchronisationStat() == SynchronisationStat.State.STOPED) {
				hideConnectionError();
				loadVideos();
			}

			if (event.getSynchronisationStat() == SynchronisationStat.State.ERROR) {
				hideConnectionError();
			}
		}
	}

	/**
	 * Title and thumbnail come from the video, or from the media if there is no video. A missing
	 * title becomes "" through cleanText.
	 */
	public View createVideoItem(ActuVideoDto video, int position, ViewGroup rootViewGroup) {

		String imagePrefix = app.getImagePrefix();
		String imgSize = getString(R.string.thumbnail_large_2x);
		LayoutInflater inflater = LayoutInflater.from(getActivity());

		View view = inflater
				.inflate(R.layout.item_video, rootViewGroup, false);
		String title = null;
		String imageUrl = null;
		if (video.getVideoDto() != null) {
			title = video.getVideoDto().getTitle();
			imageUrl = video.getVideoDto().getThumbnailPath();
		} else if (video.getMediaDto() != null) {
			title = video.getMediaDto().getTitle();
			imageUrl = video.getMediaDto().getThumbnailPath();
		}

		String url = imagePrefix + imgSize + imageUrl;
		ImageView image = (ImageView) view.findViewById(R.id.imgNews);
		try {
			ImageLoader.getInstance().displayImage(url, image);
		} catch (Exception e) {

		}

		ImageView imgPlayVideoSmall = (ImageView) view
				.findViewById(R.id.imgPlayVideoSmall);
		imgPlayVideoSmall.setVisibility(View.VISIBLE);

		TextView labelTextView = (TextView) view.findViewById(R.id.txtTitle);

		String cleanText = cleanText(title);
		labelTextView.setText("");

		if(isFranceInter){
			// On phones, text with isFranceInter set is upper-cased with a trailing space and a
			// dark background across all of it. The FontSizeSpan gets 5dp converted to pixels, so
			// the value scales with screen density.
			if (!AppUtils.isTablet(getActivity())) {
				int pixels1 = DimensionUtils.dpToPx(this.getResources(), 5);
				Spannable span = new SpannableString(cleanText.toUpperCase() + " ");
				span.setSpan(new FontSizeSpan(pixels1, 0xFF272727), 0, 0,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				span.setSpan(new BackgroundColorSpan(0xFF272727), 0,
						span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				labelTextView.setText(span);
			}else{
				labelTextView.setBackgroundColor(0xFF272727);
				labelTextView.setText(cleanText);
			}
		}else{

			labelTextView.setText(cleanText);
		}
		return view;
	}

	/**
	 * A null input returns "". Control characters, except tab, line feed and carriage return, are
	 * replaced by spaces, as are '^', '"' and '\'. The result then goes through fixEncoding. For
	 * example, "a" + U+0001 + "\"b" becomes "a  b".
	 */
	public static String cleanText(String text) {
		if (text == null) {
			return "";
		}

		boolean replace = false;
		// Works on the chars themselves, so characters outside ISO-8859-1 are kept.
		char[] txt = text.toCharArray();
		for (int i = 0; i < txt.length; i++) {
			// The ASCII control range 0..31. Tab (9), line feed (10) and carriage return (13) are
			// kept.
			if (txt[i] < 32 && txt[i] != 13 && txt[i] != 10
					&& txt[i] != 9) {
				txt[i] = ' ';
				replace = true;
			}
			// These are the ASCII codes of '^' (94), '"' (34) and '\' (92).
			if (txt[i] == 94 || txt[i] == 34 || txt[i] == 92) {
				txt[i] = ' ';
				replace = true;
			}
		}
		// A new String is built only when something was replaced.
		if (replace) {
			text = new String(txt);
		}
		return fixEncoding(text);
	}

	/**
	 * Repairs text whose UTF-8 bytes were read as Latin-1. "Ã©" encodes to C3 A9, which is valid
	 * UTF-8 and decodes to "é". A lone "é" encodes to E9, which is not valid UTF-8, so it is kept.
	 * The round-trip check rejects text with characters beyond Latin-1, because getBytes turns
	 * them into '?'. Plain ASCII passes unchanged.
	 */
	public static String fixEncoding(String in) {
		if (in == null) {
			return "";
		}

		String out;
		try {
			byte[] ba = in.getBytes("ISO-8859-1");

			if (isValidUtf8(ba) && new String(ba, "ISO-8859-1").equals(in)) {
				out = new String(ba, "UTF-8");
			} else {
				out = in;
			}

		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support ISO-8859-1 and UTF-8, so this branch stays unused
			// in practice.
			throw new IllegalStateException("No Latin1 or UTF-8: "
					+ e.getMessage());
		}

		return out;
	}

	/**
	 * A lead byte 110xxxxx needs 1 continuation byte, 1110xxxx needs 2 and 11110xxx needs 3. Each
	 * continuation must exist and match 10xxxxxx. A stray continuation byte or a lead byte of
	 * 11111xxx fails.
	 */
	private static boolean isValidUtf8(byte[] ba) {
		int ix = 0;
		if (ba.length >= 3) {
			if ((ba[0] & 0xff) == 0xef && (ba[1] & 0xff) == 0xbb
					&& (ba[2] & 0xff) == 0xbf) {
				// EF BB BF is the UTF-8 byte order mark.
				ix = 3; // Ignore BOM marker
			}
		}
		// Check if the bytes are good UTF-8
		for (; ix < ba.length; ix++) {
			byte x = ba[ix];
			if ((x & 0x80) != 0) {
				int count;
				if ((x & 0xE0) == 0xC0) {
					count = 1;
				} else if ((x & 0xF0) == 0xE0) {
					count = 2;
				} else if ((x & 0xF8) == 0xF0) {
					count = 3;
				} else {
					return false;
				}
				for (; count > 0; count--) {
					ix++;
					if (ix >= ba.length || (ba[ix] & 0xC0) != 0x80) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Acts only when the pending scheme is VIDEOS and an id is set. It compares ids only against
	 * VideoDto items, so media are never matched, and it plays the first match.
	 */
	private void handleDeepLink() {
		if (DeepLinkManager.getInstance().scheme == DeepLinkManager.Scheme.VIDEOS) {
			String videoIdToLoad = DeepLinkManager.getInstance().videoId;

			if (videoIdToLoad == null || videoIdToLoad.length() == 0) {
				return;
			}

			Boolean found = false;
			for (ActuVideoDto videoFound : videos) {
				VideoDto video = videoFound.getVideoDto();

				if (video == null) {
					continue;
				}

				if (video.getId().equals(videoIdToLoad)) {
					playVideo(video);
					found = true;
					break;
				} else {
					Log.d("VIDEOS", "test video ID " + video.getId() + " - "
							+ videoIdToLoad);
				}
			}
			if (!found) {
				Toast.makeText(getActivity(), "Video ID not found",
						Toast.LENGTH_SHORT).show();
			}

			// Cleared whether the id was found or not, so later displayVideos calls do not handle
			// the same link again.
			DeepLinkManager.getInstance().reset();
		}
	}

	@Override
	public void onResume() {
		// Reports app activation to the Facebook SDK with the app id resource before
		// super.onResume.
		AppEventsLogger.activateApp(getActivity(),
				getString(R.string.facebook_app_id));
		super.onResume();
	}

	/**
	 * Builds and initialises a new tracker on each call.
	 */
	protected void sendTag(Context context, String eventTag) {
		AnalyticsTracker tracker = new AnalyticsTracker();
		tracker.init(context);
		tracker.trackPage(eventTag, true, true);
	}

	/**
	 * Mirror of filterFuture with the test negated. Media time is checked before video time, and
	 * items with a null or empty time are left out.
	 */
	private List<ActuVideoDto> filterPast(List<ActuVideoDto> videos,
			List<ActuVideoDto> videosFirstPart) throws ParseException {
		List<ActuVideoDto> videosSecondPart = new ArrayList<ActuVideoDto>();

		// Populate list of second part
		for (ActuVideoDto video : videos) {
			if (video.getMediaDto() != null) {
				if (video.getMediaDto().getPublication_time() != null
						&& !video.getMediaDto().getPublication_time().equals("")) {
					if (!AppUtils.isFuture(video.getMediaDto()
							.getPublication_time())) {
						videosSecondPart.add(video);
					}
				}
			} else if (video.getVideoDto() != null) {
				if (video.getVideoDto().getPublicationTime() != null
						&& !video.getVideoDto().getPublicationTime().equals("")) {
					if (!AppUtils.isFuture(video.getVideoDto()
							.getPublicationTime())) {
						videosSecondPart.add(video);
					}
				}
			}
		}
		return videosSecondPart;
	}

	/**
	 * Keeps items whose publication time AppUtils.isFuture accepts; a ParseException from that
	 * check is passed on to displayVideos.
	 */
	private List<ActuVideoDto> filterFuture(List<ActuVideoDto> videos)
			throws ParseException {
		List<ActuVideoDto> videosFirstPart = new ArrayList<ActuVideoDto>();
		for (ActuVideoDto video : videos) {
			if (video.getMediaDto() != null) {
				if (video.getMediaDto().getPublication_time() != null
						&& !video.getMediaDto().getPublication_time().equals("")) {
					if (AppUtils.isFuture(video.getMediaDto()
							.getPublication_time())) {
						videosFirstPart.add(video);
					}
				}
			} else if (video.getVideoDto() != null) {
				if (video.getVideoDto().getPublicationTime() != null
						&& !video.getVideoDto().getPublicationTime().equals("")) {
					if (AppUtils.isFuture(video.getVideoDto()
							.getPublicationTime())) {
						videosFirstPart.add(video);
					}
				}
			}
		}
		return videosFirstPart;
	}

	/**
	 * Starts a new row after every cols items and keeps a shorter last row. With 11 items and cols
	 * 5, the rows hold 5, 5 and 1. An empty input gives no rows. cols must be above zero, or the
	 * modulo throws ArithmeticException.
	 */
	private List<List<ActuVideoDto>> splitIntoRows(
			List<ActuVideoDto> videosFirstPart, int cols) {
		List<List<ActuVideoDto>> rows = new ArrayList<List<ActuVideoDto>>();
		List<ActuVideoDto> currentRow = new ArrayList<ActuVideoDto>();
		int videosSize = videosFirstPart.size();
		for (int col = 0; col < videosSize; col++) {
			ActuVideoDto video = videosFirstPart.get(col);
			currentRow.add(video);
			if ((col + 1) % cols == 0) {
				rows.add(currentRow);
				currentRow = new ArrayList<ActuVideoDto>();
			}
		}
		if (currentRow.size() > 0) {
			rows.add(currentRow);
		}
		return rows;
	}

	/**
	 * defaultVisibility chooses the label: true means the first section and false the second.
	 * Slots content_un to content_cinq take columns 0–4; a column of 5 or more gets no view but is
	 * still recorded in clickableVideos.
	 */
	private void addVideoRow(LinearLayout container,
			List<ActuVideoDto> videosRow, boolean defaultVisibility) {
		View row = LayoutInflater.from(getActivity()).inflate(
				R.layout.item_video_list, container, false);

		// Set visibility
		if (!isFranceInter) {
			if (defaultVisibility) {
				if (videosRow.size() == 0) {
					firstSectionLabel.setVisibility(View.GONE);
				} else {
					firstSectionLabel.setVisibility(View.VISIBLE);
				}
			} else {
				if (videosRow.size() == 0) {
					secondSectionLabel.setVisibility(View.GONE);
				} else {
					secondSectionLabel.setVisibility(View.VISIBLE);
				}
			}
		}

		for (int col = 0; col < videosRow.size(); col++) {
			final ActuVideoDto video = videosRow.get(col);
			clickableVideos.add(video);

			View videoContainer = null;
			switch (col) {
			case 0:
				videoContainer = row.findViewById(R.id.content_un);
				break;
			case 1:
				videoContainer = row.findViewById(R.id.content_deux);
				break;
			case 2:
				videoContainer = row.findViewById(R.id.content_trois);
				break;
			case 3:
				videoContainer = row.findViewById(R.id.content_quatre);
				break;
			case 4:
				videoContainer = row.findViewById(R.id.content_cinq);
				break;
			}
			if (videoContainer != null) {
				bindVideoItem(getActivity(), videoContainer, video);

				videoContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Uses the same lookup as the featured row: media first, then video, each
						// as a separate check.
						int videoIndex = clickableVideos.indexOf(video);
						if (videoIndex >= 0) {
							if(ConnexionUtities.isConnected(getActivity())){
								if (clickableVideos.get(videoIndex)
										.getMediaDto() != null) {

									MediaDto media = clickableVideos.get(
											videoIndex).getMediaDto();
									playMedia(media);
								}
								if (clickableVideos.get(videoIndex)
										.getVideoDto() != null) {

									VideoDto video = clickableVideos.get(
											videoIndex).getVideoDto();
									playVideo(video);
								}
							}else{
								((ConnectivityHost) getActivity()).showNoNetworkDialog();
							}
						}
					}
				});
			}
		}
		container.addView(row);
	}

	/**
	 * getSourceType must be non-null. A dailymotion source passes its id. A youtube source needs a
	 * non-null url and passes its id. Any other source passes its url to the full-screen player,
	 * guarded by a non-null id. The play event is counted before routing, even when nothing opens.
	 */
	public void playVideo(VideoDto video) {
		if (video.getId() != null) {
			Log.d("VIDEOS", "playVideo " + video.getId());

		}
		StatsTracker
				.getInstance()
				.trackEvent(
						getResources().getString(
								R.string.cp_event_key_lecture_videos),
						null,
						null,
						null,
						null,
						null,
						null);
		if (video.getSourceType().equals(
				getActivity().getString(R.string.dailymotion))) {
			if (video != null) {
				if (video.getId() != null) {
					openDailymotionVideo(video.getId(), video.getTitle());
				}
			}
		} else if (video.getSourceType().equals(
				getActivity().getString(R.string.youtube))) {
			if (video != null) {
				if (video.getUrl() != null) {
					openYoutubeVideo(video.getId(), video.getTitle());
				}
			}
		} else {
			if (video != null) {
				if (video.getId() != null) {
					openDailymotionVideo(video.getUrl(), video.getTitle());
				}
			}
		}
	}

	/**
	 * A slideshow opens ImageSlideActivity_ with the mode, base id and title. A video type routes
	 * by getSource_type, which must then be non-null. Any other type, or a null type, opens
	 * nothing after the event is counted.
	 */
	public void playMedia(MediaDto video) {
		StatsTracker
				.getInstance()
				.trackEvent(
						getResources().getString(
								R.string.cp_event_key_lecture_videos),
						null,
						null,
						null,
						null,
						null,
						null);
		if (video.getType() != null) {
			if (video.getType().equals(
					getActivity().getString(R.string.media_slide_show))) {
				Intent intent = new Intent(getActivity(),
						ImageSlideActivity_.class);
				Bundle bundle = new Bundle();

				bundle.putString(ImageSlideActivity_.EXTRA_MODE, ImageSlideActivity_.EXTRA_FROM_ACTU_VIDEO);
				bundle.putLong(ImageSlideActivity_.EXTRA_MEDIA_ID, video.getIdBase());
				bundle.putString(ImageSlideActivity_.EXTRA_TITLE_SLIDE, video.getTitle());
				intent.putExtras(bundle);
				startActivity(intent);
			} else if (video.getType().equals(
					getActivity().getString(R.string.media_video))) {
				if (video.getSource_type().equals(
						getString(R.string.dailymotion))) {
					openDailymotionVideo(video.getId(), video.getTitle());
				} else if (video.getSource_type().equals(
						getActivity().getString(R.string.youtube))) {
                openYoutubeVideo(video.getId(), video.getTitle());
            }
			}
		}
	}

	/**
	 * Binds an existing tile slot, building the URL the same way as bindLiveVideo. Titles that
	 * TitleCleaner flags are decoded as they are; the rest get quote replacement and cleaning, and
	 * upper case on a dark background when isFranceInter is true.
	 */
	public void bindVideoItem(Context context, View view, ActuVideoDto video) {

		String title = null;
		String imageUrl = null;

		String imagePrefix = ((TalviRenApplication) context
				.getApplicationContext()).getImagePrefix();
		String imgSize = context.getString(R.string.thumbnail_large_2x);

		view.setVisibility(View.VISIBLE);
		if (video.getVideoDto() != null) {
			title = video.getVideoDto().getTitle();
			imageUrl = video.getVideoDto().getThumbnailPath();
		} else if (video.getMediaDto() != null) {
			title = video.getMediaDto().getTitle();
			imageUrl = video.getMediaDto().getThumbnailPath();
		}
		String url = imagePrefix + imgSize + imageUrl;
		System.out.println("url video " + url);

		ImageView image = (ImageView) view.findViewById(R.id.imgNews);
		ImageLoader.getInstance().displayImage(url, image);

		ImageView imgPlayVideoSmall = (ImageView) view
				.findViewById(R.id.imgPlayVideoSmall);
		imgPlayVideoSmall.setVisibility(View.VISIBLE);
		TextView labelTextView = (TextView) view.findViewById(R.id.txtTitle);

		// Add text label

		if (TitleCleaner.needsDecoding(title)) {
			labelTextView.setText(TitleCleaner.decode(title));
		} else {

			String cleanText = cleanText(replaceCurlyQuotes(title));
			if (isFranceInter) {
				labelTextView.setBackgroundColor(0xFF272727);
				labelTextView.setText(cleanText.toUpperCase());
			} else {

				labelTextView.setText(cleanText);
			}
		}

	}

	/**
	 * Turns the curly apostrophe (U+2019) into a plain ASCII apostrophe before cleaning. The input
	 * must not be null.
	 */
	private static String replaceCurlyQuotes(String input) {
		char curlyApo = '\u2019';
		// Each char maps to exactly one char, so the output length equals the input; "l’eau"
		// becomes "l'eau".
		char[] chars = new char[input.length()];

		for (int i = 0; i < input.length(); i++) {
			if (input.charAt(i) == curlyApo) {
				chars[i] = '\'';
			} else {
				chars[i] = input.charAt(i);
			}
		}

		return String.valueOf(chars);
	}
}
