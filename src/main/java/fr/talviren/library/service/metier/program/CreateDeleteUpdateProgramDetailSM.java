/*
 * Binds the generic create, update and delete service contract to ProgramDetail entities, adding
 * no operations of its own.
 */
package fr.talviren.library.service.metier.program;

import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

public interface
		CreateDeleteUpdateProgramDetailSM extends CreateUpdateDeleteSM <ProgramDetail>
{

}
