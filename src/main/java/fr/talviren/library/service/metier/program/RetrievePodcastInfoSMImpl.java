/*
 * Answers PodcastInfo queries by delegating each method unchanged to the podcast repository that
 * the generated subclass sets. It adds no checks, caching or error handling, so the repository's
 * results and exceptions reach the caller as they are.
 */
package fr.talviren.library.service.metier.program;

import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.repository.programmes.PodcastInfoRepository;

import java.util.List;
import java.util.Map;

public class RetrievePodcastInfoSMImpl implements RetrievePodcastInfoSM{
	

	protected PodcastInfoRepository podcastInfoRepository;
	
	@Override
	public List<PodcastInfo> findAll(){
		return podcastInfoRepository.findAll();
	}

	@Override
	public List<PodcastInfo> findAllPagination(final int start, final int count) {
		return podcastInfoRepository.findAllPagination(start, count); 
	}

	@Override
	public PodcastInfo findById(final Long podcastInfoId) {
		return podcastInfoRepository.findById(podcastInfoId); 
	}

	@Override
	public List<PodcastInfo> findAllByCriteria(Map<String, Object> criteria) {
		return podcastInfoRepository.findAllByCriteria(criteria);
	}

	

	
}
