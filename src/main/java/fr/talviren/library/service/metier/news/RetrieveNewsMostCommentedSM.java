package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostCommented;
import fr.talviren.library.service.metier.commun.RetrieveSM;

/**
 * The Interface RetrieveNewsMostCommentedSM.
 */
public interface RetrieveNewsMostCommentedSM extends RetrieveSM<NewsItemMostCommented, Long> {


}
