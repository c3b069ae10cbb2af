package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.service.metier.commun.RetrieveSM;

/**
 * The Interface RetrieveNewsMostReadSM.
 */
public interface RetrieveNewsMostReadSM extends RetrieveSM<NewsItemMostRead, Long> {


}
