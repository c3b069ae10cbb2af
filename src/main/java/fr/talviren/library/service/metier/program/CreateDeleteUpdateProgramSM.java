/*
 * Binds the generic create, update and delete service contract to Program entities, with no extra
 * operations.
 */
package fr.talviren.library.service.metier.program;

import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

public interface
CreateDeleteUpdateProgramSM extends CreateUpdateDeleteSM <Program>
{

}
