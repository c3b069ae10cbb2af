/*
 * Binds the generic read service contract to Program entities keyed by Long ids.
 */
package fr.talviren.library.service.metier.program;

import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.service.metier.commun.RetrieveSM;

public interface
RetrieveProgramSM extends RetrieveSM <Program, Long>
{

}
