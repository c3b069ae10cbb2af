/*
 * Binds the generic read service contract to ProgramDetail entities keyed by Long ids.
 */
package fr.talviren.library.service.metier.program;

import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.service.metier.commun.RetrieveSM;

public interface
RetrieveProgramDetailSM extends RetrieveSM <ProgramDetail, Long>
{

}
