package fr.talviren.franceinfo.presentation.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.ad4screen.sdk.A4S;
import com.microsoft.azure.engagement.reach.EngagementReachAgent;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.constante.xsltparam.XsltParam;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.push.NotificationDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSA;
import fr.talviren.library.service.applicatif.direct.DirectInfoHelper;
import fr.talviren.library.service.metier.article.ArticleTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.springframework.security.crypto.encrypt.AndroidEncryptors;
import org.springframework.social.connect.ConnectionRepository;
import org.springframework.social.connect.sqlite.SQLiteConnectionRepository;
import org.springframework.social.connect.sqlite.support.SQLiteConnectionRepositoryHelper;
import org.springframework.social.connect.support.ConnectionFactoryRegistry;
import org.springframework.social.facebook.api.Facebook;
import org.springframework.social.facebook.connect.FacebookConnectionFactory;
import org.springframework.social.twitter.api.Twitter;
import org.springframework.social.twitter.connect.TwitterConnectionFactory;

import unnamed.StatsTracker;
import unnamed.CrashReporting;
import unnamed.CrashReportingKit;
import unnamed.ReachNotifier;
import unnamed.SizeLimitedDiskCache;

/**
 * Classe de gestion des opérations de cycle de vie de l'application.
 * 
 */
public class TalviRenApplication extends MultiDexApplication {
	/**
	 * Tag de la classe, utilisé pour les logs (log cat)
	 */
    private static final String TAG = "TalviRenApplication";

    /**
     * Set in onCreate only when not in the A4S process, so it stays null in that process.
     */
    private static TalviRenApplication instance;

	/**
	 * Il s'agit ici de la configuration globale de l'application récupéré puis conservée depuis une
	 * instance unique de l'application.
	 */
	private ConfigTalviRenDto configTalviRen;

	private String tag;

	private int pageIndex;

	// compteur d'index de session de l'application
	private String sessionId;

	// methode appelé lors d'un changement de configuration (ex : bascule portrait vers paysage)
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The A4S SDK also runs this class in its own process. There, the framework callbacks are
		// skipped, as in onCreate, onTerminate and onLowMemory.
		if (!A4S.isInA4SProcess(this)) {
			super.onConfigurationChanged(newConfig);
		}
	}



	protected ArticleTransformer articleTransformer;
	
	protected BusContext busContext;
	protected RetrieveConfigurationSA configurationService;
	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Variable d'activation/désactivation des notifications.
	 */
	private boolean notificationsEnabled = false;
	
	/**
     * Notification en attente.
     */
    private NotificationDto pendingNotification = null;

    /**
     * Accesseur de {@link #notificationsEnabled}.
     * @return retourne le paramètre d'activation/désactivation des notifications.
     */
	public boolean isNotificationsEnabled() {
		return notificationsEnabled;
	}

	/**
	 * Mutateur de {@link #notificationsEnabled}.
	 * @param notificationsEnabled 
	 * 		un boolénne indiquant l'activation ou la désactivation des notifications.
	 */
	public void setNotificationsEnabled(boolean notificationsEnabled) {
		this.notificationsEnabled = notificationsEnabled;
	}


    /**
	 * URL de base.
	 */
	private String baseUrl; 


	
	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	 /**
     * Liste des émissions.
     */
    private ArrayList<BroadcastDto> broadcasts;
    
    /**
     * Liste des news.
     */
    private List<NewsItemDto> newsItems;
	
    
    
	/**
	 * URL du flux d'informations.
	 */
	private String feedUrl;

	public void setBroadcasts(ArrayList<BroadcastDto> broadcasts) {
		this.broadcasts = broadcasts;
	}

	public List<NewsItemDto> getNewsItems() {
		return newsItems;
	}

	public void setNewsItems(List<NewsItemDto> newsItems) {
		this.newsItems = newsItems;
	}

	public String getFeedUrl() {
		return feedUrl;
	}

	public void setFeedUrl(String feedUrl) {
		this.feedUrl = feedUrl;
	}

	/**
	 * Helper de la base des connexions
	 */
    private SQLiteOpenHelper dbHelper;

	/**
	 * Twitter Repository
	 */
	private ConnectionRepository twitterRepository;
    
    /**
	 * Facebook Repository
	 */
	private ConnectionRepository facebookRepository;

    private ConnectionFactoryRegistry twitterRegistry;

    private ConnectionFactoryRegistry facebookRegistry;

    public static TalviRenApplication getInstance() {
		return instance;
	}


	/**
	 * Runs after init_() in TalviRenApplication_, so configureArticleTransformer has already
	 * run by the time this body starts.
	 */
	@Override
	public void onCreate() {
		// In the A4S process nothing below runs: no instance, repositories, crash reporting or
		// tracking. Code reached from that process must not rely on them.
		if (!A4S.isInA4SProcess(this)) {
			super.onCreate();

			// Initialisation du rapport de plantages
			CrashReporting.start(this, new CrashReportingKit());

			// Set before the repositories and trackers are built. Anything they trigger that calls
			// getInstance() sees this object.
			instance = TalviRenApplication.this;

			// Initialisation de la configuration de l'application
			configTalviRen = new ConfigTalviRenDto();

			// Initialisation des clés Twitter Oauth
			twitterRegistry = new ConnectionFactoryRegistry();
			twitterRegistry.addConnectionFactory(new TwitterConnectionFactory(getTwitterConsumerKey(), getTwitterConsumerSecret()));
			
			// Initialisation des clés Facebook Oauth
			facebookRegistry = new ConnectionFactoryRegistry();
			facebookRegistry.addConnectionFactory(new FacebookConnectionFactory(getFacebookAppId(), getFacebookAppSecret()));
		    
			// Both repositories share this one helper and database. Each is told apart only by its
			// registry.
			dbHelper = new SQLiteConnectionRepositoryHelper(this);
			twitterRepository = new SQLiteConnectionRepository(dbHelper, twitterRegistry,
			        AndroidEncryptors.text("ENCRYPTION_PASSWORD", "0000000000000000"));
			facebookRepository = new SQLiteConnectionRepository(dbHelper, facebookRegistry,
			        AndroidEncryptors.text("ENCRYPTION_PASSWORD", "0000000000000000"));
			
			// Initialisation du DirectInfoHelper
			DirectInfoHelper.init(this, "http://www.broadcaster.example/api/grid");
			
			new StatsTracker().init(this);

			// Initialisation du service Azure Reach Notification
			EngagementReachAgent.getInstance(this).registerNotifier(new ReachNotifier(this), Intent.CATEGORY_DEFAULT);

			Log.d(TAG, "onCreate");
		}
	}

	/**
	 * Called from TalviRenApplication_.init_() before onCreate. The injected busContext,
	 * articleTransformer and configurationService must already be set, or this throws a
	 * NullPointerException.
	 */
	protected void configureArticleTransformer() {
		// Initialisation du transformeur d'articles.
		articleTransformer.setEntities(R.raw.xhtmllat1);
		articleTransformer.setXsl(R.raw.contenu_textuel_transformer);
		// ONLINE is fixed at the connectivity state when the app starts. It is not updated later
		// here.
		articleTransformer.setXslParameter(XsltParam.ONLINE, ConnexionUtities.isConnected(this));
		articleTransformer.setXslParameter(XsltParam.RESOURCE_DIR_PATH, "file:///android_res/drawable");
		articleTransformer.setXslParameter(XsltParam.ASSETS_PATH, "file:///android_asset");
		// At this point configTalviRen is still null, so the prefix passed to the XSL is always
		// "".
		articleTransformer.setXslParameter(XsltParam.IMAGE_PREFIX, getImagePrefix());
		articleTransformer.setXslParameter(XsltParam.IMAGE_PRESET_VIDEO, getString(R.string.fullscreen_portrait_iphone4_2x));
		articleTransformer.setXslParameter(XsltParam.IMAGE_PRESET, getString(R.string.thumbnail_large_2x));
		articleTransformer.setXslParameter(XsltParam.CHANNEL_ID, getString(R.string.channel_id_info));
		// Empty defaults, so the stylesheet always receives these parameters.
		articleTransformer.setXslParameter(XsltParam.RUBRIQUE_LABEL, "");
		articleTransformer.setXslParameter(XsltParam.TITLE_ARTICLE, "");
		
		//initialise le imageLoader
        initImageLoader();
		// Loaded after the transformer parameters, so this configuration does not affect the
		// IMAGE_PREFIX already set.
		setConfigTalviRen(configurationService.getLastconfiguration());

		// From here on, synchronisation events reach onEventBackgroundThread. Unregistered in
		// onTerminate.
		busContext.getSynchronisationBus().register(this);

	}
	
	
	/**
	 * The same placeholder is used while loading, for an empty URI and on failure, so a view never
	 * shows a stale image. RGB_565 drops alpha, so transparent images render without transparency.
	 */
	private void initImageLoader() {
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.image_placeholder_rect)
        .showImageForEmptyUri(R.drawable.image_placeholder_rect)
        .showImageOnFail(R.drawable.image_placeholder_rect)
        .resetViewBeforeLoading(false)
        .delayBeforeLoading(0)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
        
        // The two 20000 values are the downloader's connect and read timeouts, in milliseconds.
        BaseImageDownloader downloader = new BaseImageDownloader(this, 20000, 20000);
        
        final File cacheDir = StorageUtils.getCacheDirectory(this);
        // A single loader thread serialises downloads. The disk cache is capped at 7000000 bytes
        // and the memory cache at 300000 bytes.
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
        .diskCache(new SizeLimitedDiskCache(cacheDir, 7000000))
        .defaultDisplayImageOptions(displayImageOptions)
        .imageDownloader(downloader)
        .threadPoolSize(1)
        .memoryCache(new LRULimitedMemoryCache(300000))
        .build();
        // Initialises the process-wide singleton that onLowMemory clears.
        ImageLoader.getInstance().init(config); 
}
	
	@Override
	public void onTerminate() {
		Log.d(TAG, "onTerminate");
		// This runs before the A4S check, so it also runs in the A4S process, where busContext may
		// never have been registered.
		busContext.getSynchronisationBus().unregister(this);
		if (!A4S.isInA4SProcess(this)) {
			super.onTerminate();
		}
	}

	@Override
	public void onLowMemory() {
		Log.i(TAG, "onLowMemory");
        // Frees decoded bitmaps in every process. The disk cache is kept.
        ImageLoader.getInstance().clearMemoryCache();
		if (!A4S.isInA4SProcess(this)) {
			super.onLowMemory();
		}
	}

	/**
	 * @return le préfixe des images, terminé par '/', ou une chaîne vide
	 */
	public String getImagePrefix() {
		String imgPrefix = "";
		// A null configuration, a null prefix or an empty prefix all yield "".
		if (configTalviRen != null && configTalviRen.getImagePrefix() != null && !configTalviRen.getImagePrefix().isEmpty()) {
			imgPrefix = configTalviRen.getImagePrefix();
			if (imgPrefix.charAt(imgPrefix.length() - 1) != '/') {
				imgPrefix += "/";
			}
		}
		return imgPrefix;
	}

	/**
	 * @return the configTalviRen
	 */
	public ConfigTalviRenDto getConfigTalviRen() {
		return configTalviRen;
	}

	/**
	 * @param configTalviRen the configTalviRen to set
	 */
	public void setConfigTalviRen(ConfigTalviRenDto configTalviRen) {
		this.configTalviRen = configTalviRen;
	}

	/**
	 * Accesseur du tag.
	 * @return tag
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * @param tag the tag to set
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * @return pageIndex
	 */
	public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * @param pageIndex the index de la page à mettre à jour 
	 */
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	/**
	 * @return The numéro de session de l'utilisateur  
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * @param sessionId the numéro de session à mettre à jour 
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	private String getTwitterConsumerKey() {
        return getString(R.string.twitter_consumer_key);
    }
	
	  private String getTwitterConsumerSecret() {
	        return  getString(R.string.twitter_consumer_key_secret);
	    }

	public ConnectionRepository getTwitterConnectionRepository() {
		return twitterRepository;
	}

	/**
	 * @return the facebookRepository
	 */
	public ConnectionRepository getFacebookConnectionRepository() {
		return facebookRepository;
	}
	

	public TwitterConnectionFactory getTwitterConnectionFactory() {
		// The cast holds because only a TwitterConnectionFactory is registered in twitterRegistry.
		// The result is null if called before onCreate.
		return (TwitterConnectionFactory) twitterRegistry.getConnectionFactory(Twitter.class);
	}
	
	public FacebookConnectionFactory getFacebookConnectionFactory() {
		// The cast holds because only a FacebookConnectionFactory is registered in
		// facebookRegistry.
		return (FacebookConnectionFactory) facebookRegistry.getConnectionFactory(Facebook.class);
	}	

	private String twitterUserId;
	
	public String getTwitterUserId() {
		return twitterUserId;
	}

	public void setTwitterUserId(String twitterUserId) {
		this.twitterUserId = twitterUserId;
	}
	
	private String getFacebookAppId() {
       return getString(R.string.facebook_app_id);
   }

	private String getFacebookAppSecret() {
      return getString(R.string.facebook_app_secret);
  }	
	

	/**
	 * Dernière synchronisation depuis le démarrage de l'application
	 */
	 private Long lastSyncTime;

	public Long getLastSyncTime() {
		return lastSyncTime;
	}

	public void setLastSyncTime(Long lastSyncTime) {
		this.lastSyncTime = lastSyncTime;
	}
	
	 
		 /**
		  * Delivered by the synchronisation bus on a background thread, following the event method
		  * naming. configTalviRen can therefore change while UI threads read it.
		  */
		 public void onEventBackgroundThread(SynchroServiceEventDto synchroServiceEventDto) {
			// Events missing either the status or the step are ignored, so the switch never
			// unboxes null.
			if (synchroServiceEventDto.getSynchronisationStat() != null &&
					synchroServiceEventDto.getSynchroInProgress() != null) {
						switch (synchroServiceEventDto.getSynchronisationStat()) {

							case IN_PROGRESS:
								switch (synchroServiceEventDto.getSynchroInProgress()) {
									// The stored configuration is reloaded only when the
									// configuration step of a synchronisation in progress has
									// finished. All other steps and states do nothing.
									case END_CONFIGURATION:
										setConfigTalviRen(configurationService.getLastconfiguration());
										break;
									default:
								}
								break;
							default:
						}

			}

		 }




}
