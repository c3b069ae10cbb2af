/*
 * Shows one live article, looked up by the id in the fragment arguments. The article appears
 * either as an external page in an embedded web view or as a native title, author, date, subtitle,
 * banner image and an HTML body built by an XSL transform. onStart registers on the EventBus and
 * calls loadArticle, which queries the local store and hands the first match to showArticle. A
 * pull-to-refresh gesture calls refreshArticle, which re-synchronises the article over the network
 * and shows it again. showArticle renders only while the started flag is set, between onStart and
 * onStop, and only once an article is held. The view and service fields are filled in by the
 * subclass before setupView runs.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.at.ATParams;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.infowebview.InfoWebview;
import fr.talviren.franceinfo.presentation.activities.menu.MenuActivity;
import fr.talviren.franceinfo.presentation.activities.utils.view.NavigateurWebView;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.constante.xsltparam.XsltParam;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.synchronisation.SynchroniserFluxDonneesSAImpl;
import fr.talviren.library.service.metier.article.ArticleTransformer;
import fr.talviren.library.service.technique.radio.RadioHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ArticleActionListener;
import unnamed.AnalyticsTracker;
import unnamed.StatsTracker;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ArticleHostActivity;
import de.greenrobot.event.EventBus;
import unnamed.PublicityBanner;
import unnamed.StringCleaner;
import unnamed.TextFormatter;

public class InfoArticleEntempsReelFragment extends Fragment {

	protected ImageView bannerImage;

	protected TextView titleText;

	protected RelativeLayout imageLayout;

	protected RelativeLayout adLayout;

	protected LinearLayout articleInfoLayout;

	protected TextView authorText;

	protected TextView subtitleText;

    protected LinearLayout webContainer;

    protected NavigateurWebView webView;

    protected TextView liveHeader;

	protected ProgressBar webProgress;

	protected RelativeLayout authorLayout;

	protected RelativeLayout contentLayout;

    protected PullToRefreshScrollView pullToRefresh;

	protected TextView dateText;

	protected InfoWebview bodyWebView;

	private TalviRenApplication application;

	protected SynchroniserFluxDonneesSAImpl syncService;

	protected ArticleTransformer transformer;

	protected RetrieveArticleSA retrieveService;

	protected BusContext busContext;

	/**
	 * The article currently shown; replaced by loadArticle and by refreshArticle, and set to null
	 * if synchronisation returns null.
	 */
	private ArticleDto article;

	/**
	 * Section label read from the "TITLE" argument and never null after onCreate; it feeds the
	 * host's rubrique bar, the XSL RUBRIQUE_LABEL parameter and the page name in the zoom-photo
	 * tag.
	 */
	private String title;

	/**
	 * The scrollable child of pullToRefresh, taken in setupView; scrollToTopTask needs it before
	 * it runs.
	 */
	private ScrollView scrollView;

	/**
	 * Created in onStart; onEventMainThread reads the text size from it, so a font event before
	 * onStart would find it null.
	 */
	private AppPreferences textSizeManager;

	/**
	 * True from onStart until onStop; showArticle checks it so that an article arriving later from
	 * a background load is not drawn on a stopped fragment.
	 */
	private boolean started;

	AnalyticsTracker tracker;

	/**
	 * Created in onStart on the thread that runs onStart, so refreshArticle can post header text
	 * changes back to that thread from wherever it runs.
	 */
	private Handler handler;

	/**
	 * Scrolls to the top and drops focus from contentLayout; failures are only logged, so a scroll
	 * problem never stops the fragment.
	 */
	private Runnable scrollToTopTask = new Runnable() {
		@Override
		public void run() {
			try {
				scrollView.fullScroll(View.FOCUS_UP);
				scrollView.clearChildFocus(contentLayout);
			} catch (Exception e) {
				Log.i("error_tps_reel", "error:    " + e.getMessage());
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppUtils.isTablet(getActivity()))
			this.setHasOptionsMenu(true);
		if (getArguments() != null) {
			title = getArguments().getString("TITLE");
		}
		if (title == null)
			title = "";
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The web view loads about:blank first so its current page stops, is then detached from
		// its parent, and only then destroyed; nulling the field keeps later calls from touching
		// the destroyed view.
		if (bodyWebView != null) {
			bodyWebView.loadUrl("about:blank");
			// Remove the Webview from its parent
			((ViewGroup) bodyWebView.getParent()).removeView(bodyWebView);
			bodyWebView.destroy();
			bodyWebView = null;
		}
	}

	void setupView() {
		// Needs the view fields bound, so it runs after the layout exists; it creates the tracker
		// that the tracking methods check for null.
		application = (TalviRenApplication) getActivity().getApplicationContext();
		tracker = new AnalyticsTracker();
		tracker.init(getActivity());

		// Only onRefreshing starts a refresh; onReleaseToRefresh and onRefreshing change the
		// header text to show the pull state.
		pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh work is not done here: onRefreshing calls refreshArticle, and this
                // only ends the spinner and closes the stats job that onPullToRefresh opened.
                pullToRefresh.onRefreshComplete();
                StatsTracker.getInstance().stopJob(getActivity(), getResources().getString(R.string.cp_job_key_tirer_pour_rafraichir));
            }

			@Override
            public void onPullToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                StatsTracker.getInstance().startJob(getActivity(), getResources().getString(R.string.cp_job_key_tirer_pour_rafraichir));
            }

			@Override
            public void onReleaseToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                liveHeader.setText("Article temps réel - Relâchez pour rafraîchir");
            }

			@Override
            public void onRefreshing(PullToRefreshBase<ScrollView> refreshView) {
                liveHeader.setText("Article temps réel - Chargement ...");
				refreshArticle();
			}

			@Override
			public void onReset(PullToRefreshBase<ScrollView> refreshView) { }

		});

		scrollView = pullToRefresh.getRefreshableView();
		// Posted rather than run at once so the scroll happens after the scroll view has been laid
		// out.
		scrollView.post(scrollToTopTask);

		// On phones an ad banner is added to adLayout and the host's ad is paused; the cast
		// requires the host to be an ArticleHostActivity.
		if (!AppUtils.isTablet(getActivity())) {
			PublicityBanner ad = new PublicityBanner(getActivity(), adLayout);
			adLayout.addView(ad.getBannerView());
			((ArticleHostActivity) getActivity()).pauseAd();
		}

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menu.clear();
		updateOptionsMenu();
	}

	/**
	 * An article with an external URL gets the scribble bar; any other article gets the rubrique
	 * bar with the title. Nothing happens while detached or before an article is loaded.
	 */
	private void updateOptionsMenu() {
		ArticleHostActivity activity = (ArticleHostActivity) getActivity();
		if (activity != null && article != null) {
			if (article.getExternalUrl() != null) {
				activity.setupScribbleBar();
			} else {
				activity.applyRubriqueBar(false, title);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		started = true;
		handler = new Handler();
		if (!AppUtils.isTablet(getActivity())) {
			((ArticleHostActivity) getActivity()).setupLiveBar();
		}
		EventBus.getDefault().register(this);
		textSizeManager = new AppPreferences(getActivity());
		this.subtitleText.setTextSize(textSizeManager.getTextSize());

		Bundle args = getArguments();
		if (args != null) {
			this.loadArticle(args.getLong("IDARTICLE"));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		started = false;
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	/**
	 * Branches on the external URL: either the web container is shown with that page, or the
	 * native layout is filled field by field and the body is rendered as HTML.
	 */
	void showArticle() {

		if (started && article != null) {

            // The modification time is a numeric string parsed with Long.valueOf. A parse or
            // format failure leaves both parts null and the header unchanged. A time of "14:05"
            // becomes "14h05", giving "Article temps réel du <date> à 14h05 - Tirez pour
            // rafraîchir."
            if (article.getModificationTime() != null) {
                String datePub = null, timePub = null;
                try {
                    datePub = AppUtils.formatDate(Long.valueOf(article.getModificationTime()), "dd MMMM yyyy");
                    timePub = AppUtils.formatDate(Long.valueOf(article.getModificationTime()), "HH:mm");
                } catch (Exception e) {
                  // rien !
                }
                if (timePub != null) {
                    timePub = timePub.replaceAll(":", "h");
                }
                if(datePub!=null) {
                    liveHeader.setText("Article temps réel du " + datePub + " à " + timePub + " - Tirez pour rafraîchir.");
                }
            }

			// The URL is also stored on the application. The client built here shows the progress
			// bar until the page finishes.
			if (article.getExternalUrl() != null) {
				contentLayout.setVisibility(View.GONE);
				webContainer.setVisibility(View.VISIBLE);
				application.setFeedUrl(article.getExternalUrl());
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setPluginState(WebSettings.PluginState.ON);
				webView.setWebViewClient(new ArticleWebViewClient());
				webView.loadUrl(article.getExternalUrl());
			} else {

				webContainer.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
				articleInfoLayout.setVisibility(View.VISIBLE);

				// Titre
				if (article.getTitle() != null) {
					// Clearing and then appending gives the TextView an editable buffer, which is
					// why getText can be cast to Spannable; an opaque dark grey background span
					// then covers the whole uppercased title.
					String formatedTitle = new TextFormatter().format(titleText, article.getTitle());
					titleText.setText("");
					titleText.append(formatedTitle.toUpperCase());
					Spannable mySpannable = (Spannable) titleText.getText();
					BackgroundColorSpan myBackgroundColorSpan = new BackgroundColorSpan(0xFF272727);
					mySpannable.setSpan(myBackgroundColorSpan, 0, mySpannable.length(), 0);
				}

				// Auteur
				if (article.getAuthor() != null && !article.getAuthor().trim().isEmpty()) {
					authorLayout.setVisibility(View.VISIBLE);

                    // If the formatter yields null, empty or a single space, the plain form is
                    // used instead; an author "redaction" then shows as "PAR REDACTION ".
                    String formatedAuthor = new TextFormatter().format(authorText, article.getAuthor().toUpperCase());
                    String formatedAuteur = "PAR " + article.getAuthor().toUpperCase() + " ";
					if(formatedAuthor==null || formatedAuthor.isEmpty() || formatedAuthor.equals("") || formatedAuthor.equals(" "))
						formatedAuthor = formatedAuteur;

					authorText.setText("");
					authorText.append(formatedAuthor.toUpperCase());
					Spannable mySpannable = (Spannable) authorText.getText();
					BackgroundColorSpan myBackgroundColorSpan = new BackgroundColorSpan(0xFF272727);
					mySpannable.setSpan(myBackgroundColorSpan, 0, mySpannable.length(), 0);
				} else {
					// INVISIBLE rather than GONE keeps the author row's space in the layout.
					authorLayout.setVisibility(View.INVISIBLE);
				}

				// Date
				if (article.getPublicationTime() != null) {
					String datePub = null, timePub = null;
					try {
						datePub = AppUtils.formatDate(Long.valueOf(article.getPublicationTime()), "dd MMMM yyyy");
						timePub = AppUtils.formatDate(Long.valueOf(article.getPublicationTime()), "HH:mm");
					} catch (Exception e) {
						// rien !
					}
					if(timePub !=null) {
						timePub = timePub.replaceAll(":", "h");
					}
					if (datePub != null)
						dateText.setText(datePub + " à " + timePub);
				}

				// Sous-Titre
				if (article.getSubtitle() != null) {
					subtitleText.setText(article.getSubtitle());
				}

				// Image
				if (article.getImagePath() != null) {
					// The size segment depends on tablet or phone. The URL is image prefix + size
					// + image path joined with no separator, so the pieces must carry their own
					// slashes.
					String dimension = null;
					if (AppUtils.isTablet(getActivity())) {
						dimension = getString(R.string.fullscreen_landscape_iphone5_2x);
					} else {
						dimension = getString(R.string.thumbnail_large_2x);
					}
					String imagePrefix = application.getImagePrefix();
					String urlImage = imagePrefix + dimension + article.getImagePath();
					String urlImage2 = imagePrefix + getActivity().getResources().getString(R.string.fullscreen_portrait_iphone5_2x) + article.getImagePath();
					ImageLoader.getInstance().displayImage(urlImage, bannerImage);
				} else {
					// setBackground only exists from API 16, so older devices use
					// setBackgroundDrawable for the placeholder.
					if (Build.VERSION.SDK_INT < 16) {
						bannerImage.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.image_placeholder_rect));
					} else {
						bannerImage.setBackground(getActivity().getResources().getDrawable(R.drawable.image_placeholder_rect));
					}
				}

				// Handed to the body web view. A video pauses the radio; a full-screen image
				// tracks a "zoomphoto" page; audio and slideshow events go to the tracking
				// methods.
				ArticleActionListener articleActionListener = new ArticleActionListener() {

					@Override
					public void onVideoOpened() {
						RadioHelper.pause(getActivity());
					}

					@Override
					public void onFullScreenOpened() {

						String RT_AT_NODENAME = article.getTitle();
						String RT_AT_NODEID = article.getIdentifiant().toString();
						String RT_AT_PAGENAME = title;
						// For title "T" and identifiant 42 the tag is "T_42".
						String pageTag = RT_AT_NODENAME + "_" + RT_AT_NODEID;


						Log.i("debugTag", "tag:    " + AnalyticsTracker.buildTag("actualite", RT_AT_PAGENAME, pageTag, "zoomphoto"));
						trackPage(AnalyticsTracker.buildTag("actualite", RT_AT_PAGENAME, pageTag, "zoomphoto"), true, true);
					}

					@Override
					public void onAudioPlayed(String pageTag, String pageType, String RT_AT_FORMAT, boolean autoPlay) {
						// The play is recorded with autoPlay false whatever value arrives.
						playMedia(pageTag, pageType, RT_AT_FORMAT, false);
					}

					@Override
					public void onSlideShown(String tag) {
						trackDiapoPhoto(tag);
					}
				};

				// An empty body, or a transform that yields null or an empty string, falls back to
				// a placeholder for the article's web URL.
				if (article.getBody() != null && article.getBody().length() != 0) {

					String html = transformToHtml(article);
					if (html == null || html.isEmpty()) {
						bodyWebView.loadPlaceholder(article.getWebUrl());
					} else {
						bodyWebView.loadHtml(html, articleActionListener);
					}

				} else {
					bodyWebView.loadPlaceholder(article.getWebUrl());
				}
			}
		}
	}

	/**
	 * Looks up by the "identifiant" key and keeps only the first match; with no match the article
	 * and screen stay as they were. The cast requires the service to return an ArrayList.
	 */
	void loadArticle(Long idArticle) {
		Map<String, Object> critere = new HashMap<String, Object>();
		critere.put("identifiant", idArticle);
		ArrayList<ArticleDto> articles = (ArrayList<ArticleDto>) retrieveService.findAllByCriteria(critere);
		if (articles != null && articles.size() > 0) {

			article = articles.get(0);
			showArticle();
		}
	}

	/**
	 * Created only for external pages; construction shows the progress bar, and every followed
	 * link is loaded inside the same view.
	 */
	class ArticleWebViewClient extends WebViewClient {

		public ArticleWebViewClient() {
			webProgress.setVisibility(View.VISIBLE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			webProgress.setVisibility(View.GONE);
		}

	}

	/**
	 * The current article supplies the identifiant to fetch. If the sync throws, the article keeps
	 * its old value and the header shows the failure message, marked "sans réseau" when the
	 * connection is gone by then. Header changes go through handler so they reach the thread that
	 * created it when this runs on another thread.
	 */
	public void refreshArticle() {
		ArticleDto articleToRefresh = this.article;
		if (ConnexionUtities.isConnected(getActivity())) {
			try {
				article = syncService.synchroniserArticleTempsReel(getString(R.string.url_base), getActivity().getResources().getString(R.string.ws_article_list), articleToRefresh
						.getIdentifiant().toString());
			} catch (Exception e) {
				handler.post(new Runnable() {

					public void run() {
                        liveHeader.setText(ConnexionUtities.isConnected(getActivity()) ? getString(R.string.mis_a_jour_impossible, "") : getString(R.string.mis_a_jour_impossible,
                                "sans réseau"));
                    }
                });
				return;
			}
			if (article != null) {
				showArticle();
			}
		} else {
			handler.post(new Runnable() {

				public void run() {
                    liveHeader.setText(getString(R.string.mis_a_jour_impossible, "sans réseau"));
                }
            });
		}
	}

	/**
	 * Parameters are set on the shared transformer before every transform because they persist on
	 * it between calls. The device value is the tablet or smart string, and the online flag
	 * reflects connectivity at this moment.
	 */
	private String transformToHtml(ArticleDto article) {
		if (title == null) {
			transformer.setXslParameter(XsltParam.RUBRIQUE_LABEL, "");
		} else {
			transformer.setXslParameter(XsltParam.RUBRIQUE_LABEL, title);
		}

		if (AppUtils.isTablet(getActivity())) {
			transformer.setXslParameter(XsltParam.DEVICE, getActivity().getString(R.string.tablet));
		} else {
			transformer.setXslParameter(XsltParam.DEVICE, getActivity().getString(R.string.smart));
		}

		transformer.setXslParameter(XsltParam.IMAGE_PREFIX, application.getImagePrefix());
		transformer.setXslParameter(XsltParam.TITLE_ARTICLE, article.getTitle());
		transformer.setXslParameter(XsltParam.ONLINE, ConnexionUtities.isConnected(getActivity()));
		String html = transformer.getHtml(article.getBody());
		return html;
	}

	/**
	 * EventBus delivers this on the main thread only while registered, between onStart and onStop;
	 * the body is reloaded at the new size and the subtitle takes the stored size.
	 */
	public void onEventMainThread(MenuActivity.FontSizeEvent event) {
		System.out.println("MenuTablet Size text temps reel");
		bodyWebView.reloadWithFontSize();
		subtitleText.setTextSize(textSizeManager.getTextSize());
	}


	/**
	 * Records an audio play with fixed metadata: mp3, 44 kHz, 128 kbps, duration "60". Nothing is
	 * sent before setupView has created the tracker.
	 */
	protected void playMedia(String pageTag, String pageType, String RT_AT_FORMAT, boolean autoPlay) {
		Log.i("debugTag", "tag:    " + pageTag);

		if (tracker != null)
			tracker.trackMedia(pageTag, true, true, ATParams.mediaType.mediaTypeAudio, "", "", pageTag, ATParams.mediaAction.Play, "60", RT_AT_FORMAT, ATParams.mediaQuality.quality44khz,
					ATParams.mediaStream.mediaStream128kpbs, ATParams.mediaSource.sourceInt, autoPlay, "", ATParams.mediaExtension.mp3);
	}

	/**
	 * A null tag becomes empty and is cleaned, then used both as the third and the fourth part of
	 * the "actualite-en-images" tag.
	 */
	protected void trackDiapoPhoto(String pageTag) {
		if (pageTag == null)
			pageTag = "";
		pageTag = StringCleaner.clean(pageTag);
		String tag = AnalyticsTracker.buildTag("actualite-en-images", "diapo_photo", pageTag, pageTag);
		Log.i("debugTag", "tag:    " + tag);
		if (tracker != null)
			tracker.trackPage(tag, true, true);
	}

	/**
	 * Logs the tag and forwards it unchanged; skipped while the tracker is null.
	 */
	protected void trackPage(String tag, boolean install, boolean screenviews) {
		Log.i("debugTag", "tag:    " + tag);
		if (tracker != null)
			tracker.trackPage(tag, install, screenviews);
	}

}
