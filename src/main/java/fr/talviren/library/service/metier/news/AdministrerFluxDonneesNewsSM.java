package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.repository.commun.CommunRepository;

import java.util.List;

/**
 * Bulk and single inserts for news data, plus generic inserts through any CommunRepository.
 */
public interface AdministrerFluxDonneesNewsSM {
	
	
	/**
     * insert list items news most read
     */
    void insererListNewsMostRead(List<NewsItemMostRead> newsItemMostReads);

    /**
     * insert list generic
     */
	 <C, K> void insererListBatch(CommunRepository<C, K> communRepository, List<C> items) ;
	 
	 /**
	     * insert object generic
	     */
		 <C, K> void inserertObject(CommunRepository<C, K> communRepository, C item) ;
	 


}
