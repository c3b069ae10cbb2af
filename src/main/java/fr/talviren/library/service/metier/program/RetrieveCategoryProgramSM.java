/*
 * Binds the generic read service contract to CategoryProgram entities keyed by Long ids, adding
 * nothing.
 */
package fr.talviren.library.service.metier.program;

import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.service.metier.commun.RetrieveSM;

public interface
RetrieveCategoryProgramSM extends RetrieveSM <CategoryProgram, Long>
{

}
