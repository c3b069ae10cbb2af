/*
 * Maps web-service article DTOs onto ArticleDetail domain objects, either one at a time or for a
 * whole list response. Each result starts from getInstance(), which is an ArticleDetail built by
 * its no-argument constructor. The two mapping methods copy the same fields in the same way, so a
 * field added to one should be added to the other.
 */
package fr.talviren.library.contrainte.factory.domainobject.article;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailFactoryImpl implements ArticleDetailFactory {

	public ArticleDetail getInstance() {
		return new ArticleDetail();
	}

	/**
	 * Returns one ArticleDetail per DTO, in the list's order; an empty DTO list gives an empty
	 * result, and the list held by articleDto must not be null since it is iterated directly.
	 */
	public List<ArticleDetail> getInstance(final ArticleDetailListDto articleDto) {
		List<ArticleDto> ListDto = articleDto.getListArticleDto();
		List<ArticleDetail> listObjet = new ArrayList<ArticleDetail>();

		for (ArticleDto article : ListDto) {
			ArticleDetail aPopulate = this.getInstance();

			// Identifier, publication and modification times and image path are copied only when
			// non-null, so a missing value leaves whatever default the new ArticleDetail holds;
			// the other fields are copied even when null.
			if (article.getIdentifiant() != null) {
				aPopulate.setIdentifiant(article.getIdentifiant());
			}

			aPopulate.setId(article.getIdBase());
			aPopulate.setTitle(article.getTitle());

			if (article.getPublicationTime() != null) {
				aPopulate.setPublicationTime(article.getPublicationTime());
			}

			if (article.getModificationTime() != null) {
				aPopulate.setModificationTime(article.getModificationTime());
			}

			aPopulate.setAuthor(article.getAuthor());
			aPopulate.setSubtitle(article.getSubtitle());
			aPopulate.setBody(article.getBody());

			if (article.getImagePath() != null) {
				aPopulate.setImagePath(article.getImagePath());
			}

			aPopulate.setWebUrl(article.getWebUrl());
			aPopulate.setRelAudioUrl(article.getRelAudioUrl());
			aPopulate.setBreakingNews(article.getBreakingNews());
			aPopulate.setRealTime(article.getRealTime());
			aPopulate.setExternalUrl(article.getExternalUrl());
			aPopulate.setTypeArticle(article.getTypeArticle());

			listObjet.add(aPopulate);
		}

		return listObjet;

	}

	/**
	 * Same field mapping as the list method, applied to a single DTO that must not be null.
	 */
	public ArticleDetail getInstance(final ArticleDto articleDto) {
		// On load la class cible avec les l'idValues de la classe reçue
		ArticleDetail aPopulate = this.getInstance();

		if (articleDto.getIdentifiant() != null) {
			aPopulate.setIdentifiant(articleDto.getIdentifiant());
		}

		aPopulate.setId(articleDto.getIdBase());
		aPopulate.setTitle(articleDto.getTitle());

		if (articleDto.getPublicationTime() != null) {
			aPopulate.setPublicationTime(articleDto.getPublicationTime());
		}

		if (articleDto.getModificationTime() != null) {
			aPopulate.setModificationTime(articleDto.getModificationTime());
		}

		aPopulate.setAuthor(articleDto.getAuthor());
		aPopulate.setSubtitle(articleDto.getSubtitle());
		aPopulate.setBody(articleDto.getBody());

		if (articleDto.getImagePath() != null) {
			aPopulate.setImagePath(articleDto.getImagePath());
		}

		aPopulate.setWebUrl(articleDto.getWebUrl());
		aPopulate.setRelAudioUrl(articleDto.getRelAudioUrl());
		aPopulate.setBreakingNews(articleDto.getBreakingNews());
		aPopulate.setRealTime(articleDto.getRealTime());
		aPopulate.setExternalUrl(articleDto.getExternalUrl());
		aPopulate.setTypeArticle(articleDto.getTypeArticle());

		return aPopulate;
	}

}
