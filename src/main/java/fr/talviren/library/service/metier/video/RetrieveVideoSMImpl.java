package fr.talviren.library.service.metier.video;

import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.repository.video.VideoRepository;

import java.util.List;
import java.util.Map;

/**
 * Read-only Video queries, each passed straight to the repository.
 */
public class RetrieveVideoSMImpl implements RetrieveVideoSM {

    protected VideoRepository videoRepository;

    @Override
    public List<Video> findAll() {
        return videoRepository.findAll();
    }
    
    @Override
    public List<Video> findAllPagination(int offset, int pageLimit) {
        return videoRepository.findAllPagination(offset, pageLimit);
    }
    
    /**
     * Récupération du video par l'id
     * 
     * @param id
     * @return video
     */
    @Override
    public Video findById(final Long id) {
        return videoRepository.findById(id);
    }
    
    /**
    * Récupération de la liste des videos par critère
    * 
    * @param criteria
    *            Map <String,Object> critère
    * @return Liste des vidéos selon le critère
    */
    @Override
    public List<Video> findAllByCriteria(Map<String, Object> criteria) {
        return videoRepository.findAllByCriteria(criteria);
    }



}
