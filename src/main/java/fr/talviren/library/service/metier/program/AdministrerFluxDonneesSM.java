/*
 * Declares the write operations for program data: list or single-object inserts for each entity
 * type, plus two generic inserts that work against any CommunRepository passed in as an argument.
 */
package fr.talviren.library.service.metier.program;

import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.repository.commun.CommunRepository;

import java.util.List;

public interface
		AdministrerFluxDonneesSM
{
	// programme
	void insererListProgram(final List<Program> listPrograms);
	void insererListProgramDetail(final List<ProgramDetail> listProgramsDetail);
	void insererPodcastInfo(final PodcastInfo podcastInfo_);
	void insererCategoryProgram(final List<CategoryProgram> categoryProgram_);
	/**
	 * C is the stored entity type and K its key type, both taken from the repository passed in.
	 */
	public <C, K> void insererListBatch(final CommunRepository<C, K> repository,
										final List<C> listObject_);
	public <C, K> void inserertObject(final CommunRepository<C, K> repository,
										final C object_);
	
}
