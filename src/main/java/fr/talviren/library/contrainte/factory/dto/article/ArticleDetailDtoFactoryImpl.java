/*
 * Converts an ArticleDetail domain object back into an ArticleDto by copying its fields one by one
 * into a new DTO from getInstance().
 */
package fr.talviren.library.contrainte.factory.dto.article;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;

public class ArticleDetailDtoFactoryImpl implements ArticleDetailDtoFactory {

	@Override
	public ArticleDto getInstance() {
		return new ArticleDto();
	}

	@Override
	public ArticleDto getInstance(ArticleDetail article) {
		ArticleDto articleDto = this.getInstance();
		// A null identifiant is skipped, so the DTO keeps whatever value its constructor gave it
		// instead of being overwritten with null.
		if (article.getIdentifiant() != null) {
			articleDto.setIdentifiant(article.getIdentifiant());
		}
		// The domain object's own id goes to idBase, kept apart from the identifiant copied above.
		articleDto.setIdBase(article.getId());
		articleDto.setTitle(article.getTitle());
		articleDto.setPublicationTime(article.getPublicationTime());
		articleDto.setModificationTime(article.getModifcationTime());
		articleDto.setAuthor(article.getAuthor());
		articleDto.setSubtitle(article.getSubtitle());
		articleDto.setBody(article.getBody());
		articleDto.setImagePath(article.getImagePath());
		articleDto.setWebUrl(article.getWebUrl());
		articleDto.setRelAudioUrl(article.getRelAudioUrl());
		articleDto.setBreakingNews(article.getBreakingNews());
		articleDto.setRealTime(article.getRealTime());
		articleDto.setExternalUrl(article.getExternalUrl());
		articleDto.setTypeArticle(article.getTypeArticle());
		return articleDto;
	}

}
