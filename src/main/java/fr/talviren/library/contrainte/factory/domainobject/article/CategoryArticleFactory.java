package fr.talviren.library.contrainte.factory.domainobject.article;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.domainobject.article.CategoryArticle;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDetailListDto;

import java.util.List;

/**
 * Builds CategoryArticle links between articles and category names: one object per category, per
 * article-category pair, or from a whole list response.
 */
public interface CategoryArticleFactory {
	/**
	 * Retourne une nouvelle instance de la classe
	 * {@link CategoryArticle}
	 * 
	 * @return una nouvelle instance de
	 *         {@link CategoryArticle}
	 */
	CategoryArticle getInstance();

	/**
	 * Retourne une liste d'instances de la classe
	 * {@link CategoryArticle}, une par catégorie
	 * 
	 * @param categorie
	 *            les catégories
	 * 
	 * @return une liste de
	 *         {@link CategoryArticle}
	 */
	List<CategoryArticle> getInstance(final List<String> categorie);

	/**
	 * Retourne une instance de la classe
	 * {@link CategoryArticle} chargé par celle de
	 * l'objet dto des catégories
	 * 
	 * @param articleDto
	 *            une classe recpuérée par
	 *            {@link ArticleDetailListDto}
	 * @param categ
	 *            les article correspondant aux catégories
	 * 
	 * @return une instance de
	 *         {@link CategoryArticle} chargé par {@link ArticleDto}
	 */
	List<CategoryArticle> getInstance(final List<String> categ,
			final ArticleDetail articleDto);

	/**
	 * Retourne une instance de la classe
	 * {@link CategoryArticle} chargé par le DTO
	 * 
	 * @param articleDto
	 *            une classe recpuérée par
	 *            {@link ArticleDetailListDto}
	 * 
	 * @return une instance de
	 *         {@link CategoryArticle} chargé par {@link ArticleDto}
	 */
	List<CategoryArticle> getInstance(
			final ArticleDetailListDto articleDto);
}
