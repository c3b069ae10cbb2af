package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemUne;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

/**
 * The Interface CreateDeleteUpdateNewsUneSM.
 */
public interface CreateDeleteUpdateNewsUneSM extends CreateUpdateDeleteSM<NewsItemUne> {


}
