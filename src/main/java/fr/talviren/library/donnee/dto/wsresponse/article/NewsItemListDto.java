package fr.talviren.library.donnee.dto.wsresponse.article;

import fr.talviren.library.donnee.constante.news.ConstanteNews;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Objet contenant une liste de News. Le pojo est MappéJson
 *
 */
public class NewsItemListDto {

    @JsonProperty("news")
    public List<NewsItemDto> listNemsItem;

    public List<NewsItemDto> getListNemsItem() {
        return listNemsItem;
    }

    public void setListNemsItem(List<NewsItemDto> listNemsItem) {
        this.listNemsItem = listNemsItem;
    }

    /**
     * Retourne la liste des Id de broadcast. La liste n'est pas dédoublonnée.
     * 
     * @return les id
     */
    public List<String> getBroadcastIds() {
        return getIdsByType(ConstanteNews.BROADCAST);
    }

    /**
     * Retourne la liste des Id d'article. La liste n'est pas dédoublonnée.
     * 
     * @return les id
     */
    public List<String> getArticlesIds() {
        return getIdsByType(ConstanteNews.ARTICLE);
    }

    /**
     * Items with a null type are skipped; duplicates are kept and a null identifiant is added as
     * is. The list field must not be null.
     */
    private List<String> getIdsByType(String type) {
        List<String> ids = new ArrayList<String>();

        for (NewsItemDto news : listNemsItem) {
            if (news.getType() != null && news.getType().equals(type)) {
                // Order follows the response, so for two broadcast items with id "12" the result
                // is ["12", "12"].
                ids.add(news.getIdentifiant());
            }
        }
        return ids;
    }
}
