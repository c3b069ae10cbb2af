package fr.talviren.library.service.businessdelegate.fluxdonnees;

import fr.talviren.library.commun.EnumUrlArticle;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemListDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastListDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramListDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoListDto;

import java.util.Date;

/**
 * Fetches and deserializes the remote data feeds. A null return from the date-aware calls means
 * the server reported no change since the given date.
 */
public interface RecupererFluxDonneesBDL {
	
	/**
	 * Identifies the article list feeds.
	 */
	public enum UrlArticle
	{
		NEWS_LIST_UNE ,
		NEWS_LIST_ACTUALITES,
		NEWS_LIST_BY_CATEGORY,
		NEWS_MOST_READ,
		NEWS_MOST_COMMENTED
	}

	/**
	 * Charger la configuration talviren BDL
	 */
	ConfigTalviRenDto getConfigTalviRen(String urlConfigTalviRen);
	
	/**
	 * Charger le detail des programmes
	 */
	ProgramDetailListDto listerDetailProgrammes(String url, String id_Type, Date lastDate);
	
	
	/**
	 * Charger le detail des emissions
	 */
	BroadcastDetailListDto listerBroadcastDetail(String url, String id_Type, Date lastDate);
	
	/**
	 * Charger le detail des articles
	 */
	ArticleDetailListDto listerArticleDetailList(String url, String id_Type, Date lastDate);
	
	/**
	 * Récupérer liste des videos
	 */
	VideoListDto listerVideo(String url);
	
	/**
	 * Récupérer liste des identifiants des articles les plus lus
	 */
	NewsItemListDto listerIdentifiantNewsMostRead(String url);
	
	/**
	 * Récupérer liste des identifiants des articles les plus commentés
	 */
	NewsItemListDto listerIdentifiantNewsMostCommented(String url);
	
	/**
	 * Récupérer liste des identifiants des articles d'actualités
	 */
	NewsItemListDto listerIdentifiantNewsActualite(String url);
	
	/**
	 * Récupérer liste des identifiants des articles de la une
	 */
	NewsItemListDto listerIdentifiantNewsUne(String url);
	
	/**
	 * Récupérer liste des identifiants des articles par catégory
	 */
	NewsItemListDto listerIdentifiantNewsByCategory(String url, String id_Category);
	
	/**
	 * Charger la liste des identifiants des programmes talviren BDL
	 */
	ProgramListDto listerIdentifiantProgrammes(String url);
	
	/**
	 * Charger la liste des identifiants des broadcasts talviren BDL
	 */
	BroadcastListDto listerBroadcast(String url, String id_Type, Date lastDate);
	
	
	/**
	 * The enum's toString() is used as the key under which this feed's last-modified date is
	 * stored.
	 */
	public NewsItemListDto listerIdentifiantNews(String url, EnumUrlArticle urlArticle);

}
