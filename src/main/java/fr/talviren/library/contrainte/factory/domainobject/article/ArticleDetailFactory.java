package fr.talviren.library.contrainte.factory.domainobject.article;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;

import java.util.List;

/**
 * Builds ArticleDetail domain objects from the web service DTOs, either one at a time or from a
 * whole list response.
 */
public interface ArticleDetailFactory {

	/**
	 * Retourne une nouvelle instance de la classe {@link ArticleDetail}
	 * 
	 * @return una nouvelle instance de {@link ArticleDetail}
	 */
	ArticleDetail getInstance();

	/**
	 * Retourne une instance de la classe {@link ArticleDetail} chargé par celle de
	 * l'objet dto
	 * 
	 * @param articleDto une classe recpuérée par le web service
	 * 
	 * @return une instance de {@link ArticleDetail} chargé par {@link ArticleDto}
	 */
	ArticleDetail getInstance(final ArticleDto articleDto);

	/**
	 * Retourne une liste d'instances de la classe {@link ArticleDetail} chargées par
	 * l'objet dto
	 * 
	 * @param articleDto une classe recpuérée par le web service
	 * 
	 * @return une liste de {@link ArticleDetail} chargés par {@link ArticleDetailListDto}
	 */
	List<ArticleDetail> getInstance(final ArticleDetailListDto articleDto);

}
