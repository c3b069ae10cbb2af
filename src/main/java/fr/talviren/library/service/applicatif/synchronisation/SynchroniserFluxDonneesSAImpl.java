/*
 * Fetches remote feeds (app configuration, videos, news id lists, article details, programmes,
 * broadcasts) through recupererFluxDonneesBDL and mirrors them into local ORMLite tables. Most
 * feeds use a pair of methods: a get… method returns the fetched DTOs, and the matching insert…
 * method turns them into domain objects with a factory, then replaces the stored rows inside one
 * TransactionManager transaction. If an insert fails, its deletions are rolled back too. Several
 * id-list getters fall back to the rows already stored when the fetch returns null. The detail
 * getters send the latest modification date held locally for the requested ids. None of the fields
 * is assigned in this class, so every collaborator a method touches must be set before that method
 * is called.
 */
package fr.talviren.library.service.applicatif.synchronisation;

import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.commun.EnumUrlArticle;
import fr.talviren.library.commun.utils.StringUtils;
import fr.talviren.library.contrainte.factory.domainobject.article.ArticleDetailFactory;
import fr.talviren.library.contrainte.factory.domainobject.article.CategoryArticleFactory;
import fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastDetailFactory;
import fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastIdFactory;
import fr.talviren.library.contrainte.factory.domainobject.commun.ContentFactory;
import fr.talviren.library.contrainte.factory.domainobject.commun.MediaFactory;
import fr.talviren.library.contrainte.factory.domainobject.configuration.CategoryFactory;
import fr.talviren.library.contrainte.factory.domainobject.configuration.ConfigurationFactory;
import fr.talviren.library.contrainte.factory.domainobject.configuration.EventConfigFactory;
import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemActualiteFactory;
import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemByCategoryFactory;
import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemMostCommentedFactory;
import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemMostReadFactory;
import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemUneFactory;
import fr.talviren.library.contrainte.factory.domainobject.programmes.CategoryProgramFactory;
import fr.talviren.library.contrainte.factory.domainobject.programmes.PodcastInfoFactory;
import fr.talviren.library.contrainte.factory.domainobject.programmes.ProgramDetailFactory;
import fr.talviren.library.contrainte.factory.domainobject.programmes.ProgramFactory;
import fr.talviren.library.contrainte.factory.domainobject.video.VideoFactory;
import fr.talviren.library.contrainte.factory.domainobject.video.VideoLiveFactory;
import fr.talviren.library.contrainte.factory.dto.media.MediaDtoFactory;
import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.domainobject.article.CategoryArticle;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.domainobject.configuration.ConfigTalviRen;
import fr.talviren.library.donnee.domainobject.media.Content;
import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemListDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastListDto;
import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramListDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoListDto;
import fr.talviren.library.repository.article.ArticleRepository;
import fr.talviren.library.repository.article.CategoryArtcileRepository;
import fr.talviren.library.repository.broadcast.BroadcastIdRepository;
import fr.talviren.library.repository.broadcast.BroadcastRepository;
import fr.talviren.library.repository.configuration.CategoryRepository;
import fr.talviren.library.repository.configuration.ConfigurationRepository;
import fr.talviren.library.repository.configuration.EventConfigRepository;
import fr.talviren.library.repository.media.ContentRepository;
import fr.talviren.library.repository.media.MediaRepository;
import fr.talviren.library.repository.news.NewsItemActualiteRepository;
import fr.talviren.library.repository.news.NewsItemByCategoryRepository;
import fr.talviren.library.repository.news.NewsItemMostCommentedRepository;
import fr.talviren.library.repository.news.NewsItemMostReadRepository;
import fr.talviren.library.repository.news.NewsItemUneRepository;
import fr.talviren.library.repository.programmes.CategoryProgramRepository;
import fr.talviren.library.repository.programmes.PodcastInfoRepository;
import fr.talviren.library.repository.programmes.ProgramDetailRepositoryImpl;
import fr.talviren.library.repository.programmes.ProgramRepositoryImpl;
import fr.talviren.library.repository.video.VideoLiveRepository;
import fr.talviren.library.repository.video.VideoRepository;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.bd.article.RetrieveCategoryArticleSA;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastIdSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastIdSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSA;
import fr.talviren.library.service.applicatif.bd.media.RetrieveMediaSA;
import fr.talviren.library.service.applicatif.bd.news.CreateDeleteUpdateNewsActualiteSA;
import fr.talviren.library.service.applicatif.bd.news.CreateDeleteUpdateNewsByCategorySA;
import fr.talviren.library.service.applicatif.bd.news.CreateDeleteUpdateNewsMostCommentedSA;
import fr.talviren.library.service.applicatif.bd.news.CreateDeleteUpdateNewsMostReadlSA;
import fr.talviren.library.service.applicatif.bd.news.CreateDeleteUpdateNewsUneSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostCommentedSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSA;
import fr.talviren.library.service.applicatif.bd.video.RetrieveVideoLiveSA;
import fr.talviren.library.service.applicatif.bd.video.RetrieveVideoSA;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSA;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramSA;
import fr.talviren.library.service.businessdelegate.fluxdonnees.RecupererFluxDonneesBDL;
import fr.talviren.library.service.metier.article.RetrieveArticleSM;
import fr.talviren.library.service.metier.broadcast.RetrieveBroadcastSM;
import fr.talviren.library.service.metier.configuration.RetrieveCategorySM;
import fr.talviren.library.service.metier.configuration.RetrieveConfigurationSM;
import fr.talviren.library.service.metier.media.RetrieveMediaSM;
import fr.talviren.library.service.metier.news.AdministrerFluxDonneesNewsSM;
import fr.talviren.library.service.metier.program.AdministrerFluxDonneesSM;
import fr.talviren.library.service.metier.program.RetrieveCategoryProgramSM;
import fr.talviren.library.service.metier.program.RetrievePodcastInfoSM;
import fr.talviren.library.service.metier.program.RetrieveProgramDetailSM;
import fr.talviren.library.service.metier.video.RetrieveVideoLiveSM;
import fr.talviren.library.service.metier.video.RetrieveVideoSM;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Synchronisation des différents flux de données (configuration Radio France,
 * articles, etc...)
 * 
 */
public class SynchroniserFluxDonneesSAImpl  {

	
	/**
	 * Log tag for the synchronisation messages written by synchroniserArticleTempsReel,
	 * getArticleDetails, getProgramDetails and getBroadcastDetails.
	 */
	public static final String TAG = "SYNCHRO SA";
	public static final String TAG_DEBUG = "SYNCHRO DEBUG";
	
	/**
	 * Remote data source behind every get… method; getVideos, the news id getters and getPrograms
	 * treat a null return from it as "nothing received".
	 */
	protected RecupererFluxDonneesBDL recupererFluxDonneesBDL;

	protected AdministrerFluxDonneesSM administrerFluxDonneesSM;
	
	protected AdministrerFluxDonneesNewsSM administrerFluxDonneesNewsSM;
	
    
    protected RetrieveCategorySA retrieveCategorySA;
    
    RetrieveCategorySA retrieveCategorySAImpl;
	
    protected RetrieveCategorySM retrieveCategorySM;
    
    protected RetrieveCategoryProgramSM retrieveCategoryProgramSM;
	
	protected RetrieveConfigurationSM retrieveConfigurationSM;
	
	protected CreateDeleteUpdateProgramDetailSA createDeleteUpdateProgramDetailSA;
	
	protected CreateDeleteUpdateProgramSA createDeleteUpdateProgramSA;
	
	protected RetrieveProgramSA retrieveProgramSA;
	
	protected RetrieveProgramDetailSA retrieveProgramDetailSA;
	
	protected RetrieveProgramDetailSM retrieveProgramDetailSM;
	
	protected RetrievePodcastInfoSM retrievePodcastInfoSM;
    
    protected ProgramDetailFactory programDetailFactory;
	
	protected ProgramFactory programFactory;
	
	protected PodcastInfoFactory podcastInfoFactory;
	
	protected CategoryProgramFactory categoryProgramFactory;
	
	/**
	 * Table of programme ids, replaced wholesale by insertPrograms and read back by getPrograms
	 * when the fetch returns null; its connection source scopes the insertPrograms transaction.
	 */
	ProgramRepositoryImpl programRepositoryImpl;
	
	/**
	 * Supplies the last modification date for getProgramDetails, the favourite ids kept across
	 * insertProgramDetails, and the connection source of both the programme detail and broadcast
	 * detail transactions.
	 */
	ProgramDetailRepositoryImpl programDetailRepositoryImpl;
	
	PodcastInfoRepository podcastInfoRepository;
	
	CategoryProgramRepository categoryProgramRepository;
	
	RetrieveArticleSM retrieveArticleSM;
	
	RetrieveArticleSA retrieveArticleSA;
	
	RetrieveCategoryArticleSA retrieveCategoryArticleSA;
	
	ArticleDetailFactory articleDetailFactory;
	
	CategoryArticleFactory categoryArticleFactory;
	
	ArticleRepository articleRepository;
	
	CategoryArtcileRepository categoryArtcileRepository;
	
	MediaRepository mediaRepository;
	
	MediaFactory mediaFactory;
	
	protected ContentRepository contentRepository;
	
	protected ContentFactory contentFactory;
	
	protected MediaDtoFactory mediaDtoFactory;
	
	RetrieveMediaSM retrieveMediaSM;
	RetrieveMediaSA retrieveMediaSA;
	
	Date dateDernierModificationProgram;
	
	RetrieveConfigurationSA retrieveConfigurationSA;
	
	/**
	 * Its connection source scopes the transactions of the video, configuration, news and article
	 * inserts, so each of those writes commits or rolls back as one unit on that source.
	 */
	ConfigurationRepository configurationRepository;
	
	VideoRepository videoRepository;
	
	CategoryRepository categoryRepository;
	
	EventConfigRepository eventConfigRepository;
	
	VideoLiveRepository videoLiveRepository;
	
	protected BroadcastIdRepository broadcastIdRepository;
	
	BroadcastRepository broadcastRepository;
	
	protected BroadcastIdFactory broadcastIdFactory;
	
	BroadcastDetailFactory broadcastDetailFactory;
	
	protected ConfigurationFactory configurationFactory;
	
	protected CategoryFactory categoryFactory;
	
	protected EventConfigFactory eventConfigFactory;
	
	RetrieveVideoSM retrieveVideoSM;
	
	RetrieveBroadcastSM retrieveBroadcastSM;
	
	protected RetrieveBroadcastIdSA retrieveBroadcastIdSA;
	
	protected CreateDeleteUpdateBroadcastIdSA createDeleteUpdateBroadcastIdSA;
	
	protected CreateDeleteUpdateNewsActualiteSA createDeleteUpdateNewsActualiteSA;
	
	protected CreateDeleteUpdateNewsByCategorySA createDeleteUpdateNewsByCategorySA;
	
	protected CreateDeleteUpdateNewsMostCommentedSA createDeleteUpdateNewsMostCommentedSA;
	
	protected CreateDeleteUpdateNewsMostReadlSA createDeleteUpdateNewsMostReadSA;
	
	protected CreateDeleteUpdateNewsUneSA createDeleteUpdateNewsUneSA;
	
	protected RetrieveNewsActualiteSA retrieveNewsActualiteSA;
	
	protected RetrieveNewsByCategorySA retrieveNewsByCategorySA;
	
	protected RetrieveNewsMostCommentedSA retrieveNewsMostCommentedSA;
	
	protected RetrieveNewsMostReadSA retrieveNewsMostReadSA;
	
	protected RetrieveNewsUneSA retrieveNewsUneSA;
	
	
	protected NewsItemActualiteFactory newsItemActualiteFactory;
	
	protected NewsItemByCategoryFactory newsItemByCategoryFactory;
	
	protected NewsItemMostCommentedFactory newsItemMostCommentedFactory;
	
	protected NewsItemMostReadFactory newsItemMostReadFactory;
	
	protected NewsItemUneFactory newsItemUneFactory;
	
	
	protected NewsItemActualiteRepository newsItemActualiteRepository;
	
	protected NewsItemByCategoryRepository newsItemByCategoryRepository;
	
	protected NewsItemMostCommentedRepository newsItemMostCommentedRepository;
	
	protected NewsItemMostReadRepository newsItemMostReadRepository;
	
	protected NewsItemUneRepository newsItemUneRepository;
	
	RetrieveBroadcastSA retrieveBroadcastSA;
	RetrieveVideoLiveSA retrieveVideoLiveSA;
	RetrieveVideoSA retrieveVideoSA;
	VideoLiveFactory videoLiveFactory;
	
	RetrieveVideoLiveSM retrieveVideoliveSM;
	
	VideoFactory videoFactory;
	
	
	/**
	 * Returns the fetched video list with later entries sharing an id already seen removed in
	 * place; a null result is returned unchanged so the caller can tell nothing arrived.
	 */
	public VideoListDto getVideos(String urlOs){
		VideoListDto results = recupererFluxDonneesBDL.listerVideo(urlOs);
		if(results!=null){
			removeDuplicates(results.getListVideos());
		}
		return results;
	}
	
	/**
	 * Keeps the first video for each id and drops later ones, preserving order. Example: ids [a,
	 * b, a, c] give [a, b, c]. A null list is left alone.
	 */
	private void removeDuplicates(List<VideoDto> videos){
		if(videos!=null){
			HashMap<String, Boolean> locHash = new HashMap<String, Boolean>();
			int j = videos.size();
			for(int i=0 ; i < j ; i++){
				VideoDto videoDto = videos.get(i);
				// After a removal the next element shifts into slot i, so i is stepped back and
				// the bound j shrunk. Tracing [a, b, a, c]: at i=2 the duplicate a is removed, i
				// becomes 1 and j becomes 3, and the loop then checks c at i=2.
				if(locHash.containsKey(videoDto.getId())){
					videos.remove(i);
					--i;
					--j;
				} else {
					locHash.put(videoDto.getId(), true);
				}
			}
		}
	}
	
	/**
	 * Replaces the whole video table with the given list; the DTO-to-row conversion runs before
	 * the transaction, so a conversion failure leaves the table untouched.
	 */
	public void insertVideos(VideoListDto videos) throws Exception{
		final List videoList = videoFactory.getInstance(videos);
		// callInTransaction commits when call() returns and rolls back on an exception, rethrowing
		// it, so readers never keep an empty table after a failed insert.
		TransactionManager.callInTransaction(configurationRepository.getConnectionSource(), new Callable<Object>() {
			public Object call() throws Exception {
				videoRepository.deleteAll();
				videoRepository.insertBatch(videoList);
				return null;
			}
		});
	}
	/**
	 * Récupère les configurations nécessaires au lancement de l'app.
	 */
	public ConfigTalviRenDto getConfiguration(String urlOs){
		return recupererFluxDonneesBDL.getConfigTalviRen(urlOs);
	}
	
	/**
	 * Rebuilds configuration, categories, event configs and the live video entry from one
	 * configuration DTO. All four objects are built before the transaction opens, so the database
	 * is only touched once every conversion has succeeded.
	 */
	public void insertConfiguration(ConfigTalviRenDto configTalviRenDto) throws Exception{
		final ConfigTalviRen configItemTalviRen = configurationFactory.getInstance(configTalviRenDto);
		final List categories = categoryFactory.getInstance(configTalviRenDto);
		final List eventConfigs = eventConfigFactory.getInstance(configTalviRenDto);
		final VideoLive videoLive = videoLiveFactory.getInstance(configTalviRenDto);

		Log.i("events", "Synchro eventConfigs.size() " + eventConfigs.size());
		
		// Each table is cleared just before it is refilled, and all of it happens in one
		// transaction, so the four tables are replaced together or not at all.
		TransactionManager.callInTransaction(configurationRepository.getConnectionSource(), new Callable<Object>() {
			public Object call() throws Exception {
				configurationRepository.deleteAll();
				configurationRepository.insert(configItemTalviRen);
				categoryRepository.deleteAll();
				categoryRepository.insertBatch(categories);
				eventConfigRepository.deleteAll();
				eventConfigRepository.insertBatch(eventConfigs);
				// The live video table is always emptied, but a row is written back only when the
				// factory produced one, so a configuration without live video leaves that table
				// empty.
				videoLiveRepository.deleteAll();
				if(videoLive!=null){
					videoLiveRepository.insert(videoLive);
				}
				return null;
			}
		});
	}
	
	
	 /**
     * Récupérer l'article Temps réel avec liste de DTO.
     */
    public ArticleDto synchroniserArticleTempsReel(String urlOs, String urlUrl, String idArticle) {

    	// Stays null unless the fetch returned at least one article; callers must handle a null
    	// result.
    	ArticleDto articleTempsReel = null;

    	ArticleDetailListDto articleDetailListDto;
		try {
			// The full URL is the base and path simply concatenated, and no modification date is
			// passed, so the article is always requested in full.
			articleDetailListDto = recupererFluxDonneesBDL.listerArticleDetailList(urlOs+urlUrl, idArticle, null);
		} catch (Exception e) {

			// Any fetch failure is rethrown unchecked, wrapping the exception's cause rather than
			// the exception itself.
			throw new RuntimeException(e.getCause());
			
		}
	    	
		if(articleDetailListDto == null) {
			Log.i(TAG, "ARTICLE TEMPS REEL NULL");
			
		} else if(articleDetailListDto.getListArticleDto().size() == 0) {
			Log.i(TAG, "LISTE ARTICLE VIDE");
		} else {
			// Only the first article of the response is used; any others are ignored.
			articleTempsReel = articleDetailListDto.getListArticleDto().get(0);
		}
		return articleTempsReel;

    }

    
    /**
     * Returns the front-page news id list. When the fetch returns null, the stored front-page
     * items are wrapped in a new list instead, so the result is never null.
     */
    public NewsItemListDto getNewsNewsUneIds(String url){
    	
    	NewsItemListDto newsItemListDto = recupererFluxDonneesBDL.listerIdentifiantNewsUne(url);
    	
    	if(newsItemListDto==null){
    		newsItemListDto = new NewsItemListDto();
    		newsItemListDto.setListNemsItem(retrieveNewsUneSA.findAll());
    	}
    	return newsItemListDto;
    	
    }
    
    /**
     * Same fallback as getNewsNewsUneIds, applied to the current-news ids and their stored rows.
     */
    public NewsItemListDto getNewsActualiteIds(String url){
    	
    	NewsItemListDto newsItemListDto = recupererFluxDonneesBDL.listerIdentifiantNewsActualite(url);
    	
    	if(newsItemListDto==null){
    		newsItemListDto = new NewsItemListDto();
    		newsItemListDto.setListNemsItem(retrieveNewsActualiteSA.findAll());
    	}
    	
    	return newsItemListDto;
    	
    }
    
    /**
     * Same fallback as getNewsNewsUneIds, applied to the most-read ids and their stored rows.
     */
    public NewsItemListDto getNewsNewsMostReadIds(String url){
    	
    	NewsItemListDto newsItemListDto = recupererFluxDonneesBDL.listerIdentifiantNewsMostRead(url);
    	
    	if(newsItemListDto==null){
    		newsItemListDto = new NewsItemListDto();
    		newsItemListDto.setListNemsItem(retrieveNewsMostReadSA.findAll());
    	}
    	
    	return newsItemListDto;
    	
    }
    
    /**
     * Same fallback as getNewsNewsUneIds, applied to the most-commented ids and their stored rows.
     */
    public NewsItemListDto getNewsNewsMostCommentedIds(String url){
    	
    	NewsItemListDto newsItemListDto = recupererFluxDonneesBDL.listerIdentifiantNewsMostCommented(url);
    	
    	if(newsItemListDto==null){
    		newsItemListDto = new NewsItemListDto();
    		newsItemListDto.setListNemsItem(retrieveNewsMostCommentedSA.findAll());
    	}
    	
    	return newsItemListDto;
    	
    }
    
    /**
     * Every row built in one call gets the same sync timestamp, taken once before conversion; the
     * table is then replaced entirely.
     */
    public void insertNewsMostRead(NewsItemListDto newsItemListDto) throws Exception{
    	Date dateLastSync = new Date();
		final List newsItemMostReadList = newsItemMostReadFactory.getInstance(newsItemListDto.getListNemsItem(), dateLastSync);
		
		// The delete and the batch insert share one transaction, so a failed insert restores the
		// previous most-read rows.
		TransactionManager.callInTransaction(configurationRepository.getConnectionSource(), new Callable<Object>() {
			public Object call() throws Exception {

				newsItemMostReadRepository.deleteAll();
				newsItemMostReadRepository.insertBatch(newsItemMostReadList);
				return null;
			}
		});
    }
    
    /**
     * Mirrors insertNewsMostRead for the most-commented table: one shared timestamp, then a full
     * replace in a transaction.
     */
    public void insertNewsMostCommented(NewsItemListDto newsItemListDto) throws Exception{
    	Date dateLastSync = new Date();
		final List newsItemMostCommentedList = newsItemMostCommentedFactory.getInstance(newsItemListDto.getListNemsItem(), dateLastSync);
		
		TransactionManager.callInTransaction(configurationRepository.getConnectionSource(), new Callable<Object>() {
			public Object call() throws Exception {

				newsItemMostCommentedRepository.deleteAll();
				newsItemMostCommentedRepository.insertBatch(newsItemMostCommentedList);
				return null;
			}
		});
    }
    
    /**
     * Mirrors insertNewsMostRead for the current-news table.
     */
    public void insertNewsActualites(NewsItemListDto newsItemListDto) throws Exception{
    	Date dateLastSync = new Date();
		final List newsItemActualiteList = newsItemActualiteFactory.getInstance(newsItemListDto.getListNemsItem(), dateLastSync);
		
		TransactionManager.callInTransaction(configurationRepository.getConnectionSource(), new Callable<Object>() {
			public Object call() throws Exception {

				newsItemActualiteRepository.deleteAll();
				newsItemActualiteRepository.insertBatch(newsItemActualiteList);
				return null;
			}
		});
    }

    /**
     * Returns the news ids for one category. When the fetch returns null, only the stored items of
     * that category are converted back to DTOs, so other categories never leak into the result.
     */
    public NewsItemListDto getNewsIdForCategory(String url, String idCat){
    	
    	NewsItemListDto newsItemListDto = recupererFluxDonneesBDL.listerIdentifiantNewsByCategory(url, idCat);
    	
    	if(newsItemListDto==null){
    		List<NewsItemByCategory> newsItemByCatList = newsItemByCategoryRepository.getAllFromCategory(idCat);
    		newsItemListDto = new NewsItemListDto();
    		
    		newsItemListDto.setListNemsItem(newsItemByCategoryFactory.convertToDto(newsItemByCatList));
    		
    	}
    	
    	
    	return newsItemListDto;
    	
    }
    
    /**
     * Replaces the stored news of a single category only. Rows of other categories stay, because
     * deletion is scoped by idCat.
     */
    public void insertNewsByCategory(NewsItemListDto newsItemListDto, String idCat) throws Exception{
    	// Each DTO is stamped with the category before conversion, and the list's DTOs are changed
    	// in place.
    	for(NewsItemDto newsItemDto : newsItemListDto.getListNemsItem()){
    		newsItemDto.setIdCategory(idCat);
    	}
    	final Date dateLastSync = new Date();
		final List<NewsItemByCategory> newsItemCategoryList = newsItemByCategoryFactory.getInstance(newsItemListDto.getListNemsItem(), idCat, dateLastSync);
		// A final copy is needed because the anonymous Callable can only read final locals, and
		// the parameter idCat is not declared final.
		final String idCategory = idCat;
		
		TransactionManager.callInTransaction(configurationRepository.getConnectionSource(), new Callable<Object>() {
			public Object call() throws Exception {

				newsItemByCategoryRepository.deleteAllFromCategory(idCategory);
				newsItemByCategoryRepository.insertBatch(newsItemCategoryList);
				return null;
			}
		});
    }
    
    /**
     * Mirrors insertNewsMostRead for the front-page table: one shared timestamp, then a full
     * replace in a transaction.
     */
    public void insertNewUne(NewsItemListDto newsItemListDto) throws Exception{
    	Date dateLastSync = new Date();
		final List newsItemUneList = newsItemUneFactory.getInstance(newsItemListDto.getListNemsItem(), dateLastSync);
		
		TransactionManager.callInTransaction(configurationRepository.getConnectionSource(), new Callable<Object>() {
			public Object call() throws Exception {

				newsItemUneRepository.deleteAll();
				newsItemUneRepository.insertBatch(newsItemUneList);
				return null;
			}
		});
    }
    
    public ArticleDetailListDto getArticleDetails(String url, List<String> listIdArticle){
    	// The latest modification date stored for these articles is sent with the request, so the
    	// fetch can be limited to articles changed since then. The ids go comma-joined, e.g. [12,
    	// 34] becomes "12,34".
    	Date lastModifiedDate = articleRepository.getLastModifiedDate(listIdArticle);
		ArticleDetailListDto articleDetailListDto = recupererFluxDonneesBDL.listerArticleDetailList(url, StringUtils.join(listIdArticle, ','), lastModifiedDate);
		// The log shows whether a non-null result came back for that date.
		Log.d(TAG, String.format("getArticleDetails date : %s new data %s", lastModifiedDate, articleDetailListDto!=null));
		return articleDetailListDto;
    }
    
    /**
     * Upserts each article together with its categories, media and media contents. The whole batch
     * runs in one transaction, so one failing article rolls back every article in the call.
     */
    public void insertArticleDetails(final ArticleDetailListDto articleDetailListDto, EnumUrlArticle urlArticle) throws Exception{
    	
    	// The article type taken from the enum's toString is stamped on every DTO before any row
    	// is built, changing the caller's DTOs in place.
    	for(ArticleDto dto : articleDetailListDto.getListArticleDto()){
    		dto.setTypeArticle(urlArticle.toString());
    	}
		
		TransactionManager.callInTransaction(configurationRepository.getConnectionSource(), new Callable<Object>() {
			public Object call() throws Exception {
				for(ArticleDto articleDto : articleDetailListDto.getListArticleDto()){
					List<MediaDto> listMediaDto = articleDto.getMedia();
					String idArticle = articleDto.getIdentifiant().toString();
					
					// Rows that point to the article (media, categories) are removed before the
					// article row itself, and the article is then rewritten from scratch rather
					// than updated.
					mediaRepository.deleteAllFromArticle(idArticle);
					categoryArtcileRepository.deleteAllFromArticle(idArticle);
					
					articleRepository.deleteByIdentifier(idArticle);
		    		
					// The article is inserted first so that the category and media rows built next
					// can reference the stored detail.
					ArticleDetail detail = articleDetailFactory.getInstance(articleDto);
					articleRepository.insert(detail);

					List<CategoryArticle> categoryArticles = categoryArticleFactory.getInstance(articleDto.getCategories(), detail);
					categoryArtcileRepository.insertBatch(categoryArticles);

					List<Media> medias = mediaFactory.getInstance(articleDto.getMedia(), detail);
					mediaRepository.insertBatch(medias);

					// Each stored Media is paired with the MediaDto at the same index to build its
					// contents, so the media factory's output must keep the DTOs' order and count.
					// Contents are inserted after their media batch, so each Media is already
					// stored when its contents are written.
					for(int i=0, j=medias.size();i<j;i++){
						MediaDto mediaDto = listMediaDto.get(i);
						Media media = medias.get(i);
						List<Content> contents = contentFactory.getInstance(mediaDto.getContent(), media);
						contentRepository.insertBatch(contents);
					}
				}
				return null;
			}
		});
    }
    
    /**
     * Returns the programme id list, or, when the fetch returns null, a new list holding the ids
     * already stored, so the result is never null.
     */
    public ProgramListDto getPrograms(String url){
		ProgramListDto lstIdProgramsDto = recupererFluxDonneesBDL.listerIdentifiantProgrammes(url);
		
		if(lstIdProgramsDto==null){
			lstIdProgramsDto = new ProgramListDto();
			lstIdProgramsDto.setListIdentifiant(programRepositoryImpl.getIdentifierList());
		}
		
		return lstIdProgramsDto;
    }
    
    /**
     * Replaces the entire programme id table with the given ids, all stamped with one creation
     * date.
     */
    public void insertPrograms(ProgramListDto programIds) throws Exception{
    	List programs = programFactory.getInstance(programIds, true, new Date());
		final List programList = programs;
		
		
		// This transaction runs on the programme repository's own connection source, not the
		// configuration one.
		TransactionManager.callInTransaction(programRepositoryImpl.getConnectionSource(), new Callable<Object>() {
			public Object call() throws Exception {
				programRepositoryImpl.deleteAll();
				programRepositoryImpl.insertBatch(programList);
				return null;
			}
		});
    }
    
    /**
     * The latest modification date stored for these programmes travels with the request; the ids
     * are joined with joinString, e.g. [5, 7] becomes "5,7".
     */
    public ProgramDetailListDto getProgramDetails(String url, List<String> idProgramsList){

		Date lastModifiedDate = programDetailRepositoryImpl.getLastModifiedDate(idProgramsList);
		ProgramDetailListDto programDetailListDto = recupererFluxDonneesBDL.listerDetailProgrammes(url, joinString(idProgramsList), lastModifiedDate);
		Log.d(TAG, String.format("getProgramDetails date : %s new data %s", lastModifiedDate, programDetailListDto!=null));
		
		return programDetailListDto;
    }
    
    /**
     * Upserts each programme's detail, its optional podcast and its categories, keeping each
     * programme's favourite flag across the rewrite.
     */
    public void insertProgramDetails(final ProgramDetailListDto programDetailListDto) throws Exception{
    	
    	// Categories of all programmes are gathered before the transaction and inserted only after
    	// every programme's old categories are deleted.
    	List<CategoryProgram> categories = getCategories(programDetailListDto);
    	final ProgramDetailListDto listeProgrammesDetails = programDetailListDto;
    	final List<CategoryProgram> categoryPrograms = categories;
    	
    	/**
    	 * Recupère la liste des émissions favorites avant la mise à jour
    	 * des émissions en BDD.
    	 */
    	final List<String> listeEmissionFavorites 
    					= programDetailRepositoryImpl.findFavoritesIdentifers();

		// A failure on any programme rolls back the whole list, including the deletions already
		// made.
		TransactionManager.callInTransaction(programDetailRepositoryImpl.getConnectionSource(), new Callable<Object>() {
			public Object call() throws Exception {
				for(ProgramDetailDto programDto : listeProgrammesDetails.getListProgramDetailDtos()){
					ProgramDetail programDetail = programDetailFactory.getInstance(programDto);
					String idProgram = programDto.getIdentifiant().toString();
					programDetailRepositoryImpl.deleteByIdentifier(idProgram);
					podcastInfoRepository.deleteAllByProgramIdentifier(idProgram);
					
					// The detail row is deleted and rebuilt, so the favourite flag is restored
					// from the list read before the transaction. A programme id found there gets
					// favoris set to true; otherwise it keeps whatever the factory produced.
					int iListeFavoris = listeEmissionFavorites.indexOf(idProgram);
					if(iListeFavoris != -1){
						programDetail.setFavoris(true);
						
					}
					
					programDetailRepositoryImpl.insert(programDetail);
					
					PodcastInfoDto podcastDto = programDto.getPodcast();
					if(podcastDto != null){
						// The podcast DTO is stamped with its programme id, and the built podcast
						// is linked to the detail just inserted.
						podcastDto.setIdentifiant_programme(programDto.getIdentifiant());
						PodcastInfo podcast = podcastInfoFactory.getInstance(podcastDto);
						podcast.setProgramDetail(programDetail);
						podcastInfoRepository.insert(podcast);
						
					}
					// Old categories are cleared inside the loop, but the new ones are written
					// only after it. If they were inserted before the loop, a later programme's
					// delete could wipe rows just written.
					categoryProgramRepository.deleteAllByProgramIdentifier(idProgram);
				}
				// One batch insert covers the categories of every programme in the list.
				categoryProgramRepository.insertBatch(categoryPrograms);
				
				return null;
			}
		});
    }
    
    /**
     * Builds the PodcastInfo of each programme that has a podcast, stamping the programme id on
     * its DTO. Programmes without a podcast add nothing, and the results carry no link to a
     * ProgramDetail.
     */
    private List<PodcastInfo> getPodcastList(ProgramDetailListDto programDetailListDto){
    	List<PodcastInfo> podcastList = new ArrayList<PodcastInfo>();
    	
    	for(ProgramDetailDto programDto : programDetailListDto.getListProgramDetailDtos()){
    		PodcastInfoDto podcastDto = programDto.getPodcast();
    		PodcastInfo podcast;
    		if(podcastDto != null){
    			podcastDto.setIdentifiant_programme(programDto.getIdentifiant());
    			podcast = podcastInfoFactory.getInstance(podcastDto);
    			podcastList.add(podcast);
    		}
    	}
    	return podcastList;
    }
    
    /**
     * Concatenates the categories of every programme, each built with that programme's id as a
     * string; programmes with null categories add nothing. An empty programme list gives an empty
     * list.
     */
    private List<CategoryProgram> getCategories(ProgramDetailListDto programDetailListDto){
    	List<CategoryProgram> categories = new ArrayList<CategoryProgram>();
    	
    	for(ProgramDetailDto programDto : programDetailListDto.getListProgramDetailDtos()){

    		if(programDto.getCategories() != null){
        		categories.addAll(categoryProgramFactory.getInstance(programDto.getCategories(), String.valueOf(programDto.getIdentifiant())));
        	}
    	}
    	return categories;
    }
    public BroadcastListDto getBroadcasts(String url, List<String> listIdProgram){
		
		// No modification date is passed, so the broadcast ids of the listed programmes are always
		// requested in full.
		BroadcastListDto broadcastListDto = recupererFluxDonneesBDL.listerBroadcast(url, StringUtils.join(listIdProgram, ','), null);
		
		return broadcastListDto;
		
    }
    
    /**
     * Same date-limited fetch as getProgramDetails, keyed on the latest modification date stored
     * for these broadcasts.
     */
    public BroadcastDetailListDto getBroadcastDetails(String url, List<String> listeIdBroadcastDto){
    	Date lastModifiedDate = broadcastRepository.getLastModifiedDate(listeIdBroadcastDto);
		BroadcastDetailListDto broadcastListDto = recupererFluxDonneesBDL.listerBroadcastDetail(url, joinString(listeIdBroadcastDto), lastModifiedDate);
		Log.d(TAG, String.format("getBroadcastDetails date : %s new data %s", lastModifiedDate, broadcastListDto!=null));
		return broadcastListDto;
    }
    
    /**
     * Replaces broadcast ids only for the programmes named in the DTO; broadcast ids of other
     * programmes stay stored.
     */
    public void insertBroadcasts(BroadcastListDto broadcastListDto) throws Exception{

        final List listBroadcastIds = broadcastIdFactory.getInstance(broadcastListDto);
    	
    	final List<String> listProgramIds = broadcastListDto.getProgramIds();
		TransactionManager.callInTransaction(broadcastIdRepository.getConnectionSource(), new Callable<Object>(){

			public Object call() throws Exception {
				// Each listed programme's old ids are deleted before the new batch goes in, so a
				// programme appearing again does not collect duplicate rows.
				for(String programId : listProgramIds){
					broadcastIdRepository.deleteByProgramId(programId);
				}
				broadcastIdRepository.insertBatch(listBroadcastIds);
				return null;
			}
					
			
		});
    }
    
    /**
     * Upserts each broadcast with its media and their contents in one transaction on the programme
     * detail connection source.
     */
    public void insertBroadcastDetails(final BroadcastDetailListDto broadChastDetailLsitDto) throws Exception{
		TransactionManager.callInTransaction(programDetailRepositoryImpl.getConnectionSource(), new Callable<Object>() {
			public Object call() throws Exception {
				for(BroadcastDto programDto : broadChastDetailLsitDto.getBroadcastDetailList()){
					String idProgram = programDto.getIdentifiant();
					// Media rows pointing to the broadcast are removed before the broadcast row,
					// and the broadcast is then rebuilt and inserted before its new media so they
					// can reference it.
					mediaRepository.deleteAllFromBroadcast(idProgram);
					
					broadcastRepository.deleteByIdentifier(idProgram);
					
					BroadcastDetail programBroadcastDetail = broadcastDetailFactory.getInstance(programDto);
					broadcastRepository.insert(programBroadcastDetail);
					List<Media> medias = mediaFactory.getInstance(programDto.getMedia(), programBroadcastDetail);
					mediaRepository.insertBatch(medias);
					// As in insertArticleDetails, the stored Media and the MediaDto at the same
					// index are paired, so the factory must keep the DTOs' order and count.
					for(int i=0,j=medias.size(); i<j; i++){
						MediaDto mediaDto = programDto.getMedia().get(i);
						Media media = medias.get(i);
						List<Content> contents = contentFactory.getInstance(mediaDto.getContent(), media);
						contentRepository.insertBatch(contents);
					}
				}
				return null;
			}
		});
		
    }

    private List<Media> getMedias(BroadcastDetailListDto programDetailListDto){
    	List<Media> medias = new ArrayList<Media>();
    	for(BroadcastDto programDto : programDetailListDto.getBroadcastDetailList()){
    	}
		return medias;
    	
    }
    
    
    /**
     * Joins the keys into a single comma-separated string.
     */
	private static String joinString(List<String> keys){
		List<String> input = new ArrayList<String>();
		
		StringBuilder output = new StringBuilder();
		// Appends every key followed by a comma. For [a, b] the builder holds "a,b," at this
		// point.
		for (int i = 0, j = keys.size(); i < j; i++) {
			output.append(keys.get(i));
			output.append(',');
		}

		// Only the trailing comma is dropped, giving "a,b". An empty list skips this step and
		// yields an empty string.
		if(output.length()>0){
			output.setLength(output.length() - 1);
		}
		return output.toString();
	}
    
}
