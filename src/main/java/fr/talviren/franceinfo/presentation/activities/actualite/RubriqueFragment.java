/*
 * Shows the news list of one category: the first item fills a large header with title and image,
 * and each later item becomes a tappable row. Each start registers with the synchronisation bus
 * and loads the category's items. The load feeds updateSyncState, refreshNewsList and
 * openPendingArticle, in that order. An END_NEWS_BY_CATEGORY bus event triggers the load again.
 * Tapping the header or a row, or a matching pending deep link, replaces the parent's content
 * frame with an article pager at that item's position. When the provider resource is "1", the
 * header and rows add program titles and coloured span backgrounds.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.library.donnee.constante.news.ConstanteNews;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationInProgress;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsConfigurationSAImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.StatsTracker;
import unnamed.AppUtils;
import unnamed.ArticleHostActivity;
import unnamed.DeepLinkManager;
import unnamed.DimensionUtils;
import unnamed.FontSizeSpan;
import unnamed.TextFormatter;

/**
 * Views are bound and services injected by the subclass RubriqueFragment_, so every view and
 * service field is null until that subclass's onCreate and onViewChanged have run.
 */
public class RubriqueFragment extends Fragment {

	protected RetrieveArticleSA retrieveArticleSA;
	protected RetrieveNewsByCategorySA retrieveNewsByCategorySA;
	protected RetrieveBroadcastSA retrieveBroadcastSA;
	protected RetreiveNewsCompleteSAImpl retreiveNewsCompleteSA;
	protected RetrieveNewsConfigurationSAImpl retrieveNewsConfigurationSA;
	protected BusContext busContext;
	

	// Subviews
	protected LinearLayout newsListLayout;
	protected ImageView headerImage;
	protected ImageView playVideoIcon;
	
	protected TextView mainTitleView;
	protected TextView titleView;
	
	// placeholder
	protected RelativeLayout placeHolderLayout;
	protected RelativeLayout errorPlaceHolderLayout;
	protected RelativeLayout pendingPlaceHolderLayout;
	protected ImageView pendingImage;

	protected PullToRefreshScrollView pullToRefresh;
	protected RelativeLayout mainMarginLayout;

	private int position;
	/**
	 * True between onStart and onStop; showContent, updateSyncState and refreshNewsList do nothing
	 * while it is false, so queued UI work after onStop leaves the views alone.
	 */
	private boolean isStarted;
	private TalviRenApplication app;
	
	private String rubriqueLabel;

	AnalyticsTracker messageHelper;
	
	/**
	 * Read from a resource in setupViews; only the value "1" turns on the program-title styling in
	 * fillHeader and createItemView.
	 */
	private String isFranceInter = "";

	int mode = 0;

	private SynchronisationStat.State syncState = SynchronisationStat.State.STOPED;
	/**
	 * Starts as an empty list so updateSyncState and refreshNewsList can read its size before the
	 * first load finishes.
	 */
	private List<NewsItemDto> newsItems;
	String rubriqueTitle;
	

	public RubriqueFragment() {
		mode = 1;

		newsItems = new ArrayList<NewsItemDto>();
	}

	/**
	 * Arguments are read on every start, so rubriqueLabel is set before loadNewsItems uses it as
	 * the category criterion.
	 */
	@Override
	public void onStart() {

		super.onStart();
		isStarted = true;

		// Registered here and unregistered in onStop, so bus events reach onEventMainThread only
		// while the fragment is started.
		busContext.getSynchronisationBus().register(this);
		position = getArguments().getInt("position");
		rubriqueLabel = getArguments().getString("rubriqueLabel");
		rubriqueTitle = getArguments().getString("RUBRIQUE_LABEL");
		loadNewsItems();
		
	}
	
	/**
	 * Called from RubriqueFragment_.onViewChanged after the views are bound; every view field read
	 * here must already be set.
	 */
	void setupViews() {
		app = (TalviRenApplication) getActivity().getApplicationContext();

		messageHelper = new AnalyticsTracker();
		messageHelper.attach(getActivity());
		
		//Check if the providor contains "France Inter"
		isFranceInter = getActivity().getResources().getString(R.string.is_france_inter);

		// Reset here so a rebuilt view does not keep a state from an earlier one; updateSyncState
		// replaces it with the host activity's state.
		syncState = SynchronisationStat.State.STOPED;

		// Kept invisible until fillHeader receives a first item and makes it visible.
		headerImage.setVisibility(View.INVISIBLE);
		

		((ArticleHostActivity) getActivity()).setupHomeActionBar();

		// The refresh callbacks start a reload of nothing: onRefresh ends the gesture at once and
		// closes the stats job that onPullToRefresh opened. Every callback reports a pull state to
		// the host activity: 0 pull, 1 release, 2 refreshing, 3 reset.
		pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() 
		{
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pullToRefresh.onRefreshComplete();
				StatsTracker.getInstance().stopJob(getActivity(), getResources().getString(R.string.cp_job_key_tirer_pour_rafraichir));
			}

			@Override
			public void onPullToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				((ArticleHostActivity) getActivity()).setPullState(0);
				StatsTracker.getInstance().startJob(getActivity(), getResources().getString(R.string.cp_job_key_tirer_pour_rafraichir));
			}

			@Override
			public void onReleaseToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				((ArticleHostActivity) getActivity()).setPullState(1);
			}

			@Override
			public void onRefreshing(PullToRefreshBase<ScrollView> refreshView) {
				((ArticleHostActivity) getActivity()).setPullState(2);
			}

			@Override
			public void onReset(PullToRefreshBase<ScrollView> refreshView) {
				((ArticleHostActivity) getActivity()).setPullState(3);
			}


		});
	}

	/**
	 * Reports an app activation through AppEventsLogger, using the app id from resources, on every
	 * resume.
	 */
	@Override
	public void onResume() {
		AppEventsLogger.activateApp(getActivity(),
				getString(R.string.facebook_app_id));
		super.onResume();

	}

	@Override
	public void onStop() {
		busContext.getSynchronisationBus().unregister(this);
		isStarted = false;
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	/**
	 * Queries stored items whose "idcategory" equals rubriqueLabel and passes the list to
	 * fillNewsItems before storing it. It then runs the three UI steps in order. In
	 * RubriqueFragment_ this body runs on a background thread, and the three steps are posted back
	 * to the main looper.
	 */
	void loadNewsItems() {
		Map<String, Object> criteria = new HashMap<String, Object>();

		criteria.put("idcategory", rubriqueLabel);
		ArrayList<NewsItemDto> datasTache = new ArrayList<NewsItemDto>();
		// The service result is cast to ArrayList; refreshNewsList depends on the same cast.
		datasTache = (ArrayList) retrieveNewsByCategorySA.findAllByCriteria(criteria);
		retreiveNewsCompleteSA.fillNewsItems(datasTache);
		newsItems = datasTache;
		updateSyncState();
		refreshNewsList();
		openPendingArticle();
	}

	/**
	 * Shows the header and list and hides the placeholder; the bus handler calls this before
	 * reloading.
	 */
	protected void showContent() {
		if (isStarted) {
			headerImage.setVisibility(View.VISIBLE);
			newsListLayout.setVisibility(View.VISIBLE);
			placeHolderLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Acts only when the list is empty, and picks the placeholder from the host activity's
	 * synchronisation state. STOPED or ERROR shows the error placeholder. Any other non-null state
	 * shows the pending placeholder with its spinning image. A null state leaves both placeholders
	 * as they are.
	 */
	protected void updateSyncState() {
		if (isStarted) {
			if (newsItems.size() == 0) {
				// The connection message is sent only when the placeholder is not yet visible, so
				// repeated calls with an empty list don't repeat it.
				if (placeHolderLayout.getVisibility() != View.VISIBLE)
					showMessage(getString(R.string.tag_erreur_connexion),true,true);
				headerImage.setVisibility(View.GONE);
				placeHolderLayout.setVisibility(View.VISIBLE);
					
				newsListLayout.setVisibility(View.INVISIBLE);
				syncState = ((ArticleHostActivity) getActivity())
						.getSynchroState();
				if (syncState != null) {
					if (syncState == SynchronisationStat.State.STOPED
							|| syncState == SynchronisationStat.State.ERROR) {
						errorPlaceHolderLayout.setVisibility(View.VISIBLE);
						pendingPlaceHolderLayout.setVisibility(View.INVISIBLE);
					} else {
						errorPlaceHolderLayout.setVisibility(View.INVISIBLE);
						// The animation starts only on the change from INVISIBLE to VISIBLE, so a
						// second call while pending does not stack another animation.
						if (pendingPlaceHolderLayout.getVisibility() == View.INVISIBLE) {
							startRefreshAnimation();
							pendingPlaceHolderLayout.setVisibility(View.VISIBLE);
						}
					}
				}

			}
		}
	}
	
	/**
	 * Runs the rotate animation once. Its end listener starts a new run while both the placeholder
	 * and the pending layout stay visible, so the spinner loops until one of them is hidden.
	 */
	public void startRefreshAnimation(){
		Animation anim = AnimationUtils
				.loadAnimation(getActivity(), R.anim.anim_rotate_pull_to_refresh);
		pendingImage.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (placeHolderLayout.getVisibility() == View.VISIBLE){
					if(pendingPlaceHolderLayout.getVisibility() == View.VISIBLE){
						startRefreshAnimation();
					}
				}
			}
		});
	}

	/**
	 * Rebuilds the list from scratch: item 0 goes into the header, and items 1..n-1 become rows.
	 * Each tap opens the article pager at the item's index in newsItems. For three items, the
	 * header opens index 0 and the two rows open indexes 1 and 2.
	 */
	public void refreshNewsList() {
		if (isStarted) {

			ArrayList<NewsItemDto> listNews = (ArrayList<NewsItemDto>) newsItems;

			if (listNews == null)
				listNews = new ArrayList<NewsItemDto>();
			// In RubriqueFragment_ both calls are posted, so they run after this method returns,
			// which is after the placeholder is hidden at the next line.
			if (listNews.size() == 0)
				updateSyncState();
			else
				showContent();
			placeHolderLayout.setVisibility(View.GONE);
			// Clears old rows first, so a reload after a bus event does not append duplicates.
			newsListLayout.removeAllViews();

			if (listNews.size() > 0) {

				for (int cpt = 0; cpt < listNews.size(); cpt++) {

					if(cpt == 0){
						fillHeader(listNews.get(cpt));
						final int index = cpt;
						final ArrayList<NewsItemDto> list = listNews;
		                headerImage.setOnClickListener(new View.OnClickListener() {
		                    @Override
		                    public void onClick(View v) {
		                        // The category id passed on is the tapped item's own
		                        // getIdCategory, parsed as a Long.
		                        showArticleFiche(index, Long.valueOf(list.get(index).getIdCategory()));
		                    }
		                });
					}
					else{
						
						final int index = cpt;
						final ArrayList<NewsItemDto> list = listNews;

						View view = createItemView(listNews.get(cpt), cpt, null);
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								showArticleFiche(index, Long.valueOf(list.get(index)
										.getIdCategory()));
							}
						});
						newsListLayout.addView(view);
					}
				}

			}
			
		}

	}
	
	/**
	 * Uses up a pending deep link of this category only once: clear() runs whether or not the
	 * article is found; links of other categories are left pending. The
	 * link's category id must parse as a long, or parseLong throws.
	 */
	public void openPendingArticle(){

		// Only CONTENT-scheme links with a non-empty article id are handled here; other links stay
		// in DeepLinkManager untouched.
		if (DeepLinkManager.getInstance().scheme == DeepLinkManager.Scheme.CONTENT){

			String articleId = DeepLinkManager.getInstance().articleId;
			if (articleId != null && articleId.length() != 0){
				//get channelId
				long channelId = Long.parseLong(DeepLinkManager.getInstance().categoryId);
				// Compares the parsed number, not the raw text. A link category "0042" becomes
				// "42" and matches only a rubriqueLabel of exactly "42".
				if (!String.valueOf(channelId).equals(rubriqueLabel))
					return;
				Boolean found = false;

				// cpt counts every item, including those without an ArticleDto, so the index
				// passed to showArticleFiche matches the index that refreshNewsList assigns.
				int cpt = 0;
				for (NewsItemDto item : newsItems) {

					ArticleDto article = item.getArticleDto();

					if (article != null){
						if (article.getIdentifiant().toString().equals(articleId)) {
							Log.d("RubriqueFragment", "found article ID " + article.getIdentifiant().toString() + " - "+  articleId);

							found = true;
							final int index2 = cpt;

							showArticleFiche(index2, channelId);
							break;
						}
						else{
							Log.d("RubriqueFragment", "test article ID " + article.getIdentifiant().toString() + " - "+  articleId);
						}
					}
					cpt++;
				}

				if (!found)
					Toast.makeText(getActivity(), "Article ID not found", Toast.LENGTH_SHORT).show();

				// Reached whether or not the article was found; a non-matching category returns
				// earlier, before this reset.
				DeepLinkManager.getInstance().reset();
			}
		}
	}

	/**
	 * Replaces R.id.content_frame through the parent fragment's FragmentManager and adds the
	 * change to the back stack, so Back returns to this list. The bundle carries the position,
	 * category id, news type, rubriqueLabel and title under the keys the pager reads.
	 */
	public void showArticleFiche(int position, Long channelId) {

		Log.d("RubriqueFragment", "showActualiteRubriqueFiche "+ channelId);
		InfoActuViewPagerFragment infoActualiteViewPagerFragment = new InfoActuViewPagerFragment_();
		Bundle bundle = new Bundle();
		bundle.putInt("POSTION_ACTUALITE", position);
		bundle.putLong("ID_RUBRIQUE", channelId);
		bundle.putString("TYPE_ACTU", ConstanteNews.RUBRIQUE);
		bundle.putString("rubriqueLabel", rubriqueLabel);
		bundle.putString("TITLE", rubriqueTitle);
		infoActualiteViewPagerFragment.setArguments(bundle);
		FragmentTransaction transaction = getParentFragment().getFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.content_frame, infoActualiteViewPagerFragment,
				null);
		transaction.addToBackStack(null);
		transaction.commit();
		((ArticleHostActivity) getActivity()).hideBreakingNews();
	}

	/**
	 * Event bus
	 * 
	 * @param synchronisationServiceManagerEventDto
	 */
	public void onEventMainThread(SynchroServiceEventDto synchronisationServiceManagerEventDto) {
		if (synchronisationServiceManagerEventDto != null) {

			SynchronisationStat.State synchronisationStat = synchronisationServiceManagerEventDto
					.getSynchronisationStat();

			if (synchronisationStat != null) {
				switch (synchronisationStat) {
				// Synchronisation news feed in progress
				case IN_PROGRESS:
					SynchronisationInProgress.InProgress synchroInProgress = synchronisationServiceManagerEventDto
							.getSynchroInProgress();
					if (synchroInProgress != null) {
						switch (synchroInProgress) {
						// Only the end of the news-by-category sync acts: it shows the content,
						// then reloads items from the store. Every other state and step is
						// ignored.
						case END_NEWS_BY_CATEGORY:
							showContent();
							loadNewsItems();
							break;

						default:
							break;
						}
					}
				default:
					break;

				}
			}
		}
	}

	/**
	 * Fills the header from one item of type ARTICLE or BROADCAST that has its DTO. The title is
	 * formatted and upper-cased, and the image comes from the image prefix plus
	 * "thumbnail_large_2x" plus the item's path. An item of another type or without its DTO
	 * changes neither the title nor the image, but the header is still made visible.
	 */
	public void fillHeader(NewsItemDto item) {
		String imageUrl = null;
		
		//hide the additional france inter title until a program title is found
		if(isFranceInter.equals("1"))
		{
			// Hidden first, and shown again below only when a broadcast's program detail has a
			// title.
			mainMarginLayout.setVisibility(View.INVISIBLE);
		}

		// Filling content info
		if ((item.getType().equals(ConstanteNews.ARTICLE))
				&& (item.getArticleDto() != null)) {
			// Filling content info
			String t1 = new TextFormatter().format(titleView, item.getArticleDto()
					.getTitle() + " ");
			// Cleared and then appended, so the TextView holds only the new upper-cased title.
			titleView.setText("");
			titleView.append(t1.toUpperCase());
			imageUrl = item.getArticleDto().getImagePath();

			// The play icon is checked on phones only, and only made visible: the first media
			// whose type equals the media_video string shows it. This method has no path that
			// hides it again.
			if (AppUtils.isTablet(getActivity()) == false) {
				if (item.getArticleDto().getMedia() != null) {

					List<MediaDto> medias = item.getArticleDto().getMedia();
					if (medias.size() > 0) {
						for (MediaDto media : medias) {
							System.out.println("type article " + media.getType());

							if (media.getType().equals(
									getActivity().getString(R.string.media_video))) {
								playVideoIcon.setVisibility(View.VISIBLE);
								break;
							}
						}
					}
				}
			}

		} else if ((item.getType().equals(ConstanteNews.BROADCAST))
				&& (item.getBroadcastDto() != null)) {
			// Filling content info
			String t1 = new TextFormatter().format(titleView, item.getBroadcastDto()
					.getTitle() + " ");
			titleView.setText("");
			titleView.append(t1.toUpperCase());
			imageUrl = item.getBroadcastDto().getImagePath();

			if (AppUtils.isTablet(getActivity()) == false) {
				if (item.getBroadcastDto().getMedia() != null) {

					List<MediaDto> medias = item.getBroadcastDto().getMedia();
					if (medias.size() > 0) {
						for (MediaDto media : medias) {
							System.out.println("type broadcast "
									+ media.getType());
							if (media.getType().equals(
									getActivity().getString(R.string.media_video))) {
								playVideoIcon.setVisibility(View.VISIBLE);
								break;
							}
						}
					}
				}
			}
			
			// Looks up the broadcast's program by its program id. A null detail makes getTitle
			// throw, and the catch below leaves mainMarginLayout invisible.
			if(isFranceInter.equals("1"))
			{
				// Get bradcastDetail
				ProgramDetailDto programDetailDto = retrieveNewsConfigurationSA
						.findProgramDetailForBroadcast(Long
								.valueOf(item.getBroadcastDto().getProgramId()));
				
				try
				{
					if (programDetailDto.getTitle() != null)
					{
						mainMarginLayout.setVisibility(View.VISIBLE);
						String  mainTitle = new TextFormatter().format(mainTitleView, programDetailDto.getTitle() + " ");
						Spannable spannableText = new SpannableString(mainTitle.toUpperCase() + " ");
						// The red background covers mainTitle.length() characters, which leaves
						// out the trailing space added on the line above. "ABC" becomes "ABC "
						// with the span on 0..3.
						spannableText.setSpan(new BackgroundColorSpan(0xFFCE0000), 0, mainTitle.length(), 0);
						
						mainTitleView.setText(spannableText);
					}
				}
				catch(Exception e)
				{
					
				}
			}

		}


		headerImage.setVisibility(View.VISIBLE);
		
		// When the TextView holds its text as a Spannable, a dark background span is laid over the
		// whole title, trailing space included.
		if(titleView.getText() instanceof Spannable)
		{
			Spannable title = (Spannable) titleView.getText();
			title.setSpan(new BackgroundColorSpan(0xFF272727), 0, title.length(), 0);
		}

		// Display image
		if (imageUrl != null) {

			// The size segment is joined with no separator. Prefix P and path x.jpg give P +
			// "thumbnail_large_2x" + "x.jpg".
			imageUrl = app.getImagePrefix()
					+ "thumbnail_large_2x" + imageUrl;

			try {
				ImageLoader.getInstance().displayImage(imageUrl, headerImage);
			} catch (Exception e) {

			}
		}

	}

	/**
	 * Builds one list row from item_ala_une. The title and thumbnail come from the item's
	 * ArticleDto or BroadcastDto, whichever matches its type. A broadcast also gets its program
	 * title as mainTitle. position and container are not used to choose content, and the row is
	 * inflated without being attached.
	 */
	public View createItemView(NewsItemDto item, int position,
			ViewGroup container) {
		// Unlike fillHeader, rows take the size segment from a resource string rather than a
		// literal.
		String thumbnailSize = getActivity().getResources().getString(
				R.string.thumbnail_large_2x);
		View row = LayoutInflater.from(getActivity()).inflate(
				R.layout.item_ala_une, container, false);

		// View elements
		TextView titleTextView = (TextView) row.findViewById(R.id.txtTitle);
		String imageUrl = null;
		String title = "";
		String mainTitle = "";
		if (item.getType().equals(ConstanteNews.ARTICLE)
				&& item.getArticleDto() != null) {

			title = item.getArticleDto().getTitle();

			// Image
			if (item.getArticleDto().getImagePath() != null) {

				// No image is requested when the path is null, so the row keeps the layout's
				// default image.
				imageUrl = app.getImagePrefix() + thumbnailSize
						+ item.getArticleDto().getImagePath();

				ImageView imgNews = (ImageView) row.findViewById(R.id.imgNews);
				try {
					ImageLoader.getInstance().displayImage(imageUrl, imgNews);
				} catch (Exception e) {

				}
			}

		} else if (item.getType().equals(ConstanteNews.BROADCAST)
				&& item.getBroadcastDto() != null) {

			title = item.getBroadcastDto().getTitle();

			// Image
			if (item.getBroadcastDto().getImagePath() != null) {

				imageUrl = app.getImagePrefix() + thumbnailSize
						+ item.getBroadcastDto().getImagePath();
				ImageView imgNews = (ImageView) row.findViewById(R.id.imgNews);
				try {
					ImageLoader.getInstance().displayImage(imageUrl, imgNews);
				} catch (Exception e) {

				}
			}

			// Get bradcastDetail
			ProgramDetailDto programDetailDto = retrieveNewsConfigurationSA
					.findProgramDetailForBroadcast(Long
							.valueOf(item.getBroadcastDto().getProgramId()));
			
			// Runs for every broadcast row, not only when isFranceInter is "1". If the lookup
			// returns null, no main title is set.
			mainTitle = programDetailDto != null ? programDetailDto.getTitle() : null;
			

		}
		
		// In "1" mode the main title, when non-empty, and the title are both upper-cased with a
		// trailing space and given full-length red and dark background spans. Otherwise the plain
		// title is set. Articles keep mainTitle "", so their rows leave txtMainTitle unchanged.
		if(isFranceInter.equals("1"))
		{
			TextView mainTitleTextView = (TextView) row.findViewById(R.id.txtMainTitle);
		
			//Format text size
			final int size = DimensionUtils.dpToPx(getResources(), 5);
			
			if(mainTitle != null && mainTitle.length() > 0)
			{
				//Main title
				Spannable spannableMain = new SpannableString(mainTitle.toUpperCase() + " ");
				// Both spans use a zero-length range 0..0; 0x21 in the next call equals
				// Spannable.SPAN_EXCLUSIVE_EXCLUSIVE.
				spannableMain.setSpan(new FontSizeSpan(size, 0xFFCE0000), 0, 0,
				        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableMain.setSpan(new BackgroundColorSpan(0xFFCE0000), 0, spannableMain.length(), 0x00000021 );
				
				mainTitleTextView.setText(spannableMain);
			}
			
			
					
			//Title
			Spannable spannableText = new SpannableString(title.toUpperCase() + " ");
			spannableText.setSpan(new FontSizeSpan(size, 0xFF272727), 0, 0,
			        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableText.setSpan(new BackgroundColorSpan(0xFF272727), 0, spannableText.length(), 0x00000021 );
			
			titleTextView.setText(spannableText);
		}
		else
		{
			// An item of another type, or one missing its DTO, keeps the initial empty title.
			titleTextView.setText(title);
		}
			
		 

		return row;
	}
	
	/**
	 * Show error, info, success or loading message
	 */
	protected void showMessage(String subTitle, boolean isError, boolean isHighPriority) {
		
		 Log.i("debugTag", "tag:    " +  subTitle);
		
		// messageHelper is set in setupViews; before that the message is only logged. In
		// RubriqueFragment_ this runs on a background thread.
		if(messageHelper != null)
			messageHelper.trackMessage(subTitle, isError, isHighPriority);
	}
}
