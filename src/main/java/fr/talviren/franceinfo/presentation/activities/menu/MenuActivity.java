/*
 * Serves as the single host screen of the app. It holds a navigation drawer, a centre content
 * frame, a radio player frame and a menu frame, and swaps fragments into the centre frame when
 * drawer items, options-menu items, deep links or fragment callbacks ask for it. Lifecycle methods
 * bind a push service whose tag subscriptions follow the stored alert mode, register the activity
 * on the synchronisation, radio and push buses, and start a new data synchronisation after long
 * pauses. Synchronisation events drive the progress bar, the pull-to-refresh panel and the
 * breaking-news banner, which cycles its headlines through a Handler and chained animations. Many
 * callbacks rewrite the shared options menu and action bar title for whichever screen is shown.
 */
package fr.talviren.franceinfo.presentation.activities.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ad4screen.sdk.A4S;
import com.evernote.client.android.EvernoteSession;
import com.facebook.AppEventsLogger;
import com.dranelor.gcm.PushService;
import com.dranelor.gcm.Tags;
import com.bellemex.AdSpace;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.FlashInfoActivity_;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.accueil.CreditsFragment_;
import fr.talviren.franceinfo.presentation.activities.accueil.InfoAccueilFragment_;
import fr.talviren.franceinfo.presentation.activities.actualite.InfoActuRubriqueFragment;
import fr.talviren.franceinfo.presentation.activities.actualite.InfoActuRubriqueFragment_;
import fr.talviren.franceinfo.presentation.activities.actualite.InfoArticleViewPagerFragment_;
import fr.talviren.franceinfo.presentation.activities.diffusion.InfoEmissionEditionFragment_;
import fr.talviren.franceinfo.presentation.activities.emission.InfoEmissionFragment;
import fr.talviren.franceinfo.presentation.activities.emission.InfoEmissionFragment_;
import fr.talviren.franceinfo.presentation.activities.emission.InfoEmissionsFragment_;
import fr.talviren.franceinfo.presentation.activities.infowebview.FullScreenVideoDaylimotionActivity_;
import fr.talviren.franceinfo.presentation.activities.mostcommented.MostCommentedFragment_;
import fr.talviren.franceinfo.presentation.activities.mostread.MostReadFragment_;
import fr.talviren.franceinfo.presentation.activities.navigateur.NavigateurActivity_;
import fr.talviren.franceinfo.presentation.activities.overflow.AlertFragment_;
import fr.talviren.franceinfo.presentation.activities.overflow.SettingFragment_;
import fr.talviren.franceinfo.presentation.activities.overflow.SettingInterFragment_;
import fr.talviren.franceinfo.presentation.activities.playerradio.PlayerDirectFragment;
import fr.talviren.franceinfo.presentation.activities.playerradio.PlayerDirectFragment_;
import fr.talviren.franceinfo.presentation.activities.utils.facebook.FacebookWebOAuthActivity;
import fr.talviren.franceinfo.presentation.activities.utils.tweeter.TwitterWebOAuthActivity;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.commun.utils.IntentUtils;
import fr.talviren.library.donnee.constante.news.ConstanteNews;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationInProgress;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoLiveDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.technique.radio.RadioHelper;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSA;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsConfigurationSAImpl;
import fr.talviren.library.service.applicatif.bd.video.RetrieveVideoLiveSA;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSA;
import fr.talviren.library.service.applicatif.synchronisation.SynchroHelper;
import fr.talviren.library.service.applicatif.synchronisation.SynchroniserFluxDonneesSAImpl;
import fr.talviren.library.service.technique.partage.EnvoyerParMailST;
import fr.talviren.library.service.technique.partage.EnvoyerParMailSTImpl;
import fr.talviren.library.service.technique.partage.EnvoyerParSMSST;
import fr.talviren.library.service.technique.partage.EnvoyerParSMSSTImpl;
import fr.talviren.library.service.technique.partage.PartagerSurFacebookSTImpl;
import fr.talviren.library.service.technique.partage.PartagerSurTwitterSTImpl;
import fr.talviren.library.service.technique.partage.PodcastST;
import fr.talviren.library.service.technique.partage.SauverNoteST;
import fr.talviren.library.service.technique.partage.SauverSurPocketSTImpl;
import fr.talviren.library.service.technique.radio.RadioTrack;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import unnamed.ArticleHostActivity;
import unnamed.AnalyticsTracker;
import unnamed.StatsTracker;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AudioPlaybackHost;
import unnamed.CategoryFinder;
import unnamed.ConnectivityHost;
import unnamed.CustomTypefaceSpan;
import unnamed.DeepLinkManager;
import unnamed.DrawerNavigationListener;
import unnamed.NotificationHelper;
import unnamed.PlayerLauncher;
import unnamed.PublicityBanner;
import unnamed.ScreenSize;
import unnamed.ShareHelper;
import unnamed.StringCleaner;
import unnamed.SynchroConfigFactory;
import de.greenrobot.event.EventBus;

/**
 * Fragments reach this activity through the listed host interfaces. Most state lives in instance
 * fields. userPrefs, synchroState and selectedCategoryId are static, so they keep their values
 * across instances of the activity. Many methods use drawerToggle, optionsMenu, playerFragment or
 * the layout fields directly, so they assume setupViews and onCreateOptionsMenu have already run.
 */
public class MenuActivity extends ActionBarActivity implements ConnectivityHost, ArticleHostActivity, DrawerNavigationListener, MenuFragment.MenuActivityCallback,
		PlayerDirectFragment.ShareListener, AudioPlaybackHost {

	/**
	 * MODEL
	 */
	protected RetrieveNewsConfigurationSAImpl retrieveNewsConfigurationSA;
	/**
	 * Broadcast lookups used by loadProgramDetail and playBroadcast; identifiers go in either as a
	 * criteria map or as a string.
	 */
	protected RetrieveBroadcastSA retrieveBroadcastSA;
	/**
	 * Persists the favourite flag that updateFavorite flips on a program detail.
	 */
	protected CreateDeleteUpdateProgramDetailSA programDetailSA;
	/**
	 * Sends the feedback and contact mails with a subject, a body and a destination read from
	 * string resources.
	 */
	protected EnvoyerParMailST mailSender;
	/**
	 * Checks whether the podcast app is installed, and either hands it a URL or sends the user to
	 * its store page.
	 */
	protected PodcastST podcastService;
	/**
	 * Supplies the synchronisation, radio and push buses; onCreate registers on them and onDestroy
	 * unregisters from them.
	 */
	protected BusContext busContext;

	// shared services
	protected NotificationHelper notificationHelper;
	/**
	 * Initialised in setupViews after the configuration has been loaded.
	 */
	protected ShareHelper shareHelper;

	/**
	 * Public and reassigned from getSupportActionBar() by most methods that change the bar, so
	 * each title or menu method works on the current bar instance.
	 */
	public ActionBar actionBar;

	// UI
	ImageView updateImage;
	// pull to refresh image rotating animation manager
	Animation mRotateAnimation;
	/**
	 * Created in setupViews; trackScreen returns early while it is null, so any page tracked
	 * before setup is dropped without error.
	 */
	AnalyticsTracker analyticTracker;
	/**
	 * Both fragments come from initFragments, which reuses instances already held by the fragment
	 * manager under their tags and creates new ones otherwise.
	 */
	private PlayerDirectFragment_ playerFragment;
	private MenuFragment_ menuFragment;
	/**
	 * Created empty in onCreate and refilled in place by refreshBreakingNews; the banner runnables
	 * and the click listener read it by index.
	 */
	private List<ArticleDto> breakingNewsList;
	private EvernoteSession mEvernoteSession;
	private Animation upAnimation;
	private Animation downAnimation;

	/**
	 * Static and first assigned in setupViews; the push connection and buildLiveRadioTrack read
	 * it, and buildLiveRadioTrack creates it itself if it is still null.
	 */
	private static AppPreferences userPrefs;

	/**
	 * Read from string resources in setupViews just before the Evernote session is created; the
	 * service is fixed to SANDBOX.
	 */
	private static String EVERNOTE_KEY;
	private static String EVERNOTE_SECRET;
	private static final EvernoteSession.EvernoteService EVERNOTE_SERVICE = EvernoteSession.EvernoteService.SANDBOX;

	/**
	 * The last synchronisation state received on the bus, starting at STOPED; setPullState,
	 * synchronize and getSyncState branch on whether it equals IN_PROGRESS.
	 */
	public static SynchronisationStat.State synchroState = SynchronisationStat.State.STOPED;
	public static SynchronisationInProgress.InProgress synchroInProgress = null;

	/**
	 * Static category id. A CONTENT deep link sets it when the item is not found, and
	 * showEmissionsScreen passes it as the ID_CATEGORY string argument, "0" by default.
	 */
	private static int selectedCategoryId = 0;
	/**
	 * Built in setupViews; many methods call it without a null check, so they must not run before
	 * setupViews.
	 */
	private ActionBarDrawerToggle drawerToggle;
	/**
	 * Captured in onCreateOptionsMenu and null before that; some methods check for null, while
	 * others (setupArticleActionBar, resetActionBar, gotoSelectedRubrique, updateFavorite) clear
	 * or size it directly.
	 */
	private Menu optionsMenu;
	/**
	 * pauseAd and resumeAd check adSpace for null; resumeAd also calls adManager whenever adSpace
	 * is set.
	 */
	private AdSpace adSpace;
	private PublicityBanner adManager;
	/**
	 * Rotation animation for the update image, loaded lazily by updatePullRefresh and reused
	 * afterwards.
	 */
	private Animation t2;

	/**
	 * Rebuilt by setupHomeActionBar with a single entry, the all-emissions title.
	 */
	private ArrayList<String> alShowTitles;
	/**
	 * Updated by the global layout listener in setupViews on every layout pass.
	 */
	private boolean isSoftKeyboardOn;

	/**
	 * The application object, cast in setupViews; share, favourite and title code read shared
	 * values such as the tag, base URL and session id from it.
	 */
	private TalviRenApplication app;

	/**
	 * First stored configuration row, or null when none is stored; the rating entry of the
	 * feedback dialog opens nothing while it is null.
	 */
	private ConfigTalviRenDto configRadio;
	/**
	 * Picks the menu that setupActionBarMenu inflates: true gives the article menu, false gives a
	 * menu chosen by screen width. applyRubriqueBar and the text-size options set it.
	 */
	private boolean articleMenu;

	/**
	 * Stored by setPodcastInfo and passed to showPodcastDialog when the podcast menu item is
	 * chosen.
	 */
	private String urlpodcast;
	private String titlepodcast;
	private String descriptionpodcast;
	/**
	 * Non-null only from onServiceConnected until disconnection or unbindPushService; the String
	 * event handler uses it without a check.
	 */
	private PushService pushService;
	/**
	 * The single slot shared by showNoNetworkDialog and showNetworkErrorDialog; while one dialog
	 * occupies it, a new request shows nothing.
	 */
	private AlertDialog alertDialog;
	/**
	 * Set as soon as bindService is called, not when the connection arrives, so a second
	 * bindPushService call before connection does not bind twice.
	 */
	private boolean pushServiceIsBound;

	/**
	 * True after onUserLeaveHint or after back on the home screen sends the task to the
	 * background; onResume uses it to tell a return from background from the first resume.
	 */
	private boolean userLeftHint;

	protected FrameLayout bottomPanel;

	protected RelativeLayout playerContainer;

	protected DrawerLayout drawerLayout;

	/**
	 * Synchronisation progress bar; updatePullRefresh acts only while this bar is visible.
	 */
	protected ProgressBar mProgressBar;

	/**
	 * Pull-to-refresh panel; its pull-down, pull-up, error, progress, content and status children
	 * are toggled together by the pull and sync methods.
	 */
	protected RelativeLayout syncLayout;

	protected RelativeLayout errorLayout;

	protected RelativeLayout pullUpLayout;

	protected RelativeLayout pullDownLayout;

	protected TextView mLastSyncTextViewHaut;

	protected TextView mLastSyncTextViewBas;

	protected RelativeLayout breakingNewsLayout;

	protected RelativeLayout secondaryLayout;

	protected TextView breakingNewsText;

	protected RelativeLayout adLayout;

	protected RelativeLayout progressLayout;

	protected RelativeLayout contentLayout;

	protected RelativeLayout statusLayout;

	/**
	 * Saves the shared text as a note once the Evernote session is logged in (see
	 * onActivityResult).
	 */
	protected SauverNoteST noteSaver;
	protected SynchroniserFluxDonneesSAImpl synchroniserSA;
	protected RetrieveConfigurationSA retrieveConfigurationSA;
	protected RetrieveVideoLiveSA retrieveVideoLiveSA;
	protected RetrieveNewsActualiteSA retrieveNewsActualiteSA;
	protected RetreiveNewsCompleteSAImpl retreiveNewsActualiteCompleteSA;
	protected RetrieveArticleSA retrieveArticleSA;

	/**
	 * Id of the managed progress dialog built in onCreateDialog and configured in onPrepareDialog;
	 * it is also passed to noteSaver.save.
	 */
	private final int progressDialogId = 101;

	/**
	 * Created with the activity on the main thread; it schedules both banner runnables, and
	 * hideBreakingNews removes them from its queue.
	 */
	private Handler handler = new Handler();

	/**
	 * Text built by onShare and read later by the share dialog's click listeners; sendMail is also
	 * the note body in onActivityResult.
	 */
	private String sendSMS = "";

	private String sendMail = "";

	/**
	 * Index of the next headline shown by showNextBreakingNews; it wraps to zero at the list size.
	 */
	private int breakingNewsDisplayIterator = 0;

	// pull state
	private int mPullstate = 3;

	/**
	 * True only after the user's pull-to-refresh rotation ends. It decides whether a failed
	 * synchronisation opens the failure panel, and hideSyncProgress and showSyncFailed clear it.
	 */
	private boolean reloadto = false;

	/**
	 * Width in pixels at or below which compact menus are used: a 480 px wide screen gets the
	 * compact text-size menu, while a 720 px screen gets the emission-edition menu.
	 */
	private final int SMALL_SCREEN_WIDTH = 480;

	/**
	 * Remembered by showEmissionsScreen and restored by restoreEmissionsDrawerIndicator while the
	 * emissions list is the content.
	 */
	boolean drawerIndicatorEnabled = false;

	/**
	 * Extra set by the launching screen; setupViews checks the network only when it equals
	 * "ISFROMSPLASH".
	 */
	private String fromSplash = null;

	// var of deeplinks
	private String deeplinkAction = null;
	/**
	 * Read once from the launch intent extras in onCreate; handleDeepLinkAction acts on them
	 * during setupViews.
	 */
	private String deeplinkContent = null;
	private int deeplinkArticleId = 0;
	private String deeplinkDate = null;

	/**
	 * True only when the is_france_inter resource string is exactly "1"; it selects the settings
	 * fragment type and whether favourite icons are set in applyRubriqueBar.
	 */
	private boolean isFranceInter = false;

	// var to handle pause time and restart synchronization if threshold is passed
	private long pauseReferenceTime = 0;

	// var to send last radio state event
	private RadioServiceEventDto lastRadioStatEvent = null;

	/**
	 * Runnables
	 */
	private Runnable displayBreakingNewsRunnable = new Runnable() {

		// Posted by scheduleBreakingNews with zero delay; it shows the current headline and,
		// through the down animation's end, schedules hideBreakingNewsRunnable.
		@Override
		public void run() {
			showNextBreakingNews();
		}
	};

	private Runnable hideBreakingNewsRunnable = new Runnable() {

		// Posted 4000 ms after a headline has slid in; it slides the headline out, and the
		// out-animation's end schedules the next headline when the list holds two or more.
		@Override
		public void run() {
			animateBreakingNewsOut();
		}
	};

	/**
	 * Receives the push service binder. It configures the service URL, project id and screen
	 * metrics from resources, then subscribes tags according to the stored alert mode.
	 */
	private ServiceConnection mPushConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(final ComponentName name, final IBinder service) {
			pushService = ((PushService.PushBinder) service).getService();
			System.out.println("URL_CentralPush " + getString(R.string.push_webservice_url));
			pushService.setWebServiceURL(getString(R.string.push_webservice_url));
			pushService.setProjectId(getString(R.string.project_id));

			DisplayMetrics dMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dMetrics);

			int screenWidth = getScreenWidth();
			int screenheight = getScreenHeight();
			int density = getScreenDensity();

			// Screen width, height in pixels and density in dpi go into the service parameters;
			// each helper reads the default display's metrics again.
			pushService.getParameter().setScreenSize(screenWidth, screenheight).setScreenDPI(density);

			Bundle bSport = new Bundle();
			bSport = createTagBundle("sport");

			Bundle bActu = new Bundle();
			bActu = createTagBundle("actu");

			Tags c = new Tags();
			System.out.println("alerte" + userPrefs.getAlertMode());
			// Alert mode mapping: 1 gives both the sport and actu tags, 2 actu only, 3 sport only,
			// 4 no tag, and any other value (for example 0) both tags.
			switch (userPrefs.getAlertMode()) {
				case 1:
					c.add(bSport);// tag = true
					c.add(bActu);
					break;
				case 2:
					c.add(bActu);
					break;
				case 3:
					c.add(bSport);// tag = true
					break;
				case 4:
					// nothing
					break;
				default:
					c.add(bSport);// tag = true
					c.add(bActu);
					break;
			}
			// Tags are set and push marked accepted in every mode; mode 4 then unregisters instead
			// of registering with its empty tag list.
			pushService.setTags(c);
			pushService.setPushAccepted(true);
			if (userPrefs.getAlertMode() == 4) {
				pushService.unregisterToGCMAndUnsubcribeToServer();
			} else {
				pushService.registerToGCMAndSubcribeIfPossible();
			}

		}

		@Override
		public void onServiceDisconnected(final ComponentName name) {
			// Clearing both fields lets a later bindPushService bind again.
			pushService = null;
			pushServiceIsBound = false;
		}
	};

	/**
	 * Looks up the A4S instance for this context on each call rather than keeping it in a field.
	 */
	public A4S getA4S() {
		return A4S.get(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Forwards the new intent to A4S only; getIntent() is not replaced here, so the deep-link
		// fields read in onCreate keep their values.
		super.onNewIntent(intent);
		A4S a4s = getA4S();
		a4s.setIntent(intent);
	}

	/**
	 * onCreate reads launch extras, registers on the buses, prepares the banner list and flag,
	 * then disables the hardware menu key, sends audience stats and binds the push service. View
	 * setup is left to setupViews.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();

		// Extract the data from the bundle
		if (bundle != null) {
			fromSplash = bundle.getString("ISFROMSPLASH");

			if (bundle.getString("action") != null) {
				deeplinkAction = bundle.getString("action");
			}
			if (bundle.getString("content") != null) {
				deeplinkContent = bundle.getString("content");
			}
			// getInt returns 0 for a missing key, so a missing "rid" and a "rid" of 0 both leave
			// deeplinkArticleId at 0.
			if (bundle.getInt("rid") != 0) {
				deeplinkArticleId = bundle.getInt("rid");
			}
			if (bundle.getString("d") != null) {
				deeplinkDate = bundle.getString("d");
			}
		}

		System.out.println("content" + deeplinkContent);
		// Registration lets the onEventMainThread handlers below receive synchronisation, radio
		// and push events; onDestroy unregisters from the same three buses.
		busContext.getSynchronisationBus().register(this);
		busContext.getRadioBus().register(this);
		busContext.getPushBus().register(this);
		breakingNewsList = new ArrayList<ArticleDto>();
		// Any value other than exactly "1", including a missing one, leaves isFranceInter false.
		String isFranceInterHash = getResources().getString(R.string.is_france_inter);
		if ((isFranceInterHash != null) && (isFranceInterHash.equals("1"))) {
			isFranceInter = true;
		}
		disableHardwareMenuKey();
		sendAudienceStats();
		bindPushService();
	}

	/**
	 * Sets ViewConfiguration's private sHasPermanentMenuKey field to false by reflection, so the
	 * action bar shows its overflow button even on devices with a hardware menu key; any
	 * reflection failure is printed and ignored.
	 */
	private void disableHardwareMenuKey() {
		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds a subscribed tag whose identifier, name and message are all the given name;
	 * createTagBundle("sport") yields three "sport" strings and is_subscribed true.
	 */
	private Bundle createTagBundle(String tagName) {
		Bundle b = new Bundle();
		b.putString("tag_identifier", tagName);

		b.putString("tag_name", tagName);
		b.putString("message", tagName);
		b.putBoolean("is_subscribed", true);
		return b;
	}

	/**
	 * Reads the current default display into a new DisplayMetrics on each call; the height and
	 * density helpers below work the same way.
	 */
	private int getScreenWidth() {
		DisplayMetrics dMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
		int screenWidth = dMetrics.widthPixels;
		return screenWidth;
	}

	private int getScreenHeight() {

		DisplayMetrics dMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
		int screenHeight = dMetrics.heightPixels;
		return screenHeight;
	}

	/**
	 * Called from onCreate; it is skipped while the flag says a bind is already in place.
	 */
	private void bindPushService() {
		// This method bind pushservice if it is not already binded.
		if (!pushServiceIsBound) {
			Intent pushServiceIntent = new Intent(MenuActivity.this, PushService.class);
			// BIND_AUTO_CREATE starts the service if needed; the connection callback arrives later
			// on the main thread.
			bindService(pushServiceIntent, mPushConnection, BIND_AUTO_CREATE);
			pushServiceIsBound = true;
		}
	}

	private int getScreenDensity() {

		DisplayMetrics dMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
		int screendensity = dMetrics.densityDpi;
		return screendensity;
	}

	/**
	 * Runs when the user leaves by Home or a similar action, so the next onResume takes the full
	 * return-from-background path.
	 */
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		userLeftHint = true;

		Log.d("MENU_ACTIVITY", "onUserLeaveHint");
	}

	/**
	 * Unlocks A4S push and in-app display, then takes one of two paths depending on userLeftHint.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.d("MENU_ACTIVITY", "onResume");
		A4S a4s = getA4S();
		a4s.startActivity(this);
		a4s.setPushNotificationLocked(false);
		a4s.setInAppDisplayLocked(false);

		// On the first resume after creation, only the pending deep link is dispatched.
		if (!userLeftHint) {
			dispatchDeepLink();
		} else {
			// The flag is reset, so only one resume per background trip reloads the ad, checks for
			// a new synchronisation and resends stats.
			userLeftHint = false;

			if (!ConnexionUtities.isConnected(this)) {
				showNoNetworkDialog();
			}

			loadPublicity();
			// if time between pause is more 3 minute and app not finish
			long minute = minutesBetween(new Date().getTime(), pauseReferenceTime);
			// Example: paused 200000 ms earlier gives 3 whole minutes and starts a
			// synchronisation, while 179999 ms gives 2 and does not. A zero reference means no
			// pause has been recorded yet.
			if (minute >= 3 && pauseReferenceTime > 0) {

				SynchroHelper.startSynchro(this, SynchroConfigFactory.create(this));
			}
			sendAudienceStats();
			AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
			dispatchDeepLink();
		}
	}

	/**
	 * toMinutes truncates, so 119999 ms counts as 1 minute; the end time comes first, so a later
	 * end gives a positive result.
	 */
	private long minutesBetween(Long dateFin, Long dateDebut) {
		return TimeUnit.MILLISECONDS.toMinutes(dateFin - dateDebut);

	}

	/**
	 * Acts on the scheme pending in the DeepLinkManager singleton and then resets it. VIDEOS with
	 * non-empty content, and CONTENT whose category exists, keep the link so the opened screen can
	 * still read its content.
	 */
	private void dispatchDeepLink() {
		DeepLinkManager deepLinkManager = DeepLinkManager.getInstance();
		DeepLinkManager.Scheme mScheme = deepLinkManager.scheme;

		if (mScheme == null) {
			mScheme = DeepLinkManager.Scheme.NO_SCHEME;
		}

		boolean reset = true;
		String data = null;
		switch (mScheme) {
			case NEWS:
				reset = true;
				openNews();
				break;
			case FAVORI:
				reset = true;
				openFavorites();
				break;

			case ALERTE:
				reset = true;
				openAlerts();
				break;

			case VIDEOS:
				reset = true;
				data = DeepLinkManager.getInstance().content;
				openVideos();
				// Keeping the link here leaves the video content for the videos screen to read
				// after it opens.
				if (data != null && data.length() != 0) {
					reset = false;
				}
				break;

			case RADIO:
				reset = true;
				openRadio();
				break;

			case PLAYER:
				reset = true;
				// playerFragment must already exist, so this scheme works only after initFragments
				// has run.
				playerFragment.openPlayer();
				break;

			case THEME:
				reset = true;
				data = DeepLinkManager.getInstance().content;
				// The content string is used as a category id; empty or null content selects
				// nothing but still resets the link.
				if (data != null && data.length() != 0) {
					menuFragment.selectCategoryById(data);
				}
				break;

			case DIRECT:
				reset = true;
				break;

			case SETTINGS:
				reset = true;
				openReglage();
				break;

			case CONTENT:
				// Looks the category up by name. If the content exists in it, contentFound becomes
				// true and the menu selects that category. Otherwise contentFound becomes false
				// and the emissions screen opens with that category id.
				CategoryFinder categoryFinder = new CategoryFinder();
				categoryFinder.init(this);

				CategoryDto category = categoryFinder.findCategory(DeepLinkManager.getInstance().categoryName);
				if (category != null) {
					if (categoryFinder.findContent(category.getIdentifiant(), DeepLinkManager.getInstance().content) != null) {
						DeepLinkManager.getInstance().contentFound = true;
						menuFragment.selectCategoryById(category.getIdentifiant());
					} else {
						String content = DeepLinkManager.getInstance().content;
						DeepLinkManager.getInstance().contentFound = false;
						// Integer.parseInt requires the category identifier to be a decimal number
						// string; "12", for example, stores 12 for showEmissionsScreen.
						selectedCategoryId = Integer.parseInt(category.getIdentifiant());
						openFavorites();
					}
					reset = false;
				} else {
					reset = true;
				}
				break;
			default:
				// Also covers NO_SCHEME, which a null scheme was mapped to above; the reset below
				// runs a second time, which has no further effect.
				DeepLinkManager.getInstance().reset();
				reset = true;
				break;
		}

		// finally
		if (reset) {
			// Clearing the manager here stops the same link from being handled again on the next
			// resume.
			DeepLinkManager.getInstance().reset();
		}
	}

	/**
	 * Every start checks the network and, if the push service is already connected and alerts are
	 * not off (mode 4), registers again.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (!ConnexionUtities.isConnected(this)) {
			showNoNetworkDialog();
		}
		if ((pushService != null) && (userPrefs.getAlertMode() != 4)) {
			pushService.registerToGCMAndSubcribeIfPossible();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		A4S a4s = getA4S();
		a4s.stopActivity(this);
		// Timestamp in milliseconds that onResume compares with the current time to decide on a
		// new synchronisation.
		pauseReferenceTime = new Date().getTime();
		Log.d("MENU_ACTIVITY", "onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("MENU_ACTIVITY", "onStop");
	}

	/**
	 * View Part
	 */

	void setupViews() {

		// on initialise les données de l'activité
		analyticTracker = new AnalyticsTracker();
		// setupViews prepares tracking, preferences, the Evernote session, the fragments, drawer,
		// action bar, keyboard listener and pull animation, then loads configuration and handles
		// the launch deep link. That order matters because replaceFragment needs initFragments
		// first, and handleDeepLinkAction runs last.
		analyticTracker.init(this);
		breakingNewsDisplayIterator = 0;

		userPrefs = new AppPreferences(this);
		app = (TalviRenApplication) getApplicationContext();

		// The launch network check runs only when the splash extra is present; onStart also checks
		// on every start.
		if ((fromSplash != null) && fromSplash.equals("ISFROMSPLASH")) {
			if (!ConnexionUtities.isConnected(this)) {
				showNoNetworkDialog();
			}
		}

		EVERNOTE_KEY = getString(R.string.key);
		EVERNOTE_SECRET = getString(R.string.secret);
		// Key and secret come from resources; the session is obtained once per setupViews call and
		// reused by share and onActivityResult.
		mEvernoteSession = EvernoteSession.getInstance(this, EVERNOTE_KEY, EVERNOTE_SECRET, EVERNOTE_SERVICE);

		initFragments();

		// Closing the drawer tracks the current screen again; opening it tracks the menu tag and
		// menu screen key.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {

			@Override
			public void onDrawerClosed(View view) {
				// The drawer is closed
				StatsTracker.getInstance().trackCurrentActivity(MenuActivity.this);
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				// The drawer is open
				trackTag(MenuActivity.this, getString(R.string.tag_menu));
				StatsTracker.getInstance().trackScreen(MenuActivity.this, getResources().getString(R.string.cp_activity_key_menu));
			}
		};

		// Posting syncState runs it after the drawer layout is laid out; onPostCreate also syncs
		// it.
		drawerLayout.post(new Runnable() {
			@Override
			public void run() {
				drawerToggle.syncState();
			}
		});
		drawerLayout.setDrawerListener(drawerToggle);

		actionBar = getSupportActionBar();
		if (null != actionBar) {
			actionBar.setLogo(R.drawable.icon_radio_france);
			actionBar.setIcon(R.drawable.icon_radio_france_searchview);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			// Padding is cleared on the home and up views when the layout has them; absent views
			// are skipped.
			ImageView homeIcon = (ImageView) findViewById(R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(0, 0, 0, 0);
			}
			ImageView homeUp = (ImageView) findViewById(R.id.home);
			if (homeUp != null) {
				homeUp.setPadding(0, 0, 0, 0);
			}
			ImageView up = (ImageView) findViewById(R.id.up);
			if (up != null) {
				up.setPadding(0, 0, 0, 0);
			}
		}

		// Treats the soft keyboard as open when the root is more than a third taller than this
		// layout. Example: root 1920 px and layout 1100 px give 820 > 640, so the keyboard counts
		// as on and the bottom panel hides.
		final View layout = findViewById(R.id.layout_activity_menu);
		layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int heightDiff = layout.getRootView().getHeight() - layout.getHeight();
				if (heightDiff > layout.getRootView().getHeight() / 3) {
					isSoftKeyboardOn = true;

					setBottomPanelVisible(isSoftKeyboardOn);
				} else {

					isSoftKeyboardOn = false;

					setBottomPanelVisible(isSoftKeyboardOn);
				}
			}
		});

		// Home goes into the content frame without a back-stack entry, so clearing the back stack
		// always returns to it.
		replaceFragment(new InfoAccueilFragment_(), R.id.content_frame);
		replaceFragment(playerFragment, R.id.layoutRadioPlayer_frame);
		replaceFragment(menuFragment, R.id.menu_frame);

		// Tapping the player container opens or closes the expanded player.
		playerContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playerFragment.togglePlayer();
			}
		});

		updateImage = (ImageView) findViewById(R.id.imgMajRelease);
		// When the pull rotation ends, the panel hides, reloadto marks the refresh as
		// user-initiated, and synchronize runs.
		mRotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate_pull_to_refresh);
		mRotateAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				syncLayout.setVisibility(View.GONE);
				reloadto = true;
				synchronize();
			}
		});

		// Configuration is loaded before shareHelper.init and the deep-link action, which come
		// last so fragments and configuration exist when they run.
		loadConfiguration();
		shareHelper.init(this);

		handleDeepLinkAction();
	}

	/**
	 * Matches the action string exactly; unknown actions and a null action do nothing.
	 */
	private void handleDeepLinkAction() {
		if (deeplinkAction != null) {
			if (deeplinkAction.equals("notification standard")) {

				notificationHelper.handleNotification(this, deeplinkContent, deeplinkArticleId, NotificationHelper.NotificationType.STANDARD_NOTIFICATION);

			} else if (deeplinkAction.equals("url")) {

				// Builds the redirect URL from the push webservice base, so article id 42 gives
				// base + "api/url_redirections/42"; no second extra is passed.
				startActivityWithExtra(NavigateurActivity_.class, "url", getString(R.string.push_webservice_url) + "api/url_redirections/" + deeplinkArticleId, null,
						null);

			} else if (deeplinkAction.equals("play")) {

				// Starts live playback with the track built for the stored quality preference.
				PlayerLauncher.play(this, buildLiveRadioTrack());

			} else if (deeplinkAction.equals("noplay")) {

				notificationHelper.handleNotification(this, deeplinkContent, deeplinkArticleId, NotificationHelper.NotificationType.DIRECT_PLAY);

			} else if (deeplinkAction.equals("flash")) {

				// Opens the flash screen with the content under "data" and the date string under
				// "datetime".
				startActivityWithExtra(FlashInfoActivity_.class, "data", deeplinkContent, "datetime", deeplinkDate);

			}
		}
	}

	/**
	 * Puts one string extra, and a second only when its key is non-null, then starts the activity.
	 */
	private void startActivityWithExtra(Class<? extends Activity> activiy, String extraKey, String extraValue, String extraKey2, String extraValue2) {
		Intent intent = new Intent(this, activiy);
		Bundle bundle = new Bundle();
		bundle.putString(extraKey, extraValue);
		if (extraKey2 != null) {
			bundle.putString(extraKey2, extraValue2);
		}
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Chooses the 128 kbit/s or 32 kbit/s live URL from the quality preference. The track stops on
	 * pause (the flag openReglage later reads as "live") and uses low-level MP3 decoding.
	 */
	private RadioTrack buildLiveRadioTrack() {
		String directURL;

		if (userPrefs == null) {
			userPrefs = new AppPreferences(this);
		}

		if (userPrefs.isHighQuality()) {
			directURL = getResources().getString(R.string.liveHardCodedUrl128kbits);
		} else {
			directURL = getResources().getString(R.string.liveHardCodedUrl32kbits);
		}
		Log.d(MenuActivity.class.getCanonicalName(), "directURL " + directURL);

		// A null URL marks live as unavailable, falls back to url_direct_default and shows a short
		// toast.
		if (directURL == null) {
			userPrefs.setLiveUnavailable(true);
			directURL = getString(R.string.url_direct_default);

			Toast.makeText(this, R.string.radio_live_unavailable_message, Toast.LENGTH_SHORT).show();
		}

		RadioTrack radioTrack = new RadioTrack();
		radioTrack.setUrl(directURL);
		radioTrack.setStopOnPause(true);
		radioTrack.setLowLevelMp3(true);
		return radioTrack;
	}

	/**
	 * Unbinds only while a bind is recorded, and clears the service reference so later event
	 * handlers see null.
	 */
	private void unbindPushService() {
		// called inside onDestroy().
		if (pushServiceIsBound && (mPushConnection != null)) {
			unbindService(mPushConnection);

			pushService = null;
			pushServiceIsBound = false;
		}
	}

	/**
	 * Undoes onCreate: it unbinds the push service and unregisters from the three buses.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		unbindPushService();
		busContext.getSynchronisationBus().unregister(this);
		busContext.getRadioBus().unregister(this);
		busContext.getPushBus().unregister(this);
	}

	/**
	 * Keeps the menu so later screen callbacks can clear and re-inflate it; returning true shows
	 * it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		optionsMenu = menu;
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_accueil, menu);
		actionBar = getSupportActionBar();
		actionBar.setLogo(R.drawable.icon_radio_france);
		actionBar.setIcon(R.drawable.icon_radio_france_searchview);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);

		return true;
	}

	/**
	 * The context argument is not read; every tag is tracked with history and action-bar title
	 * enabled.
	 */
	private void trackTag(Context context, String tag) {
		trackScreen(tag, true, true);
	}

	/**
	 * Logs the tag, then forwards it to the analytics tracker once setupViews has created it.
	 */
	protected void trackScreen(String aScreenTAG, boolean aHistoryEnable, boolean anActionBarTittleEnable) {
		Log.i("debugTag", "tag:    " + aScreenTAG);
		if (analyticTracker == null) {
			return;
		}
		this.analyticTracker.trackPage(aScreenTAG, aHistoryEnable, anActionBarTittleEnable);
	}

	/**
	 * Commits a replace without a back-stack entry; a null fragment is skipped.
	 */
	private void replaceFragment(Fragment fragment, int fragmentContainer) {
		if (fragment != null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(fragmentContainer, fragment);
			transaction.commit();
		}
	}

	/**
	 * Keeps the first stored configuration row; an empty or null list leaves configRadio
	 * unchanged.
	 */
	protected void loadConfiguration() {
		List<ConfigTalviRenDto> configList = retrieveConfigurationSA.findAll();

		if ((null != configList) && (configList.size() > 0)) {
			configRadio = configList.get(0);
		}
	}

	/**
	 * Looks the fragments up by the tags "PlayerDirectFragment" and "MENUFRAGMENT" and creates a
	 * fresh instance for each one not found.
	 */
	private void initFragments() {
		FragmentManager fm = getSupportFragmentManager();

		playerFragment = (PlayerDirectFragment_) fm.findFragmentByTag("PlayerDirectFragment");
		if (playerFragment == null) {
			playerFragment = new PlayerDirectFragment_();
		}

		menuFragment = (MenuFragment_) fm.findFragmentByTag("MENUFRAGMENT");
		if (menuFragment == null) {
			menuFragment = new MenuFragment_();
		}
	}

	// Interface Implement
	@Override
	public void onShare(final String urlLink, String titleNews, String description, Long articleId, Boolean isArticle, Boolean isDiffusion) {

		// onShare tracks the share, then opens a dialog with six targets. Each target except SMS
		// first checks connectivity and shows the shared error dialog when offline, and every
		// target closes the dialog afterwards.
		String trackedArticle = "";

		// Example: title "Titre" with id 12 gives "Titre_12"; a null id leaves the tracked article
		// empty.
		if (articleId != null) {
			trackedArticle = titleNews + "_" + articleId;
		}

		// The cleaned title with "_partage" appended becomes the content part of the tracking tag.
		String utmContent = StringCleaner.clean(titleNews) + "_partage";

		// A null application tag falls back to "a_la_une" for both the tracking tag and the share
		// event.
		String categorie_affichage_actuelle = app.getTag();
		if (categorie_affichage_actuelle == null) {
			categorie_affichage_actuelle = "a_la_une";
		}

		String trackingUrl = AnalyticsTracker.buildTag("actualite", categorie_affichage_actuelle, trackedArticle, utmContent);

		trackScreen(trackingUrl, true, true);

		String typeContent;
		// isArticle is unboxed, so callers must pass a non-null Boolean; it picks the article or
		// diffusion type for the event.
		if (isArticle.booleanValue()) {
			typeContent = getResources().getString(R.string.cp_extra_value_article);
		} else {
			typeContent = getResources().getString(R.string.cp_extra_value_diffusion);
		}

		StatsTracker.getInstance().trackEvent(getResources().getString(R.string.cp_event_key_partage), getResources().getString(R.string.cp_extra_key_type), typeContent,
				getResources().getString(R.string.cp_extra_key_thematique_article), categorie_affichage_actuelle, getResources().getString(R.string.cp_extra_key_emission_diffusion), titleNews);

		// The dialog is final so each click listener below can cancel it.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.box_social_network);
		dialog.setTitle(getResources().getString(R.string.partage));

		RelativeLayout mailZone = (RelativeLayout) dialog.findViewById(R.id.layoutMail);
		RelativeLayout messageZone = (RelativeLayout) dialog.findViewById(R.id.layoutMessage);
		RelativeLayout twitterZone = (RelativeLayout) dialog.findViewById(R.id.layoutTwitter);
		RelativeLayout facebookZone = (RelativeLayout) dialog.findViewById(R.id.layoutFacebook);
		RelativeLayout pocketZone = (RelativeLayout) dialog.findViewById(R.id.layoutPocket);
		RelativeLayout evernoteZone = (RelativeLayout) dialog.findViewById(R.id.layoutEvernote);

		// Both texts are the title, a newline and the link, stored in fields the listeners read
		// when clicked.
		if (isFranceInter) {
			sendSMS = titleNews + "\n";
			sendSMS += urlLink;
			sendMail = titleNews + "\n";
			sendMail += urlLink;
		} else {
			sendSMS = titleNews + "\n";
			sendSMS += urlLink;
			sendMail = titleNews + "\n";
			sendMail += urlLink;
		}

		// The mail has an empty subject, and its body is the title-and-link text held in sendSMS.
		mailZone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!ConnexionUtities.isConnected(MenuActivity.this)) {
					showNetworkErrorDialog(getString(R.string.information_msg_social));
					dialog.cancel();
					return;
				}

				new EnvoyerParMailSTImpl().sendMail(MenuActivity.this, "", sendSMS);
				dialog.cancel();
			}
		});

		messageZone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Drafts are deleted before the SMS is composed; this target does not check
				// connectivity.
				EnvoyerParSMSST sender = new EnvoyerParSMSSTImpl();
				// Delete drafts
				sender.deleteDrafts(MenuActivity.this);
				sender.sendSMS(MenuActivity.this, "", sendSMS);
				dialog.cancel();
			}
		});

		facebookZone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!ConnexionUtities.isConnected(MenuActivity.this)) {
					showNetworkErrorDialog(getString(R.string.information_msg_social));
					dialog.cancel();
					return;
				}
				app.setTwitterUserId(sendMail);
				// Posts sendMail through the Facebook connection objects held by the application,
				// with FacebookWebOAuthActivity for the login flow.
				new PartagerSurFacebookSTImpl(MenuActivity.this, app.getFacebookConnectionRepository(), app.getFacebookConnectionFactory()).posterMessage(MenuActivity.this, sendMail, "", FacebookWebOAuthActivity.class);
				dialog.cancel();

			}
		});

		twitterZone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!ConnexionUtities.isConnected(MenuActivity.this)) {
					showNetworkErrorDialog(getString(R.string.information_msg_social));
					dialog.cancel();
					return;
				}
				app.setTwitterUserId(sendMail);

				// Same flow as Facebook, using the Twitter connection repository, factory and
				// TwitterWebOAuthActivity.
				new PartagerSurTwitterSTImpl(MenuActivity.this, app.getTwitterConnectionRepository(), app.getTwitterConnectionFactory()).posterMessage(MenuActivity.this, sendMail, "", TwitterWebOAuthActivity.class);
				dialog.cancel();
			}
		});

		pocketZone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!ConnexionUtities.isConnected(MenuActivity.this)) {
					showNetworkErrorDialog(getString(R.string.information_msg_social));
					dialog.cancel();
					return;
				}

				// When the Pocket app does not take the link, the in-app browser opens
				// getpocket.com's save page with the link appended as is and an empty title.
				if (!new SauverSurPocketSTImpl().save(MenuActivity.this, urlLink)) {
					Intent intent = new Intent(getApplicationContext(), NavigateurActivity_.class);
					Bundle data = new Bundle();
					data.putString("url", "https://getpocket.com/save?url=" + urlLink + "&title=");
					intent.putExtras(data);
					startActivity(intent);
				}

				dialog.cancel();
			}
		});

		evernoteZone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!ConnexionUtities.isConnected(MenuActivity.this)) {
					showNetworkErrorDialog(getString(R.string.information_msg_social));
					dialog.cancel();
					return;
				}

				// Only starts authentication here; the note is saved in onActivityResult once the
				// session reports it is logged in.
				mEvernoteSession.authenticate(MenuActivity.this);
				dialog.cancel();
			}
		});

		dialog.show();
	}

	/**
	 * Joins title and summary with a newline and mails them with an empty subject, or shows the
	 * network error dialog when offline.
	 */
	@Override
	public void sendByMail(String the_summary, String titleOfArticle) {
		String titleAndSummary = titleOfArticle + "\n";
		titleAndSummary += the_summary;
		if (!ConnexionUtities.isConnected(this)) {
			showNetworkErrorDialog(getString(R.string.information_msg_social));
		} else {
			new EnvoyerParMailSTImpl().sendMail(this, "", titleAndSummary);
		}
	}

	/**
	 * Legacy managed-dialog hook: id 101 yields a ProgressDialog, and other ids go to the
	 * superclass.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
			case progressDialogId:
				dialog = new ProgressDialog(this);
				break;

			default:
				dialog = super.onCreateDialog(id);
				break;
		}

		return dialog;
	}

	/**
	 * Prepares dialog 101 as indeterminate and not cancelable, with the loading message; other ids
	 * are left alone.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
			case progressDialogId:
				((ProgressDialog) dialog).setIndeterminate(true);
				dialog.setCancelable(false);
				((ProgressDialog) dialog).setMessage(getString(R.string.esdk__loading));
				break;

			default:
			break;
		}
	}

	/**
	 * Only request code 14390 is handled, and only with RESULT_OK; other codes and results are
	 * ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case 14390:
				if (resultCode == Activity.RESULT_OK) {
					// A logged-in session saves sendMail as a note with dialog 101 and the result
					// messages; otherwise authentication starts again.
					if (mEvernoteSession.isLoggedIn()) {
						noteSaver.save(MenuActivity.this, progressDialogId, mEvernoteSession, R.string.note_sauvee, R.string.note_pas_sauvee, R.string.erreur_notestore,
								getString(R.string.franceinfo_note), sendMail);
					} else {
						mEvernoteSession.authenticate(MenuActivity.this);
					}
				}
				break;
			default:
				break;
		}

	}

	/**
	 * The drawer toggle gets the first chance at each item; items handled by this switch return
	 * true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {

		if (drawerToggle.onOptionsItemSelected(menuItem)) {
			return true;
		}

		switch (menuItem.getItemId()) {
			case android.R.id.home:
				// The home button pops one back-stack entry instead of opening the drawer.
				getSupportFragmentManager().popBackStack();
				break;
			case R.id.menu_reglage:
				openReglage();
				break;
			case R.id.menu_avis:
				showFeedbackDialog();
				break;
			case R.id.menu_alerte:
				openAlerts();
				break;
			case R.id.menu_contact:
				openContact();
				break;
			case R.id.menu_credits:
				openCredits();
				break;
			// Search is consumed without action, so the superclass never sees it.
			case R.id.action_search:
				break;
			// The menu is re-inflated before the favourite is toggled, so the icon update sees the
			// new menu.
			case R.id.action_add_to_favoris: {
				setupActionBarMenu();
				toggleFavorite();
			}
			break;
			case R.id.action_partage_fiche_article:
				// URL, title and id come from the application's base URL, session id and last sync
				// time; null URL or title are replaced by resource defaults before sharing.
				String urlLocal = app.getBaseUrl();
				String titleLocal = app.getSessionId();
				Long idArticleLocal = app.getLastSyncTime();
				urlLocal = urlOrDefault(urlLocal);
				titleLocal = titleOrDefault(titleLocal);
				onShare(urlLocal, titleLocal, getString(R.string.msg_article), idArticleLocal, Boolean.valueOf(true), Boolean.valueOf(false));
				break;
			case R.id.action_partage_fiche_broadcast:
				String urlDiffusion = app.getBaseUrl();
				String titleDiffusion = app.getSessionId();
				Long idArticle = app.getLastSyncTime();
				urlDiffusion = urlOrDefault(urlDiffusion);
				titleDiffusion = titleOrDefault(titleDiffusion);

				MenuActivity.this.onShare(urlDiffusion, titleDiffusion, getString(R.string.msg_article), idArticle, Boolean.valueOf(false), Boolean.valueOf(false));

				break;

			case R.id.action_diffusion_podcast:
				Log.i("debug podcast", "urlPodcastFranceInfo= " + urlpodcast);
				showPodcastDialog(urlpodcast, titlepodcast, descriptionpodcast);
				break;

			// Outside the isFranceInter build this shows the article text-size choices, inside it
			// the emission ones.
			case R.id.action_overflow_beta:

				articleMenu = !isFranceInter;
				showTextSizeMenu();
				break;

			case R.id.action_police_fiche_article:
				articleMenu = true;
				showTextSizeMenu();
				break;

			case R.id.action_police_fiche_broadcast:
				articleMenu = false;
				showTextSizeMenu();
				break;

			case R.id.action_navigateur:

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(false);
				builder.setMessage(getString(R.string.navigateur_info));
				builder.setNegativeButton(R.string.navigateur_annuler, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				builder.setPositiveButton(R.string.navigateur_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(app.getFeedUrl()));
						startActivity(i);
					}
				});
				builder.show();
				break;

			// Each size (10, 16 or 22) is stored as the application page index and the text-size
			// preference, then posted as a FontSizeEvent.
			case R.id.txt_petit:// taille police petite
				setupActionBarMenu();
				app.setPageIndex(10);
				userPrefs.setTextSize(10);
				postFontSize(10);
				break;

			case R.id.txt_normal:// taille police normale
				setupActionBarMenu();
				app.setPageIndex(16);
				userPrefs.setTextSize(16);
				postFontSize(16);
				break;

			case R.id.txt_grand:// taille police grande
				setupActionBarMenu();
				app.setPageIndex(22);
				userPrefs.setTextSize(22);
				postFontSize(22);
				break;

			default:
				return super.onOptionsItemSelected(menuItem);
		}

		// Reached by every handled item, including search.
		return true;
	}

	/**
	 * Do not show share/mail to OS when there are null values
	 */
	private String urlOrDefault(String aInput) {
		// A null input becomes the url_si_null resource; any other value, even an empty string,
		// passes through.
		String result;
		if (aInput == null) {
			result = getString(R.string.url_si_null);
		} else {
			result = aInput;
		}
		return result;
	}

	/**
	 * A null input becomes the titre_si_null resource; any other value passes through.
	 */
	private String titleOrDefault(String aInput) {
		String result;
		if (aInput == null) {
			result = getString(R.string.titre_si_null);
		} else {
			result = aInput;
		}
		return result;
	}

	/**
	 * Article mode gets the article menu. Otherwise a screen at most 480 px wide gets the compact
	 * text-size menu on Honeycomb and later or the old-device menu before it, and wider screens
	 * get the emission-edition menu.
	 */
	private void setupActionBarMenu() {
		// ---				Inflate Menu			---
		if (articleMenu) {
			inflateMenu(R.menu.menu_info_article);
		} else if (getScreenWidth() <= SMALL_SCREEN_WIDTH) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				inflateMenu(R.menu.menu_taille_police_broadcast);
			} else {
				inflateMenu(R.menu.menu_for_android_old);
			}
		} else {
			inflateMenu(R.menu.menu_info_emission_edition);
		}
		actionBar.setDisplayShowTitleEnabled(true);
		try {
			// Two leading spaces separate the title from the logo; if the typeface span fails, the
			// plain title is set instead.
			SpannableString s = new SpannableString("  " + getString(R.string.app_name));
			s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			actionBar.setTitle(s);
		} catch (Exception e) {
			actionBar.setTitle(getString(R.string.app_name));
		}
	}

	/**
	 * Clears and re-inflates the captured menu and resets the bar's logo and home flags; it relies
	 * on onCreateOptionsMenu having captured the menu.
	 */
	private void inflateMenu(int aMenuId) {
		if (optionsMenu != null) {
			optionsMenu.clear();
		}
		getMenuInflater().inflate(aMenuId, optionsMenu);
		actionBar = getSupportActionBar();
		actionBar.setLogo(R.drawable.icon_radio_france);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
	}

	/**
	 * Posts on the default EventBus, not on the BusContext buses; subscribers receive the chosen
	 * size in points.
	 */
	private void postFontSize(int size) {
		EventBus.getDefault().post(new FontSizeEvent(size));
	}

	/**
	 * Keeps the latest radio event for openReglage. A STOPED event without connectivity opens the
	 * no-network dialog, and every other state is only stored.
	 */
	public void onEventMainThread(RadioServiceEventDto radioEvent) {
		this.lastRadioStatEvent = radioEvent;
		switch (radioEvent.getRadioStat()) {
			case STOPED:
				if (!radioEvent.isConnected()) {
					showNoNetworkDialog();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Each call tracks the no-network tag, even when the dialog is already showing; the positive
	 * button opens the system settings.
	 */
	@Override
	public void showNoNetworkDialog() {
		trackTag(this, getString(R.string.tag_lancement_no_network));
		// Only one network dialog exists at a time; it is cleared by either button.
		if (alertDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setMessage(getString(R.string.information_msg));
			builder.setNegativeButton(R.string.annuler, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					alertDialog = null;
				}
			});
			builder.setPositiveButton(R.string.acceder_reglages, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					alertDialog = null;
					startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
				}
			});
			alertDialog = builder.create();
			alertDialog.show();
		}
	}

	/**
	 * Uses the same single slot as showNoNetworkDialog, so while either dialog is open a new error
	 * message is not shown.
	 */
	@Override
	public void showNetworkErrorDialog(String errorMessage) {
		trackTag(this, getString(R.string.tag_lancement_no_network));
		if (alertDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setMessage(errorMessage);
			builder.setNegativeButton(R.string.annuler, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					alertDialog = null;
				}
			});
			builder.setPositiveButton(R.string.acceder_reglages, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					alertDialog = null;
					startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
				}
			});
			alertDialog = builder.create();
			alertDialog.show();
		}
	}

	/**
	 * API 14 and later pads the platform home view; earlier versions pad the layout's own home and
	 * up views.
	 */
	@Override
	public void enableDrawerIndicator() {
		drawerToggle.setDrawerIndicatorEnabled(true);
		if (Build.VERSION.SDK_INT >= 14) {
			ImageView homeIcon = (ImageView) findViewById(android.R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(0, 0, 0, 0);
			}
		} else {
			ImageView homeIcon = (ImageView) findViewById(R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(0, 0, 0, 0);
			}
			ImageView homeUp = (ImageView) findViewById(R.id.up);
			if (homeUp != null) {
				homeUp.setPadding(0, 0, 0, 0);
			}
		}
	}

	/**
	 * Restores the home bar: logo, drawer indicator, home menu and the styled actionbar_title; the
	 * title list is reset to its single entry.
	 */
	@Override
	public void setupHomeActionBar() {
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setLogo(R.drawable.icon_radio_france);

		if (Build.VERSION.SDK_INT >= 14) {
			ImageView homeIcon = (ImageView) findViewById(android.R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(0, 0, 0, 0);
			}
		} else {
			ImageView homeIcon = (ImageView) findViewById(R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(0, 0, 0, 0);
			}
			ImageView homeUp = (ImageView) findViewById(R.id.up);
			if (homeUp != null) {
				homeUp.setPadding(0, 0, 0, 0);
			}
		}
		drawerToggle.setDrawerIndicatorEnabled(true);
		alShowTitles = new ArrayList<String>();
		alShowTitles.add(getResources().getString(R.string.toutes_les_emissions));
		// The home menu is inflated again only when the options menu has been created.
		if (optionsMenu != null) {
			optionsMenu.clear();
			getMenuInflater().inflate(R.menu.menu_accueil, optionsMenu);
		}
		actionBar.setNavigationMode(0);
		actionBar.setDisplayShowTitleEnabled(true);

		if (null != actionBar) {
			try {
				SpannableString s = new SpannableString("  " + getString(R.string.actionbar_title));
				s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				actionBar.setTitle(s);
			} catch (Exception e) {
				actionBar.setTitle(getString(R.string.actionbar_title));
			}
		}
	}

	/**
	 * Restores the indicator state saved by showEmissionsScreen, but only while the emissions list
	 * is the current content.
	 */
	@Override
	public void restoreEmissionsDrawerIndicator() {
		if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof InfoEmissionsFragment_) {
			drawerToggle.setDrawerIndicatorEnabled(drawerIndicatorEnabled);
		}
	}

	/**
	 * The flag and menu are updated even when the emissions list is already shown, in which case
	 * no new fragment is added.
	 */
	@Override
	public void showEmissionsScreen(boolean indicatorEnabled) {
		drawerIndicatorEnabled = indicatorEnabled;

		if (optionsMenu != null) {
			optionsMenu.clear();
		}

		hideBreakingNews();

		if ((getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof InfoEmissionsFragment_)) {
			return;
		}

		Fragment fragment = new InfoEmissionsFragment_();
		Bundle data = new Bundle();
		// Passes the static category id as a string, "0" unless a CONTENT deep link changed it.
		data.putString("ID_CATEGORY", String.valueOf(selectedCategoryId));
		fragment.setArguments(data);
		showFragment(fragment);

	}
	/**
	 * With isPopback false the whole back stack is cleared first. In both cases the new content is
	 * replaced in, added to the back stack and the drawers close.
	 */
	private void showFragmentAndPop(Fragment fragment, boolean isPopback) {
		if (!isPopback) {
			getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.content_frame, fragment, null);
		transaction.addToBackStack(null);
		transaction.commit();
		drawerLayout.closeDrawers();
	}

	private void showFragment(Fragment fragment) {
		showFragmentAndPop(fragment, false);
	}

	/**
	 * Flag 1 is POP_BACK_STACK_INCLUSIVE, so every entry is popped; the new content is not added
	 * to the back stack.
	 */
	private void replaceFragmentNoStack(Fragment fragment) {
		getSupportFragmentManager().popBackStack(null, 1);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.content_frame, fragment, null);
		transaction.commit();
		drawerLayout.closeDrawers();
	}

	/**
	 * The title is set before the duplicate check, so a repeat call on the same screen still
	 * updates the bar. The new screen is stacked over the current one.
	 */
	@Override
	public void showInfoEmissionScreen(String idEmission, String titreEmission) {

		Log.d("MENU_ACTIVITY", "showInfoEmissionScreen " + idEmission + " - " + titreEmission);

		hideBreakingNews();

		drawerToggle.setDrawerIndicatorEnabled(false);

		// A null title falls back to the all-emissions label, used both in the bar and in the
		// fragment arguments.
		if (titreEmission == null) {
			titreEmission = getResources().getString(R.string.toutes_les_emissions);
		}
		try {
			SpannableString s = new SpannableString(titreEmission);
			s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			actionBar = getSupportActionBar();
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setTitle(s);
		} catch (Exception e) {
			actionBar.setTitle(titreEmission);
		}
		actionBar.setNavigationMode(0);

		if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof InfoEmissionFragment_) {
			return;
		}

		InfoEmissionFragment fragment = new InfoEmissionFragment_();
		fragment.putProgramArguments(idEmission, titreEmission);
		showFragmentAndPop(fragment, true);
	}

	/**
	 * A null or empty title becomes actionbar_title. aProgramId is unboxed into the arguments, so
	 * it must not be null.
	 */
	@Override
	public void showEmissionEdition(Long aProgramId, String aTitle) {

		// Replace Fragment
		hideBreakingNews();

		drawerToggle.setDrawerIndicatorEnabled(false);
		String title = aTitle;

		if (aTitle == null) {
			title = getResources().getString(R.string.actionbar_title);
		} else if (aTitle.equals("")) {
			title = getResources().getString(R.string.actionbar_title);
		}

		Fragment fragment = new InfoEmissionEditionFragment_();
		Bundle data = new Bundle();
		data.putLong("IDDIFFUSION", aProgramId);
		data.putString("TITLE", title);
		fragment.setArguments(data);
		showFragmentAndPop(fragment, true);

	}

	/**
	 * Swaps in the empty menu and shows the given date text as the title with 10 px padding around
	 * the home icon.
	 */
	@Override
	public void setupDateActionBar(String toDate) {
		drawerToggle.setDrawerIndicatorEnabled(false);
		inflateMenu(R.menu.menu_vide);
		if (Build.VERSION.SDK_INT >= 14) {
			ImageView homeIcon = (ImageView) findViewById(android.R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(10, 0, 10, 0);
			}
		} else {
			ImageView homeIcon = (ImageView) findViewById(R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(10, 0, 10, 0);
			}
			ImageView homeUp = (ImageView) findViewById(R.id.up);
			if (homeUp != null) {
				homeUp.setPadding(10, 0, 0, 0);
			}
		}
		actionBar.setDisplayShowTitleEnabled(true);
		try {
			SpannableString s = new SpannableString("  " + toDate);
			s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			actionBar.setTitle(s);
		} catch (Exception e) {
			actionBar.setTitle(toDate);
		}
	}

	/**
	 * A null title is stored as an empty string; the URL and description are stored as given.
	 */
	@Override
	public void setPodcastInfo(String sendUrl, String sendTitle, String sendDescription) {

		if (sendUrl == null) {
			urlpodcast = "";
		}
		urlpodcast = sendUrl;
		titlepodcast = sendTitle == null ? "" : sendTitle;
		descriptionpodcast = sendDescription;
	}

	/**
	 * The list has two rows: row 0 opens the podcast URL, row 1 copies the podcast name to the
	 * clipboard. The description is cleaned and tracked when the dialog opens.
	 */
	public void showPodcastDialog(final String podcastUrl, final String podcastName, String podcastDescription) {
		final Dialog dialogPodcast = new Dialog(MenuActivity.this);
		dialogPodcast.setContentView(R.layout.box_info_rating);
		dialogPodcast.setTitle(getResources().getString(R.string.podcast_title));
		TextView dialogTvTitle = (TextView) dialogPodcast.findViewById(android.R.id.title);

		StatsTracker.getInstance().trackEvent(getResources().getString(R.string.cp_event_key_lien_podcast_diffusion), getResources().getString(R.string.cp_extra_key_emission_diffusion),
				StringCleaner.clean(podcastDescription), null, null, null, null);

		if (dialogTvTitle != null) {
			dialogTvTitle.setSingleLine(false);
		}

		ListView dialogLv = (ListView) dialogPodcast.findViewById(R.id.listInfoRating);

		ArrayList<String> podcastItems = new ArrayList<String>();
		podcastItems.add(getResources().getString(R.string.podcast_afficher));
		podcastItems.add(getResources().getString(R.string.podcast_copier));

		ArrayAdapter<String> adapterInfoRating = new ArrayAdapter<String>(this, R.layout.item_info_rating, R.id.txt_info_rating, podcastItems);
		dialogLv.setAdapter(adapterInfoRating);

		dialogLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
					case 0:
						openPodcast(podcastUrl);
						dialogPodcast.cancel();
						break;
					case 1:

						copyToClipboard(podcastName);
						dialogPodcast.cancel();
						break;
				}

			}
		});

		dialogPodcast.show();
	}

	/**
	 * Below API 11 the old text clipboard is used; later versions store a plain ClipData labelled
	 * "rfr_podcast". Any exception is swallowed.
	 */
	@SuppressLint ("NewApi")
	public void copyToClipboard(String podcastName) {

		try {
			if (Build.VERSION.SDK_INT < 11) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(podcastName);
			} else {
				Log.i("debug podcast", "copy colle podcast= " + podcastName);
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData.newPlainText("rfr_podcast", podcastName);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception e) {
			// clipboard errors are ignored
		}
	}

	/**
	 * A null URL becomes an empty string. If the podcast app named in resources is installed, it
	 * gets the URL; otherwise the store or podcast website opens.
	 */
	public void openPodcast(String podcastUrl) {
		if (podcastUrl == null) {
			podcastUrl = "";
		}
		String appPodcast = getResources().getString(R.string.app_podcast);
		boolean isAppPodcastSet = podcastService.checkApplicationPodcast(appPodcast, this);
		String installAppPodcastUrl = this.getResources().getString(R.string.url_google_play);
		String installAppPodcastSite = this.getResources().getString(R.string.url_podcast_website_play);

		if (isAppPodcastSet) {
			podcastService.envoyerPodcast(appPodcast, podcastUrl, this);
		} else {
			podcastService.gotoGooglePlayStore(installAppPodcastUrl, installAppPodcastSite, this);
		}
	}

	/**
	 * Clears the options menu and calls subtitle.equals without null checks, so both the menu and
	 * the subtitle must exist; an empty subtitle becomes actionbar_title.
	 */
	@Override
	public void setupArticleActionBar(String subtitle) {

		hideBreakingNews();

		drawerToggle.setDrawerIndicatorEnabled(false);

		optionsMenu.clear();
		getMenuInflater().inflate(R.menu.menu_info_article, optionsMenu);
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setNavigationMode(0);
		actionBar.setLogo(R.drawable.icon_radio_france);

		if (Build.VERSION.SDK_INT >= 14) {
			ImageView homeIcon = (ImageView) findViewById(android.R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(10, 0, 10, 0);
			}
		} else {
			ImageView homeIcon = (ImageView) findViewById(R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(10, 0, 10, 0);
			}
			ImageView homeUp = (ImageView) findViewById(R.id.up);
			if (homeUp != null) {
				homeUp.setPadding(10, 0, 0, 0);
			}
		}

		actionBar.setDisplayShowTitleEnabled(true);

		if (subtitle.equals("")) {
			subtitle = getString(R.string.actionbar_title);
		}

		try {
			SpannableString s = new SpannableString("  " + subtitle);
			s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			actionBar.setTitle(s);
		} catch (Exception e) {
			actionBar.setTitle(subtitle);
		}
	}

	/**
	 * Does nothing before the options menu exists; otherwise it resets the bar and titles it with
	 * the most-consulted label.
	 */
	@Override
	public void setupMostReadActionBar() {

		hideBreakingNews();

		if (optionsMenu != null) {
			drawerToggle.setDrawerIndicatorEnabled(false);
			resetActionBar();
			try {
				SpannableString s = new SpannableString("  " + getString(R.string.plus_consultees));
				s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				actionBar.setTitle(s);
			} catch (Exception e) {
				actionBar.setTitle(getString(R.string.plus_consultees));
			}
			drawerToggle.setDrawerIndicatorEnabled(true);
		}
	}

	public void showFeedbackDialog() {
		final Dialog dialog = new Dialog(MenuActivity.this);
		dialog.setContentView(R.layout.box_info_rating);
		dialog.setTitle(getResources().getString(R.string.rediger_avis_appli));
		TextView dialogTvTitle = (TextView) dialog.findViewById(android.R.id.title);
		if (dialogTvTitle != null) {
			dialogTvTitle.setSingleLine(false);
		}

		ListView dialogLv = (ListView) dialog.findViewById(R.id.listInfoRating);

		ArrayList<String> alistInfoRating = new ArrayList<String>();

		alistInfoRating.add(getResources().getString(R.string.donner_note));
		alistInfoRating.add(getResources().getString(R.string.rediger_avis_remarque));

		ArrayAdapter<String> adapterInfoRating = new ArrayAdapter<String>(MenuActivity.this, R.layout.item_info_rating, R.id.txt_info_rating, alistInfoRating);
		dialogLv.setAdapter(adapterInfoRating);

		dialogLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
					case 0:
						StatsTracker.getInstance().trackAppInfo(getResources().getString(R.string.cp_appinfo_key_je_donne_note), true);
						// With no stored configuration the rating row only tracks the choice and
						// closes the dialog.
						if (configRadio != null) {
							String storeUrl = configRadio.getAppStoreUrl();

							try {

								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.app_package_google_play))));
							} catch (ActivityNotFoundException anfe) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
							}
						}
						dialog.cancel();
						break;
					case 1:
						StatsTracker.getInstance().trackAppInfo(getResources().getString(R.string.cp_appinfo_key_jai_remarques), true);
						String mailSubject = MenuActivity.this.getResources().getString(R.string.sujet_mail_remarque);
						String mailContent = MenuActivity.this.getResources().getString(R.string.contenu_mail_remarque);
						String mailDestination = MenuActivity.this.getResources().getString(R.string.adresse_mail_remarque);

						if (!ConnexionUtities.isConnected(MenuActivity.this)) {
							showNetworkErrorDialog(getString(R.string.information_msg_social));
							dialog.cancel();
							return;
						}

						mailSender.sendMail(MenuActivity.this, mailSubject, mailContent, mailDestination);
						dialog.cancel();
						break;
				}
			}
		});

		// The tag_mentions_legales page is tracked each time this dialog opens.
		trackTag(this, getString(R.string.tag_mentions_legales));

		dialog.show();
	}

	/**
	 * Rows 0 to 2 set sizes 10, 16 and 22 exactly as the options menu does; row 3, present only
	 * when favourites are available, flips the favourite without changing the icon.
	 */
	public void showTextSizeDialog(boolean isFavoriteAvailable) {

		final Dialog dialog = new Dialog(MenuActivity.this);
		dialog.setContentView(R.layout.box_info_rating);
		dialog.setTitle(getResources().getString(R.string.zoom));
		TextView dialogTvTitle = (TextView) dialog.findViewById(android.R.id.title);
		if (dialogTvTitle != null) {
			dialogTvTitle.setSingleLine(false);
		}

		ListView dialogLv = (ListView) dialog.findViewById(R.id.listInfoRating);

		final ArrayList<String> alTextSize = new ArrayList<String>();

		alTextSize.add(getResources().getString(R.string.texte_petit));
		alTextSize.add(getResources().getString(R.string.texte_normal));
		alTextSize.add(getResources().getString(R.string.texte_grand));

		if (isFavoriteAvailable) {
			alTextSize.add(getResources().getString(R.string.favoris_menu));
		}

		ArrayAdapter<String> adapterMenu = new ArrayAdapter<String>(MenuActivity.this, R.layout.item_info_rating, R.id.txt_info_rating, alTextSize);
		dialogLv.setAdapter(adapterMenu);

		dialogLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
					case 0:// taille police petite
						setupActionBarMenu();
						app.setPageIndex(10);
						userPrefs.setTextSize(10);
						postFontSize(10);
						dialog.cancel();
						break;
					case 1:// taille police normale
						setupActionBarMenu();
						app.setPageIndex(16);
						userPrefs.setTextSize(16);
						postFontSize(16);
						dialog.cancel();
						break;
					case 2:// taille police grande
						setupActionBarMenu();
						app.setPageIndex(22);
						userPrefs.setTextSize(22);
						postFontSize(22);
						dialog.cancel();
						break;
					case 3:// favoris
						setupActionBarMenu();
						updateFavorite(false);
						dialog.cancel();
						break;
				}
			}
		});

		dialog.show();

	}

	/**
	 * Always opens the dialog without the favourites row.
	 */
	public void showTextSizeMenu() {
		showTextSizeDialog(false);

	}

	/**
	 * The title is set from the application tag unless the tag is excluded. The icon shows the new
	 * state, so a program that is not a favourite gets the "on" icon. The stored flag is then
	 * flipped and saved, so false becomes true.
	 */
	private void updateFavorite(boolean hasIcon) {
		boolean isFavorite = false;
		ProgramDetailDto programDetail = loadProgramDetail();
		isFavorite = programDetail.isFavoris();
		if ((app.getTag() != null) && (app.getTag() != "a la une") && (app.getTag() != "blocune") && (app.getTag() != "")) {
			try {
				SpannableString s = new SpannableString("" + app.getTag());
				s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				actionBar.setTitle(s);
			} catch (Exception e) {
				actionBar.setTitle(app.getTag());
			}

		}

		// The icon changes only when the menu holds more than two items and the caller asked for
		// it.
		if (optionsMenu.size() > 2) {
			if (hasIcon) {
				if (!isFavorite) {
					setMenuItemIcon(optionsMenu, R.id.action_add_to_favoris, R.drawable.icon_favoris_navbar_on);

				} else {
					setMenuItemIcon(optionsMenu, R.id.action_add_to_favoris, R.drawable.icon_favoris_navbar_off);
				}
			}
		}

		programDetail.setFavoris(isFavorite == true ? false : true);
		programDetailSA.update(programDetail);
	}

	private void toggleFavorite() {
		updateFavorite(true);
	}

	/**
	 * Uses the application's last sync time as the broadcast identifier. It returns an empty
	 * detail when that value is null or no broadcast matches, and otherwise the detail of the
	 * first matching broadcast's program.
	 */
	private ProgramDetailDto loadProgramDetail() {

		Long programId = app.getLastSyncTime();
		ProgramDetailDto programDetail = new ProgramDetailDto();
		if (programId != null) {
			Map<String, Object> queryParams = new HashMap<String, Object>();
			queryParams.put("identifiant", programId);

			List<BroadcastDto> broadcastList = retrieveBroadcastSA.findAllByCriteria(queryParams);
			if ((null != broadcastList) && (broadcastList.size() > 0)) {
				programDetail = retrieveNewsConfigurationSA.findProgramDetailForBroadcast(Long.valueOf(broadcastList.get(0).getProgramId()));
			}
		}
		return programDetail;
	}

	/**
	 * Does nothing before the options menu exists; otherwise it resets the bar and titles it with
	 * the most-shared label.
	 */
	@Override
	public void setupMostCommentedActionBar() {

		hideBreakingNews();

		if (optionsMenu != null) {
			drawerToggle.setDrawerIndicatorEnabled(true);

			resetActionBar();
			try {
				SpannableString s = new SpannableString("  " + getString(R.string.plus_partagees));
				s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				actionBar.setTitle(s);
			} catch (Exception e) {
				actionBar.setTitle(getString(R.string.plus_partagees));
			}

		}
	}

	/**
	 * Resets the bar to the rubric layout. If the rubric pager is already the content, it only
	 * moves to the menu's selected index; otherwise a new pager starts at that index as a string,
	 * after the back stack is cleared.
	 */
	@Override
	public void gotoSelectedRubrique() {
		Log.d("MENU_ACTIVITY", "gotoSelectedRubrique");
		hideBreakingNews();

		this.drawerLayout.closeDrawers();
		drawerToggle.setDrawerIndicatorEnabled(true);
		optionsMenu.clear();
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setNavigationMode(0);
		try {
			SpannableString s = new SpannableString("  " + getString(R.string.actionbar_title));
			s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			actionBar.setTitle(s);
		} catch (Exception e) {
			actionBar.setTitle(getString(R.string.actionbar_title));
		}

		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

		if (fragment != null && fragment instanceof InfoActuRubriqueFragment) {
			((InfoActuRubriqueFragment) fragment).selectPage(menuFragment.getSelectedIndex());

		} else {
			InfoActuRubriqueFragment fragmentActuRub = new InfoActuRubriqueFragment_();
			Bundle data = new Bundle();
			data.putString("currentPos", "" + menuFragment.getSelectedIndex());
			fragmentActuRub.setArguments(data);
			showFragment(fragmentActuRub);
		}
	}

	/**
	 * Removing both runnables stops the headline cycle at any point; the sync panel is hidden too.
	 */
	@Override
	public void hideBreakingNews() {
		handler.removeCallbacks(displayBreakingNewsRunnable);
		handler.removeCallbacks(hideBreakingNewsRunnable);
		breakingNewsLayout.setVisibility(View.GONE);
		syncLayout.setVisibility(View.GONE);
	}

	/**
	 * Only BIG shows the player container; any other size hides it.
	 */
	public void onEventMainThread(ScreenSize screen) {
		playerContainer.setVisibility(screen == ScreenSize.BIG ? View.VISIBLE : View.GONE);
	}

	/**
	 * bottom panel for player. This panel is invisible when keyboard appears. Otherwise PLAYER is visible.
	 */
	public void setBottomPanelVisible(boolean aIsVisibilityOn) {
		// The argument is the keyboard state, so true hides the panel and false shows it; a null
		// panel is skipped.
		if (aIsVisibilityOn) {

			if (bottomPanel != null) {
				bottomPanel.setVisibility(View.GONE);
			}
		} else {

			if (bottomPanel != null) {
				bottomPanel.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Syncs the drawer indicator once the activity's restored state has been applied.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.syncState();
	}

	/**
	 * Closes the expanded player first. When the player container is not visible and home is the
	 * content, the task moves to the background instead of finishing.
	 */
	@Override
	public void onBackPressed() {

		FragmentManager fragmentManager = getSupportFragmentManager();
		if ((playerContainer.getVisibility() == View.VISIBLE) && (playerFragment != null)) {
			playerFragment.togglePlayer();
		}

		boolean closeApp = false;
		// Leaving this way sets userLeftHint, so returning takes onResume's full path.
		if (((playerContainer.getVisibility() == View.GONE) || (playerContainer.getVisibility() == View.INVISIBLE))
				&& (fragmentManager.findFragmentById(R.id.content_frame) instanceof InfoAccueilFragment_)) {
			closeApp = true;
		}

		if (closeApp) {// on ferme l'application
			userLeftHint = true;
			moveTaskToBack(true);
		} else {// else on affiche la rubrique d'avant
			// With exactly one back-stack entry and home showing, back only restores and unlocks
			// the drawer; otherwise normal back handling pops the stack.
			if ((fragmentManager.getBackStackEntryCount() == 1) && (fragmentManager.findFragmentById(R.id.content_frame) instanceof InfoAccueilFragment_)) {
				drawerToggle.setDrawerIndicatorEnabled(true);
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			} else {
				super.onBackPressed();
			}
		}

	}

	/**
	 * When home is already the content, it only selects its main news item; otherwise the back
	 * stack is cleared and a fresh home replaces the content without a back-stack entry.
	 */
	@Override
	public void openNews() {
		Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if (activeFragment instanceof InfoAccueilFragment_) {
			((InfoAccueilFragment_) activeFragment).clickAlaUneItem();
		} else {
			getSupportFragmentManager().popBackStack(null, 1);
			replaceFragmentNoStack(new InfoAccueilFragment_());
		}
		drawerLayout.closeDrawers();
	}

	/**
	 * Off home, a new home fragment is stacked with SHOW_SCREEN set to SHOW_MARADIO; on home, the
	 * radio item is selected directly.
	 */
	@Override
	public void openRadio() {
		Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if (!(activeFragment instanceof InfoAccueilFragment_)) {
			InfoAccueilFragment_ fragment = new InfoAccueilFragment_();
			Bundle args = new Bundle();
			args.putString("SHOW_SCREEN", "SHOW_MARADIO");
			fragment.setArguments(args);
			showFragment(fragment);
		} else {
			((InfoAccueilFragment_) activeFragment).clickRadioItem();
		}
		drawerLayout.closeDrawers();
	}

	/**
	 * Always enables the drawer indicator for the emissions screen, which showEmissionsScreen
	 * records for later restores.
	 */
	@Override
	public void openFavorites() {
		hideBreakingNews();
		drawerIndicatorEnabled = true;

		showEmissionsScreen(drawerIndicatorEnabled);

		this.drawerLayout.closeDrawers();
	}

	/**
	 * Resets the bar, sets the most-consulted title and shows the list after clearing the back
	 * stack.
	 */
	@Override
	public void openMostRead() {
		hideBreakingNews();
		resetActionBar();
		try {
			SpannableString s = new SpannableString("  " + getString(R.string.plus_consultees));
			s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			actionBar.setTitle(s);
		} catch (Exception e) {
			actionBar.setTitle(getString(R.string.plus_consultees));
		}
		showFragment(new MostReadFragment_());
	}

	/**
	 * Same flow as openMostRead, with the most-shared title and list.
	 */
	@Override
	public void openMostCommented() {
		hideBreakingNews();
		resetActionBar();
		try {
			SpannableString s = new SpannableString("  " + getString(R.string.plus_partagees));
			s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			actionBar.setTitle(s);
		} catch (Exception e) {
			actionBar.setTitle(getString(R.string.plus_partagees));
		}
		showFragment(new MostCommentedFragment_());
	}

	/**
	 * Off home, a home fragment stacked with SHOW_VIDEO opens the videos, and showFragment closes
	 * the drawers; on home, the videos item is selected and the drawers are closed here.
	 */
	@Override
	public void openVideos() {
		Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if (!(activeFragment instanceof InfoAccueilFragment_)) {
			InfoAccueilFragment_ fragment = new InfoAccueilFragment_();
			Bundle args = new Bundle();
			args.putString("SHOW_SCREEN", "SHOW_VIDEO");
			fragment.setArguments(args);
			showFragment(fragment);
		} else {
			((InfoAccueilFragment_) activeFragment).clickVideosItem();
			drawerLayout.closeDrawers();
		}
	}

	/**
	 * Clears the options menu without a null check, so it requires onCreateOptionsMenu to have
	 * run; the title is plain actionbar_title with no typeface span.
	 */
	@Override
	public void resetActionBar() {
		hideBreakingNews();

		optionsMenu.clear();
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setNavigationMode(0);
		actionBar.setLogo(R.drawable.icon_radio_france);
		actionBar.setTitle(getString(R.string.actionbar_title));

		if (Build.VERSION.SDK_INT >= 14) {
			ImageView homeIcon = (ImageView) findViewById(android.R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(0, 0, 0, 0);
			}
		} else {
			ImageView homeIcon = (ImageView) findViewById(R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(0, 0, 0, 0);
			}
			ImageView homeUp = (ImageView) findViewById(R.id.up);
			if (homeUp != null) {
				homeUp.setPadding(0, 0, 0, 0);
			}
		}
		drawerToggle.setDrawerIndicatorEnabled(true);
	}

	/**
	 * Reloads breaking-news articles from the database and sorts them. An empty result hides the
	 * banner. Otherwise the banner starts only on the home screen; the list is still refilled
	 * elsewhere, so showBreakingNewsLayout can start it later.
	 */
	public void refreshBreakingNews() {
		if (breakingNewsList.size() > 0) {
			breakingNewsList.clear();
		}

		Map<String, Object> queryParams = new HashMap<String, Object>();
		queryParams.put("breaking_news", true);
		// The query result is sorted, then read for its size, so the service is expected to return
		// a list rather than null.
		List<ArticleDto> list = retrieveArticleSA.findAllByCriteria(queryParams);
		AppUtils.sortArticles(list);
		if (list.size() <= 0) {
			hideBreakingNews();
			return;
		}

		breakingNewsList.addAll(list);
		Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if (!(activeFragment instanceof InfoAccueilFragment_)) {
			breakingNewsLayout.setVisibility(View.GONE);
			return;
		}

		breakingNewsLayout.setVisibility(View.VISIBLE);
		scheduleBreakingNews();
	}

	/**
	 * Zero delay still queues the runnable on the main thread, so it runs after the current
	 * callback returns.
	 */
	protected void scheduleBreakingNews() {
		handler.postDelayed(displayBreakingNewsRunnable, 0);
	}

	/**
	 * Slides the current headline up. At the end of the slide, a list of two or more schedules the
	 * next headline on home, or hides the banner elsewhere; a single headline stays where it is.
	 */
	void animateBreakingNewsOut() {
		upAnimation = AnimationUtils.loadAnimation(this, R.anim.up_animation);
		breakingNewsText.startAnimation(upAnimation);

		upAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (breakingNewsList.size() > 1) {
					Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
					if (!(activeFragment instanceof InfoAccueilFragment_)) {
						breakingNewsLayout.setVisibility(View.GONE);
						hideBreakingNews();
						return;
					}
					breakingNewsLayout.setVisibility(View.VISIBLE);
					scheduleBreakingNews();
				}
			}
		});
	}

	/**
	 * Shows the headline at the current index and binds a tap on the banner to open that headline.
	 * With two or more items it slides the text down, and the slide's end schedules the slide-out
	 * 4000 ms later.
	 */
	void showNextBreakingNews() {

		// Guards against an index left past the end when refreshBreakingNews has shrunk the list.
		if (breakingNewsDisplayIterator >= breakingNewsList.size()) {
			breakingNewsDisplayIterator = 0;
		}
		final int currentNewsIndex = breakingNewsDisplayIterator;

		downAnimation = AnimationUtils.loadAnimation(this, R.anim.down_animation);

		ArticleDto currentNews = null;

		// A single headline is shown without animation, so no slide-out is ever scheduled and it
		// stays on screen.
		if (breakingNewsList.size() == 1) {
			currentNews = breakingNewsList.get(0);
		} else if (breakingNewsList.size() > breakingNewsDisplayIterator) {
			currentNews = breakingNewsList.get(breakingNewsDisplayIterator);
		}

		if (currentNews != null) {
			breakingNewsText.setText(currentNews.getTitle() + " ");
		}

		if (breakingNewsList.size() > 1) {
			breakingNewsText.startAnimation(downAnimation);
		}

		// currentNewsIndex is captured now, so a tap opens the headline shown when the listener
		// was set even after the iterator moves on.
		breakingNewsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				ArticleDto currentNews = null;
				if (breakingNewsList.size() == 1) {
					openBreakingNewsArticle(0);
					currentNews = breakingNewsList.get(0);
				} else {
					openBreakingNewsArticle(currentNewsIndex);
					currentNews = breakingNewsList.get(currentNewsIndex);
				}

				if (currentNews != null) {
					StatsTracker.getInstance().trackEvent(getResources().getString(R.string.cp_event_key_clic_breaking_news), getResources().getString(R.string.cp_extra_key_thematique_article),
							"a_la_une", getResources().getString(R.string.cp_extra_key_id_article), "" + currentNews.getIdentifiant(), null, null);
				}
			}
		});

		// The banner stays visible only while home is the content; elsewhere the whole cycle is
		// cancelled.
		Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if (activeFragment instanceof InfoAccueilFragment_) {
			breakingNewsLayout.setVisibility(View.VISIBLE);
		} else {
			hideBreakingNews();
		}

		downAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// The check repeats when the slide starts, because the content may have changed
				// between the post and the animation start.
				Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
				if (activeFragment instanceof InfoAccueilFragment_) {
					breakingNewsLayout.setVisibility(View.VISIBLE);
				} else {
					breakingNewsLayout.setVisibility(View.GONE);
					hideBreakingNews();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Each headline stays 4000 ms after sliding in before hideBreakingNewsRunnable
				// slides it out.
				handler.postDelayed(hideBreakingNewsRunnable, 4000);
			}
		});

		breakingNewsDisplayIterator++;
		// The index wraps to zero once it reaches the list size, so with three items the sequence
		// shown is 0, 1, 2, 0, 1 and so on; the list is refilled in place by refreshBreakingNews,
		// so an index past a shorter new list is reset to zero before the next item is read.
		if (breakingNewsDisplayIterator == breakingNewsList.size()) {
			breakingNewsDisplayIterator = 0;
		}
	}

	/**
	 * Finds the item by a linear scan; the fallback to item 0 means the menu must contain at least
	 * one item.
	 */
	private void setMenuItemIcon(Menu menu, int id, int drawable) {
		if (menu != null) {
			int i = 0;
			for (i = 0; i < menu.size(); i++) {
				if (menu.getItem(i).getItemId() == id) {
					break;
				}
			}
			// falls back to the first item when the id is not found
			if (i >= menu.size()) {
				i = 0;
			}
			menu.getItem(i).setIcon(getResources().getDrawable(drawable));
		}
	}

	/**
	 * @param aIsRubrique
	 *        is rubrique article
	 */
	@Override
	public void applyRubriqueBar(boolean aIsRubrique, String aTitle) {
		// Rubric mode (true) gets the width-based emission menu and the styled app title. Article
		// mode (false) gets the article menu with a padded home icon. The title is then mapped
		// from aTitle for both.
		drawerToggle.setDrawerIndicatorEnabled(false);
		// we replace 'is rubrique' by 'is not article'
		articleMenu = !aIsRubrique;

		if (aIsRubrique) {
			if (optionsMenu != null) {

				optionsMenu.clear();
				// Same width and API split as setupActionBarMenu: at most 480 px uses the compact
				// menu from Honeycomb on and the old-device menu before it.
				if (getScreenWidth() <= SMALL_SCREEN_WIDTH) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						getMenuInflater().inflate(R.menu.menu_taille_police_broadcast, optionsMenu);
					} else {
						getMenuInflater().inflate(R.menu.menu_for_android_old, optionsMenu);
					}
				} else {
					getMenuInflater().inflate(R.menu.menu_info_emission_edition, optionsMenu);
				}

				// Only the isFranceInter build sets the favourite icon, and only when the menu
				// holds more than three items.
				if (isFranceInter) {
					ProgramDetailDto programDetail = loadProgramDetail();
					if (programDetail.isFavoris()) {
						// On est dans le cas d'une emission dans l'ecran de detail faut favori ou non
						if (optionsMenu != null && optionsMenu.size() > 3) {
							setMenuItemIcon(optionsMenu, R.id.action_add_to_favoris, R.drawable.icon_favoris_navbar_on);
						}
					} else {
						// On est dans le cas d'une emission dans l'ecran de detail faut favori ou non
						if (optionsMenu != null && optionsMenu.size() > 3) {
							setMenuItemIcon(optionsMenu, R.id.action_add_to_favoris, R.drawable.icon_favoris_navbar_off);
						}
					}
				}

				actionBar = getSupportActionBar();
				actionBar.setDisplayShowTitleEnabled(false);
				actionBar.setNavigationMode(0);
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setDisplayShowTitleEnabled(true);
				actionBar.setDisplayShowHomeEnabled(true);
				try {
					SpannableString s = new SpannableString(getString(R.string.actionbar_title));
					s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					actionBar.setTitle(s);
				} catch (Exception e) {
					actionBar.setTitle(getString(R.string.actionbar_title));
				}

				if (Build.VERSION.SDK_INT >= 14) {
					ImageView homeIcon = (ImageView) findViewById(android.R.id.home);
					if (homeIcon != null) {
						homeIcon.setPadding(10, 0, 10, 0);
					}
				} else {
					ImageView homeIcon = (ImageView) findViewById(R.id.home);
					if (homeIcon != null) {
						homeIcon.setPadding(10, 0, 10, 0);
					}
					ImageView homeUp = (ImageView) findViewById(R.id.up);
					if (homeUp != null) {
						homeUp.setPadding(10, 0, 0, 0);
					}
				}
			}
		} else {

			if (optionsMenu != null) {
				optionsMenu.clear();
				getMenuInflater().inflate(R.menu.menu_info_article, optionsMenu);
			}
			actionBar = getSupportActionBar();
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setLogo(R.drawable.icon_radio_france);

			if (Build.VERSION.SDK_INT >= 14) {
				ImageView homeIcon = (ImageView) findViewById(android.R.id.home);
				if (homeIcon != null) {
					homeIcon.setPadding(10, 0, 10, 0);
				}
			} else {
				ImageView homeIcon = (ImageView) findViewById(R.id.home);
				if (homeIcon != null) {
					homeIcon.setPadding(10, 0, 10, 0);
				}
				ImageView homeUp = (ImageView) findViewById(R.id.up);
				if (homeUp != null) {
					homeUp.setPadding(10, 0, 0, 0);
				}
			}
			actionBar.setDisplayShowTitleEnabled(true);
		}

		// Null, empty, "a la une" and "blocune" map to actionbar_title; "mostread" and
		// "mostcommented" map to their list titles; any other value is shown as given.
		if ((aTitle == null) || (aTitle.length() == 0) || aTitle.equals("a la une") || aTitle.equals("blocune")) {
			aTitle = getString(R.string.actionbar_title);
		} else if (aTitle.equals("mostread")) {
			aTitle = getString(R.string.plus_consultees);
		} else if (aTitle.equals("mostcommented")) {
			aTitle = getString(R.string.plus_partagees);
		}

		SpannableString s = new SpannableString(aTitle);
		try {
			s.setSpan(new CustomTypefaceSpan(this, "roboto_regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			actionBar.setTitle(s);
		} catch (Exception e) {
			actionBar.setTitle(aTitle);
		}

	}

	/**
	 * The pager reads the position under the key "POSTION_ARTICLE" and the parent BREAKINGNEWS to
	 * page through the breaking-news list; the back stack is cleared first.
	 */
	public void openBreakingNewsArticle(int position) {
		Fragment fragment = new InfoArticleViewPagerFragment_();
		Bundle data = new Bundle();
		data.putInt("POSTION_ARTICLE", position);
		data.putString("PARENT", ConstanteNews.BREAKINGNEWS);
		fragment.setArguments(data);
		showFragment(fragment);
		hideBreakingNews();
	}

	/**
	 * Restarts the banner cycle when headlines are loaded, with no check on the current content.
	 */
	@Override
	public void showBreakingNewsLayout() {
		if (breakingNewsList.size() > 0) {
			breakingNewsLayout.setVisibility(View.VISIBLE);
			scheduleBreakingNews();
		}
	}

	/**
	 * Event posted by postFontSize on the default EventBus, carrying the chosen size in points.
	 */
	public class FontSizeEvent {
		private int size;

		public FontSizeEvent(int fontSize) {
			size = fontSize;
		}
	}

	/**
	 * Maps each synchronisation state to UI changes, then stores the state. Because the store
	 * comes last, methods called inside the switch still see the previous state.
	 */
	public void onEventMainThread(final SynchroServiceEventDto dto) {
		if ((dto == null) || (dto.getSynchronisationStat() == null)) {
			return;
		}
		switch (dto.getSynchronisationStat()) {

			case STOPED:
				hideSyncProgress();
				break;
			case STARTED:
				showSyncStarted();
				break;

			case IN_PROGRESS:
				updateSyncProgress(dto.getProgressValue(), dto.getMaxValue());
				break;

			case SUCCESS:
				// The success time is saved as formatted by AppUtils with a null pattern;
				// setPullState parses it back with the same null pattern.
				userPrefs.setLastSyncDate(AppUtils.formatDate(new Date(), null)); // Save the synch success date
				hideSyncProgress();
				refreshBreakingNews();
				break;

			case ERROR:
				hideSyncProgress();
				// Only a user pull-to-refresh opens the failure panel; either way the banner is
				// reloaded from what is already stored.
				if (reloadto) {
					showSyncFailed();
				}
				refreshBreakingNews();
				break;

			default:
				break;
		}
		synchroState = dto.getSynchronisationStat();

	}

	/**
	 * Acts only while the progress bar is visible. State 0 opens the panel in status mode with a
	 * spinning image, state 3 closes it and restores the progress and content views, and states 1
	 * and 2 change nothing.
	 */
	private void updatePullRefresh(int aState) {
		if (mProgressBar.getVisibility() == View.VISIBLE) {

			if (t2 == null) {
				t2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate);
			}
			switch (aState) {

				case 0:
					if (syncLayout.getVisibility() != View.VISIBLE) {
						syncLayout.setVisibility(View.VISIBLE);
						pullDownLayout.setVisibility(View.GONE);
						pullUpLayout.setVisibility(View.VISIBLE);
						errorLayout.setVisibility(View.GONE);
						progressLayout.setVisibility(View.GONE);
						contentLayout.setVisibility(View.GONE);
						statusLayout.setVisibility(View.VISIBLE);
						updateImage.startAnimation(t2);
					}
					break;

				case 3:
					if (syncLayout.getVisibility() == View.VISIBLE) {
						syncLayout.setVisibility(View.GONE);
						updateImage.clearAnimation();

						progressLayout.setVisibility(View.VISIBLE);
						contentLayout.setVisibility(View.VISIBLE);
						statusLayout.setVisibility(View.GONE);
					}
					break;

			}
		}

	}

	/**
	 * While a synchronisation runs, the pull state only drives the status panel. Otherwise 0 shows
	 * the pull-down hint, 1 the release hint, 2 starts the rotation that triggers a refresh, and 3
	 * closes the panel.
	 */
	@Override
	public void setPullState(int pullState) {
		if (synchroState.equals(SynchronisationStat.State.IN_PROGRESS)) {
			Log.i("MENU_ACTIVITY", "Pulltorefresh Synchro run: " + synchroState.toString());
			updatePullRefresh(pullState);
		} else {
			Log.i("MENU_ACTIVITY", "Pulltorefresh Synchro don't run: " + synchroState.toString());
			// When the previous state was 2, state 3 leaves the panel open; the rotation's end
			// hides it before synchronising.
			boolean wasOpen = mPullstate != 2;
			mPullstate = pullState;
			switch (pullState) {
				case 0:
					syncLayout.setVisibility(View.VISIBLE);
					pullDownLayout.setVisibility(View.VISIBLE);
					pullUpLayout.setVisibility(View.GONE);
					errorLayout.setVisibility(View.GONE);
					break;

				case 1:
					syncLayout.setVisibility(View.VISIBLE);
					pullDownLayout.setVisibility(View.GONE);
					pullUpLayout.setVisibility(View.VISIBLE);
					errorLayout.setVisibility(View.GONE);
					break;

				case 2:
					updateImage.startAnimation(mRotateAnimation);
					break;

				case 3:
					if (wasOpen) {
						syncLayout.setVisibility(View.GONE);
					}
					break;
			}
		}

		// Both last-sync labels are cleared first, so a missing or empty stored date leaves them
		// blank.
		String lastSyncStored = userPrefs.getLastSyncDate();
		mLastSyncTextViewHaut.setText("");
		mLastSyncTextViewBas.setText("");
		if ((null != lastSyncStored) && (!lastSyncStored.equals(""))) {
			// Renders the stored date as full day name, day number, month name, then hour and
			// minute separated by an "h", in the device locale.
			String lastSyncFormatted = AppUtils.formatDate(AppUtils.parseDate(lastSyncStored, null), "EEEE dd MMMM '\u00e0' HH'h' mm");
			mLastSyncTextViewHaut.setText(lastSyncFormatted);
			mLastSyncTextViewBas.setText(lastSyncFormatted);
		}

	}

	public void closeDrawer() {
		drawerLayout.closeDrawers();
	}

	/**
	 * Hides the pull panel and shows the bar with max and progress reset to 0 until the first
	 * progress event arrives.
	 */
	public void showSyncStarted() {
		syncLayout.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.VISIBLE);
		mProgressBar.setMax(0);
		mProgressBar.setProgress(0);
	}

	public void updateSyncProgress(int progressvalue, int maxvalue) {
		mProgressBar.setVisibility(View.VISIBLE);
		mProgressBar.setProgress(progressvalue);
		mProgressBar.setMax(maxvalue);

	}

	/**
	 * Also clears reloadto, so a later error event does not open the failure panel.
	 */
	public void hideSyncProgress() {
		mProgressBar.setVisibility(View.GONE);
		reloadto = false;
	}

	/**
	 * Offline, a failure panel appears only for a user pull. Online, a synchronisation starts
	 * unless one is already IN_PROGRESS.
	 */
	public void synchronize() {
		if (!ConnexionUtities.isConnected(MenuActivity.this)) {

			if (reloadto) {
				showSyncFailed();
				// Show refresh layout only if pulltorefrsh and not on initialy app synchro.
			}

		} else {
			if (!synchroState.equals(SynchronisationStat.State.IN_PROGRESS)) {
				SynchroHelper.startSynchro(this, SynchroConfigFactory.create(this));
			}
		}
	}

	/**
	 * Clears reloadto, hides the banner and progress bar, and leaves the sync panel open with both
	 * pull layouts hidden. The error layout is set visible and then hidden again by
	 * hideErrorLayout in the same call.
	 */
	public void showSyncFailed() {
		Log.i("MENU_ACTIVITY", "SYNCHRO FAILED");
		reloadto = false;
		breakingNewsLayout.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.GONE);
		syncLayout.setVisibility(View.VISIBLE);
		pullDownLayout.setVisibility(View.GONE);
		pullUpLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		hideErrorLayout();
	}

	void hideErrorLayout() {
		errorLayout.setVisibility(View.GONE);
	}

	@Override
	public SynchronisationStat.State getSynchroState() {
		return synchroState;
	}

	@Override
	public void onPodcastSelected(String url, String title, String description) {
		showPodcastDialog(url, title, description);
	}

	/**
	 * Pauses the ad, then shows alerts over a cleared back stack unless alerts are already the
	 * content; the drawers close in either case.
	 */
	@Override
	public void openAlerts() {
		pauseAd();
		if (!(getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AlertFragment_)) {
			hideBreakingNews();
			showFragment(new AlertFragment_());
		}
		drawerLayout.closeDrawers();
	}

	@Override
	public void openAvis() {
		showFeedbackDialog();
		this.drawerLayout.closeDrawers();
	}

	/**
	 * Builds the settings screen type that matches the isFranceInter flag. When a radio event is
	 * known, it passes whether the current track stops on pause (true for the live track) and the
	 * radio state's ordinal.
	 */
	@Override
	public void openReglage() {
		pauseAd();
		Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if (isFranceInter) {
			if (!(currentFragment instanceof SettingInterFragment_)) {
				hideBreakingNews();
				SettingInterFragment_ settingInterFragment = new SettingInterFragment_();
				if (lastRadioStatEvent != null) {
					Bundle args = new Bundle();
					args.putBoolean("setting_inter.is_live", lastRadioStatEvent.getCurrentTrack() != null ? lastRadioStatEvent.getCurrentTrack().isStopOnPause() : false);
					args.putInt("setting_inter.radio_state", lastRadioStatEvent.getRadioStat().ordinal());
					settingInterFragment.setArguments(args);
				}
				showFragment(settingInterFragment);
			}
		} else {
			if (!(currentFragment instanceof SettingFragment_)) {
				hideBreakingNews();
				SettingFragment_ settingFragment = new SettingFragment_();
				// Without any radio event received yet, the settings fragment gets no arguments.
				if (lastRadioStatEvent != null) {
					Bundle args = new Bundle();
					// if not live -> is play, pause -> not live
					if (lastRadioStatEvent.getCurrentTrack() != null) {
						args.putBoolean("setting.is_live", lastRadioStatEvent.getCurrentTrack().isStopOnPause());
					} else {
						args.putBoolean("setting.is_live", false);
					}
					args.putInt("setting.radio_state", lastRadioStatEvent.getRadioStat().ordinal());
					settingFragment.setArguments(args);
				}

				showFragment(settingFragment);
			}
		}
		this.drawerLayout.closeDrawers();
	}

	/**
	 * The drawers close before the network check, so they close even when offline.
	 */
	@Override
	public void openContact() {
		drawerLayout.closeDrawers();
		String mailSubject = this.getResources().getString(R.string.sujet_mail_contact);
		String mailContent = this.getResources().getString(R.string.contenu_mail_contact);
		String mailDestination = this.getResources().getString(R.string.adresse_mail_contact);

		// Offline shows the shared error dialog; online opens a mail with the contact subject,
		// body and destination from resources.
		if (!ConnexionUtities.isConnected(this)) {
			showNetworkErrorDialog(getString(R.string.information_msg_social));
			return;
		}

		mailSender.sendMail(this, mailSubject, mailContent, mailDestination);
	}

	@Override
	public void openCredits() {
		pauseAd();
		if (!(getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CreditsFragment_)) {
			hideBreakingNews();
			showFragment(new CreditsFragment_());
		}
		drawerLayout.closeDrawers();
	}

	/**
	 * Tries the app's deep link first; when nothing handles it, opens the Play Store link if some
	 * app can handle it, or the website otherwise.
	 */
	@Override
	public void openReveil() {
		StatsTracker.getInstance().trackEvent(getResources().getString(R.string.cp_event_key_reveil), null, null, null, null, null, null);
		String installReveilGoogle = getResources().getString(R.string.url_reveil_google_play);
		String installReveilSite = getResources().getString(R.string.url_reveil_website_play);
		String reveilUrl = getResources().getString(R.string.url_reveil);

		try {
			// We try by default to open the REveil with Deep Link
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reveilUrl)));
		} catch (ActivityNotFoundException anfe) {
			// We install default REveil from Google Play if no deep link possible
			Intent openReveilOnPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse(installReveilGoogle));
			startActivity(!IntentUtils.isIntentHandled(this, openReveilOnPlayStore)
					? new Intent(Intent.ACTION_VIEW, Uri.parse(installReveilSite))
					: openReveilOnPlayStore);
		}

		this.drawerLayout.closeDrawers();
	}

	/**
	 * Called from onCreate and on each return from background; no-cache headers are set on the
	 * request.
	 */
	public void sendAudienceStats() {

		// The stats request runs only when online and on a background thread; its response body is
		// not read, and any failure is only logged.
		if (ConnexionUtities.isConnected(this)) {
			final String statsUrl = this.getResources().getString(R.string.url_stats_panel);
			new Thread(new Runnable() {
				@Override
				public void run() {
			HttpURLConnection urlConnection = null;
			try {
				URL url = new URL(statsUrl);

				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("GET");
				urlConnection.setDoOutput(true);
				urlConnection.setRequestProperty("Cache-Control", "no-cache");
				urlConnection.setRequestProperty("Pragma", "no-cache");
				urlConnection.connect();
				Log.i("MENU_ACTIVITY", "urlConnection.getResponseCode() :" + urlConnection.getResponseCode());
				Scanner scanner;

				// A non-200 response reads the error stream so the exchange completes either way;
				// the connection is disconnected after the try.
				if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					scanner = new Scanner(urlConnection.getErrorStream());
				} else {
					scanner = new Scanner(urlConnection.getInputStream());
				}

				scanner.useDelimiter("\\Z");

			} catch (Exception e) {
				Log.e("MENU_ACTIVITY", "sendAudienceNielsen", e);
			}

			if (urlConnection != null) {
				urlConnection.disconnect();
			}
				}
			}).start();

		}
	}

	/**
	 * Inflates the live-blog menu when the options menu exists, hides the drawer indicator and
	 * pads the home icon by 10 px.
	 */
	@Override
	public void setupScribbleBar() {
		if (optionsMenu != null) {
			optionsMenu.clear();
			getMenuInflater().inflate(R.menu.menu_scribblelive, optionsMenu);
		}

		actionBar = getSupportActionBar();
		drawerToggle.setDrawerIndicatorEnabled(false);
		actionBar.setLogo(R.drawable.icon_radio_france);

		if (Build.VERSION.SDK_INT >= 14) {
			ImageView homeIcon = (ImageView) findViewById(android.R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(10, 0, 10, 0);
			}
		} else {
			ImageView homeIcon = (ImageView) findViewById(R.id.home);
			if (homeIcon != null) {
				homeIcon.setPadding(10, 0, 10, 0);
			}
			ImageView homeUp = (ImageView) findViewById(R.id.up);
			if (homeUp != null) {
				homeUp.setPadding(10, 0, 0, 0);
			}
		}
	}

	/**
	 * Uses the same menu as setupScribbleBar but only resets the title and home flags; the drawer
	 * indicator and padding are left as they are.
	 */
	@Override
	public void setupLiveBar() {
		if (optionsMenu != null) {
			optionsMenu.clear();
			getMenuInflater().inflate(R.menu.menu_scribblelive, optionsMenu);
		}

		actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
	}

	/**
	 * Builds a new banner into the ad layout on each call; an IOException is printed and the ad is
	 * skipped.
	 */
	public void loadPublicity() {
		try {
			new PublicityBanner(MenuActivity.this, adLayout).load();
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("PUB error onresume");
		}
	}

	/**
	 * Every configuration change locks the screen to portrait again.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * The ad layout is hidden even when no ad space exists.
	 */
	@Override
	public void pauseAd() {
		if (adSpace != null && !adSpace.isPaused()) {
			adSpace.pause();
		}
		adLayout.setVisibility(View.GONE);
	}

	/**
	 * Shows and resumes the ad only when the space is paused and the manager reports availability;
	 * adManager must be set whenever adSpace is.
	 */
	@Override
	public void resumeAd() {
		if ((adSpace != null) && adSpace.isPaused() && adManager.isAvailable()) {
			adLayout.setVisibility(View.VISIBLE);
			adSpace.resume();
		}
	}

	/**
	 * Opens the first stored live video full screen by its id. With no stored video, a dialog
	 * appears whose two buttons both just close it.
	 */
	@Override
	public void openLiveVideo() {
		List<VideoLiveDto> videosLive = retrieveVideoLiveSA.findAll();
		if (videosLive.size() > 0) {
			VideoLiveDto videoActuel = videosLive.get(0);
			if (videoActuel != null) {

				Intent intent = new Intent(this, FullScreenVideoDaylimotionActivity_.class);
				Bundle data = new Bundle();
				data.putString("ID_VIDEO", videoActuel.getId());
				intent.putExtras(data);
				startActivity(intent);
			}
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setMessage(getString(R.string.le_direct_en_video_erreur));
			builder.setNegativeButton(R.string.navigateur_annuler, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			builder.setPositiveButton(R.string.navigateur_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
				}
			});
			builder.show();
		}
	}

	/**
	 * Maps an alert row to push tags: all alerts gives both tags, all but sport gives actu, sport
	 * gives sport, and no alert unregisters. Other strings are ignored. pushService must be bound.
	 */
	public void onEventMainThread(String alert) {
		Bundle bSport = new Bundle();
		bSport = createTagBundle("sport");

		Bundle bActu = new Bundle();
		bActu = createTagBundle("actu");

		// Each tag change subscribes at once; any subscription exception is dropped.
		if (alert.equals("ROW_TOUTES_ALERTES")) {
			Tags c = new Tags();
			c.add(bSport);// tag = true
			c.add(bActu);
			pushService.setTags(c);
			try {
				pushService.subcribeImmediately();
			} catch (Exception e) {
				// subscription failures are ignored
			}
		} else if (alert.equals("ROW_SAUF_SPORT")) {
			System.out.println("ROW_SAUF_SPORT");
			Tags c = new Tags();
			c.add(bActu);
			pushService.setTags(c);
			try {
				pushService.subcribeImmediately();
			} catch (Exception e) {
				// subscription failures are ignored
			}

		} else if (alert.equals("ROW_SPORT")) {
			System.out.println("ROW_SPORT");
			Tags c = new Tags();
			c.add(bSport);// tag = true
			pushService.setTags(c);
			try {
				pushService.subcribeImmediately();
			} catch (Exception e) {
				// subscription failures are ignored
			}
		} else if (alert.equals("ROW_AUCUNE_ALERT")) {
			pushService.unregisterToGCMAndUnsubcribeToServer();
		}

	}

	/**
	 * Playback host (AudioPlaybackHost), as the tablet's menu screen is: the player and the menu
	 * close what covers the content and clear it before they put a screen (live reaction) in the
	 * centre content, which on a phone is the frame of the home page that a cleared content shows.
	 */
	@Override
	public void closeOverlays() {
		// The expanded player is hidden only when its fragment has a view, so calls before the
		// player is attached only close the drawers.
		drawerLayout.closeDrawers();
		if (playerFragment != null && playerFragment.getView() != null) {
			playerFragment.hideExpandedPlayer();
		}
	}

	/**
	 * Reacting live only clears the overlays; the content itself is changed by the caller.
	 */
	@Override
	public void onReagirEnDirectSelected() {
		closeOverlays();
	}

	@Override
	public void showDetailPanel() {
		closeOverlays();
	}

	/**
	 * Only closes the drawers; the content is left untouched.
	 */
	@Override
	public void hideMenu() {
		drawerLayout.closeDrawers();
	}

	/** Back to the home page: the screens opened over it are dropped. */
	@Override
	public void clearContent() {
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	/**
	 * Delegates to clearContent, which leaves the home fragment added without a back-stack entry.
	 */
	@Override
	public void clearCenterContent() {
		clearContent();
	}

	/**
	 * Clears the back stack so the replacing content starts from the home frame.
	 */
	@Override
	public void beforeContentReplaced() {
		clearContent();
	}

	/**
	 * Delegates to openReglage, which picks the settings screen for the isFranceInter flag.
	 */
	@Override
	public void openSettings() {
		openReglage();
	}

	/**
	 * Opens the text-size dialog without the favourites row.
	 */
	@Override
	public void showTextSizeDialog() {
		showTextSizeDialog(false);
	}

	@Override
	public void preparePlayer() {
	}

	/** 0 while no player is there. */
	@Override
	public int getPlayerState() {
		// 1 once initFragments has found or created the player fragment; this does not reflect
		// whether audio is playing.
		return playerFragment == null ? 0 : 1;
	}

	/**
	 * Starts live playback through the player fragment, which must exist.
	 */
	@Override
	public void play() {
		playerFragment.playLive();
	}

	/**
	 * Pauses playback through RadioHelper with this context, without going through the player
	 * fragment.
	 */
	@Override
	public void pause() {
		RadioHelper.pause(this);
	}

	/**
	 * Opens the expanded player; playerFragment must exist.
	 */
	@Override
	public void showPlayer() {
		playerFragment.openPlayer();
	}

	/**
	 * Finds the broadcast by identifier, converts it to a track and launches it.
	 */
	@Override
	public void playBroadcast(String broadcastId) {
		PlayerLauncher.play(this, RadioServiceEventDto.convertToRadioTrack(retrieveBroadcastSA.findBroadcastByIdentifier(broadcastId)));
	}

	/**
	 * Long.valueOf requires a decimal id string; the null title becomes actionbar_title in
	 * showEmissionEdition.
	 */
	@Override
	public void showBroadcast(String broadcastId) {
		showEmissionEdition(Long.valueOf(broadcastId), null);
	}

	/**
	 * Delegates to openPodcast(url), which hands the URL to the podcast app or opens its store
	 * page.
	 */
	@Override
	public void openPodcast(String url, String title, boolean play) {
		openPodcast(url);
	}

	/**
	 * Routes through openPodcast(url) like the method above, so the URL goes to the podcast app
	 * rather than the in-app player.
	 */
	@Override
	public void playUrl(String url, String title, boolean live) {
		openPodcast(url);
	}

	/** 0 while no synchronisation is in progress. */
	@Override
	public int getSyncState() {
		// 1 only while IN_PROGRESS; STARTED, SUCCESS and the other states count as 0.
		return SynchronisationStat.State.IN_PROGRESS.equals(synchroState) ? 1 : 0;
	}

	/**
	 * Resets and shows the progress bar as a bus STARTED event would.
	 */
	@Override
	public void onSyncStarted() {
		showSyncStarted();
	}

	/**
	 * Hides the progress bar and clears reloadto.
	 */
	@Override
	public void hideProgress() {
		hideSyncProgress();
	}

	/**
	 * Displayed content ends the progress indicator the same way hideSyncProgress does.
	 */
	@Override
	public void onContentDisplayed() {
		hideSyncProgress();
	}
}
