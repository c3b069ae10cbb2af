/*
 * Pairs the categories value read from the web service JSON with an article identifier set by the
 * caller.
 */
package fr.talviren.library.donnee.dto.wsresponse.article;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Représente l'object category d'un article
 *
 */

public class CategoryArticleDto {

	/**
	 * Jackson maps the "categories" key here as one string, not as a list.
	 */
	@JsonProperty("categories")
	private String categories;
	private String identifiantArticle;
	

	public String getCategories() {
		return categories;
	}

	public void setCategories(String categories) {
		this.categories = categories;
	}

	public String getIdentifiantArticle() {
		return identifiantArticle;
	}

	public void setIdentifiantArticle(String identifiantArticle) {
		this.identifiantArticle = identifiantArticle;
	}

}
