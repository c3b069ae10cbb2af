package fr.talviren.library.repository.programmes;

import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.repository.commun.CommunRepository;

/**
 * <p/>
 * Accès à la dao pour les {@link fr.talviren.library.donnee.domainobject.programmes.PodcastInfo}
 */
public interface PodcastInfoRepository extends CommunRepository<PodcastInfo, Long> {

  /**
   * Suppression de tous les {@link fr.talviren.library.donnee.domainobject.programmes.PodcastInfo} d'un identifiant programme passé en paramètre.
   *
   * @param program l'identifiant du programme dont on doit supprimer les informations de podcast associées
   */
  void deleteAllByProgramIdentifier(String program);

}
