/*
 * Builds CategoryArticle rows, one per category name, in three ways: from a plain list of
 * categories, from categories tied to one ArticleDetail, or by flattening every category of every
 * article in a list response. Each row is created through getInstance() and holds a category plus,
 * when an article is known, its identifier as a string.
 */
package fr.talviren.library.contrainte.factory.domainobject.article;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.domainobject.article.CategoryArticle;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;

import java.util.ArrayList;
import java.util.List;

public class CategoryArticleFactoryImpl implements CategoryArticleFactory {

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.talviren.library.contrainte.factory.domainobject.article.CategoryArticleFactory#getInstance()
	 */
	@Override
	public CategoryArticle getInstance() {
		return new CategoryArticle();
	}

	@Override
	public List<CategoryArticle> getInstance(final List<String> category,	final ArticleDetail articleDetail) {
		final List<CategoryArticle> listObjet = new ArrayList<CategoryArticle>();
		// A null category list yields an empty list, and duplicate names give duplicate rows; for
		// example ["sport", "culture"] with an article gives two rows sharing that article and its
		// identifier.
		if (category != null) {
			for (int i = 0; i < category.size(); i++) {
				CategoryArticle aPopulate = this.getInstance();
				// On load la class cible avec les l'idValues de la classe reçue
				aPopulate.setCategorie(category.get(i));
				if (articleDetail != null) {
					aPopulate.setIdArticle(String.valueOf(articleDetail
							.getIdentifiant()));
					aPopulate.setArticle(articleDetail);
				}
				listObjet.add(aPopulate);
			}
		}

		return listObjet;
	}

	@Override
	public List<CategoryArticle> getInstance(final List<String> categorie) {
		final List<CategoryArticle> listObjet = new ArrayList<CategoryArticle>();
		// There is no null check here, so categorie must be non-null; these rows carry only the
		// category.
		for (int i = 0; i < categorie.size(); i++) {
			CategoryArticle aPopulate = this.getInstance();
			// On load la class cible avec les l'idValues de la classe reçue
			aPopulate.setCategorie(categorie.get(i));
			listObjet.add(aPopulate);
		}

		return listObjet;
	}

	@Override
	public List<CategoryArticle> getInstance(
			final ArticleDetailListDto articleDto) {
		final List<CategoryArticle> listObjet = new ArrayList<CategoryArticle>();
		if (articleDto.getListArticleDto() != null) {
			for (ArticleDto item : articleDto.getListArticleDto()) {
				// Adds one row per category of each article, so an article with three categories
				// adds three rows; each article needs a non-null identifiant and categories list.
				for (int i = 0; i < item.getCategories().size(); i++) {
					CategoryArticle aPopulate = this.getInstance();
					aPopulate.setIdArticle(item.getIdentifiant().toString());
					aPopulate.setCategorie(item.getCategories().get(i));
					listObjet.add(aPopulate);
				}
			}
		}

		return listObjet;
	}

}
