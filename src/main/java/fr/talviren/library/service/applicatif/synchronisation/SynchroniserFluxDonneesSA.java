/*
 * Declares the synchronisation operations the application exposes. Only the single-article call
 * returns data, as an ArticleDto. The other calls return nothing and cover news lists (most read,
 * most commented, front page, by category, current news), programme identifiers and their
 * broadcasts, videos, configuration, and a contact validation. Most of them take an idUrlAdobe
 * next to the URL they work on.
 */
package fr.talviren.library.service.applicatif.synchronisation;

import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;

public interface SynchroniserFluxDonneesSA {

	/**
	 * Commence la synchro en retournant le flux
	 */
	ArticleDto synchroniserArticleTempsReel(final String idArticle, final String idUrlAdobe, final String urlDetail);
	void synchroniserListerIdentifiantNewsMostRead(final String idUrlAdobe, final String urlWebSite, final String type, final String urlListeru);
	void synchroniserListerIdentifiantNewsMostCommented(final String idUrlAdobe, final String urlWebSite, final String type,final  String urlListeru);
	void synchroniserListerIdentifiantNewsUne(final String idUrlAdobe, final String urlWebSite, final String type, final String urlListeru);
	/**
	 * Unlike the other news list calls, this one takes a category identifier in place of a type.
	 */
	void synchroniserListerIdentifiantNewsByCategory(final String idUrlAdobe, final String urlWebSite, final String idCategory, final String urlListe);
	void synchroniserListerIdentifiantNewsActualite(final String idUrlAdobe, final String urlWebSite, final String type, final String urlListeru);
	void validerContact();
	
	void synchroniserListeIdentifiantProgramme(final String idUrlAdobe, final String urlListe);
	void synchroniserListBroadcastForProgramme(final String idProgramme, final String idUrlAdobe, final String urlListe);
	
	void synchroniserVideos(final String inUrlVideos);
	
	void synchroniserConfiguration(final String inUrl);
	
	}
