package fr.talviren.library.repository.programmes;

import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.repository.commun.CommunRepository;

/**
 * <p/>
 * Accès à la dao pour les {@link fr.talviren.library.donnee.domainobject.programmes.CategoryProgram}
 */
public interface CategoryProgramRepository extends CommunRepository<CategoryProgram, Long> {

  /**
   * Suppression de tous les {@link fr.talviren.library.donnee.domainobject.programmes.CategoryProgram} d'un identifiant programme passé en paramètre.
   *
   * @param program l'identifiant du programme dont on doit supprimer les catégories associées
   */
  void deleteAllByProgramIdentifier(String program);

}
