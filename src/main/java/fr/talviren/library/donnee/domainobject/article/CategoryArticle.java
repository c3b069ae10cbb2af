package fr.talviren.library.donnee.domainobject.article;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Entité représentant une catégorie d'article.
 */
@DatabaseTable(tableName = "categoryarticle")
public class CategoryArticle {

    /**
     * id de l'article.
     */
    public static final String ID_ARTICLE = "id_article";
    /**
     * identifiant de la rubrique.
     */
    public static final String IDENTIFIANT_RUBRIQUE = "identifiant_rubrique";

    /**
     * Nom du champs représentant l'ArticleDetail
     */
    public static final String ARTICLE_FIELD_NAME = "article_id";


    /**
     * id de la catégorie en base
     */
    @DatabaseField(generatedId = true, unique = true)
    private Long id;
    /**
     * Nom de la catégorie
     */
    @DatabaseField(columnName = IDENTIFIANT_RUBRIQUE)
    private String categorie;
    /**
     * id de l'article qui a cette catégorie
     */
    @DatabaseField(columnName = ID_ARTICLE)
    private String idArticle;

    /**
     * ArticleDetail
     */
    @DatabaseField(columnName = ARTICLE_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    private ArticleDetail articleDetail;

    /**
     * Gets the category
     *
     * @return the category
     */

    public String getCategorie() {
        // The category name is stored in the identifiant_rubrique column, not in a column called
        // categorie.
        return categorie;
    }

    /**
     * Sets the category
     *
     * @param categorie the category
     */
    public void setCategorie(String categorie) {
        this.categorie = categorie;
    }

    /**
     * foreignAutoRefresh loads the whole ArticleDetail whenever a category is queried, which costs
     * one extra lookup per row.
     */
    public ArticleDetail getArticle() {
        return articleDetail;
    }

    /**
     * This stores the foreign key column article_id; it is unrelated to the separate idArticle
     * string column.
     */
    public void setArticle(ArticleDetail articleDetail) {
        this.articleDetail = articleDetail;
    }

    /**
     * idArticle is a plain string column, not kept in sync with the articleDetail foreign key by
     * this class.
     */
    public String getIdArticle() {
        return idArticle;
    }

    public void setIdArticle(String idArticle) {
        this.idArticle = idArticle;
    }

}
