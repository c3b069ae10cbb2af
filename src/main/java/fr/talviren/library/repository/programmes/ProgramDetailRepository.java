package fr.talviren.library.repository.programmes;

import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.repository.commun.CommunRepository;

import java.util.Date;
import java.util.List;

/**
 * Accè à la dao pour les {@link fr.talviren.library.donnee.domainobject.programmes.ProgramDetail}
 */
public interface ProgramDetailRepository extends CommunRepository<ProgramDetail, Long> {

  /**
   * @param program identifiant de programme
   *
   * @return Renvoie le programme ProgramDetail dont l'identifiant de programme correspond à la valeur passée en paramètre
   */
  ProgramDetail findByProgramIdentifier(final String program);

  /**
   * @return Renvoie la liste des identifiants des programmes favoris
   */
  List<String> findFavoritesIdentifers();

  /**
   * @param identifiers La liste des identifiants de l'objet ProgramDetail
   *
   * @return Renvoie la date de modification la plus récente parmi une liste de programme
   */
  public Date getLastModifiedDate(List<String> identifiers);

}
