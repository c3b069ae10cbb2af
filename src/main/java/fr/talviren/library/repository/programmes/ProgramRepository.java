package fr.talviren.library.repository.programmes;

import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.repository.commun.CommunRepository;

import java.util.List;

/**
 * Accès à la base de données pour les programmes
 */
public interface ProgramRepository extends CommunRepository<Program, Long> {

  /**
   * @return getIdentifierList l'ensemble des identifiants
   */
  public List<String> getIdentifierList();

}
