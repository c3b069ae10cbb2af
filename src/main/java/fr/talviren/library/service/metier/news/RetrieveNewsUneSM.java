package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemUne;
import fr.talviren.library.service.metier.commun.RetrieveSM;

/**
 * The Interface RetrieveNewsUneSM.
 */
public interface RetrieveNewsUneSM extends RetrieveSM<NewsItemUne, Long> {


}
