/*
 * Builds program detail DTOs by combining three sources: the detail itself, the first podcast
 * found for the program, and the names of its categories. Each lookup converts domain objects
 * through the DTO factories and then queries podcasts, and for findAll and findByProgramIdentifier
 * also categories, using a one-entry criteria map keyed identifiant_programme. findAllPagination
 * attaches neither and returns bare conversions. All collaborators are protected fields that start
 * null and are assigned by the subclass init_ before use.
 */
package fr.talviren.library.service.applicatif.program;

import android.util.Log;

import fr.talviren.library.contrainte.factory.dto.programmes.CategoryProgramDtoFactory;
import fr.talviren.library.contrainte.factory.dto.programmes.PodcastInfoDtoFactory;
import fr.talviren.library.contrainte.factory.dto.programmes.ProgramDetailDtoFactory;
import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.donnee.dto.wsresponse.programmes.CategoryProgramItemDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.repository.programmes.ProgramDetailRepository;
import fr.talviren.library.service.applicatif.bd.podcast.RetrievePodcastSA;
import fr.talviren.library.service.metier.program.RetrieveCategoryProgramSM;
import fr.talviren.library.service.metier.program.RetrieveProgramDetailSM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetrieveProgramDetailSAImpl implements RetrieveProgramDetailSA 
{
	protected RetrieveProgramDetailSM retrieveProgramDetailSM;
	
	protected ProgramDetailDtoFactory programDetailDtoFactory;
	
	protected CategoryProgramDtoFactory categoryProgramDtoFactory;
	
	/**
	 * Podcast lookups go through the application-level podcast service, so they come back as DTOs
	 * rather than domain objects.
	 */
	protected RetrievePodcastSA retrievePodcastSA;
	
	protected RetrieveCategoryProgramSM retrieveCategoryProgramSM;
	
	protected PodcastInfoDtoFactory podcastInfoDtoFactory;
	
	/**
	 * Only findByProgramIdentifier reads through the repository directly; every other lookup goes
	 * through retrieveProgramDetailSM.
	 */
	protected ProgramDetailRepository programDetailRepository;
	
	@Override
	public List<ProgramDetailDto> findAll() 
	{
		// Output order follows the service's list. Each detail costs one category query and one
		// podcast query, so 10 details make 20 extra lookups.
		List<ProgramDetailDto> programDetailsDto = new ArrayList<ProgramDetailDto>();
		List<ProgramDetail>  programDetails  = retrieveProgramDetailSM.findAll();
		for(ProgramDetail programDetail : programDetails )
		{
			ProgramDetailDto programDetailDto = programDetailDtoFactory.getInstance(programDetail);
			Map <String, Object>  criteriaMap = new HashMap<String, Object>();
			// The category criteria receive the identifier as a String, so an identifier 42 is
			// sent as "42".
			criteriaMap.put("identifiant_programme", String.valueOf(programDetail.getIdentifiant()));
			List<CategoryProgram>  categoryPrograms = retrieveCategoryProgramSM.findAllByCriteria(criteriaMap);
			// A null category list leaves the DTO's categories as the factory set them. An empty
			// list replaces them with an empty name list.
			if(categoryPrograms!= null )
			{
				List<String>  categoryProgramsName = new ArrayList<String>();
				for(CategoryProgram  categoryProgram :  categoryPrograms )
				{
					CategoryProgramItemDto categoryProgramItemDto = categoryProgramDtoFactory.getInstance(categoryProgram);	
					// Entries that the factory maps to null are dropped, so the name list can be
					// shorter than the category list.
					if(categoryProgramItemDto!= null)
						categoryProgramsName.add(categoryProgramItemDto.getCategorie());
				}
				programDetailDto.setCategories(categoryProgramsName);
			}
			
			Map <String, Object>  criteriaMapp = new HashMap<String, Object>();
			// The podcast criteria take the DTO's identifier as it is, without the String
			// conversion used for the category criteria above.
			criteriaMapp.put("identifiant_programme", programDetailDto.getIdentifiant());
			List<PodcastInfoDto>  podcastsDto  = retrievePodcastSA.findAllByCriteria(criteriaMapp);
			// Only the first podcast in the returned list is kept. When there are none, the DTO's
			// podcast stays as the factory left it.
			if(podcastsDto!= null &&  podcastsDto.size()> 0)
			{
				programDetailDto.setPodcast(podcastsDto.get(0));
			}
			
			programDetailsDto.add(programDetailDto);
		}
		return programDetailsDto;
	}

	@Override
	public List<ProgramDetailDto> findAllPagination(int page,int pageNumber) 
	{
		List<ProgramDetailDto> programDetailsDto = new ArrayList<ProgramDetailDto>();
		// Page arguments go straight to the business service. No podcast or category data is
		// attached, so these DTOs carry only what the factory copies.
		List<ProgramDetail>  programDetails  = retrieveProgramDetailSM.findAllPagination(page, pageNumber);
		for(ProgramDetail programDetail : programDetails )
		{
			ProgramDetailDto programDetailDto = programDetailDtoFactory.getInstance(programDetail);
			programDetailsDto.add(programDetailDto);
		}
		return programDetailsDto;
	}

	@Override
	public ProgramDetailDto findById(Long id) 
	{
		// Both outcomes are only logged. The detail, null or not, is then passed to the factory.
		ProgramDetail programDetail = retrieveProgramDetailSM.findById(id);
		if(programDetail!= null)
			Log.i("RetrieveProgramDetailSAImpl", "programDetail!=null");
		else{
			Log.i("RetrieveProgramDetailSAImpl", "programDetail==null");
		}
		ProgramDetailDto programDetailDto = programDetailDtoFactory.getInstance(programDetail);
		
		Map <String, Object>  criteriaMap = new HashMap<String, Object>();
		criteriaMap.put("identifiant_programme", programDetailDto.getIdentifiant());
		List<PodcastInfoDto>  podcastsDto  = retrievePodcastSA.findAllByCriteria(criteriaMap);
		// Unlike findAll, an empty podcast list is logged with its count, which is always 0 in
		// that branch.
		if(podcastsDto!= null)
		{
			if(podcastsDto.size()> 0)
			{
				programDetailDto.setPodcast(podcastsDto.get(0));
			}
			else{
				Log.i("RetrieveProgramDetailSAImpl", "nombre podcast= "+podcastsDto.size());
			}
		}
		return programDetailDto;
	}

	@Override
	public List<ProgramDetailDto> findAllByCriteria(Map<String, Object> criteria) {
		List<ProgramDetailDto> programDetailsDto = new ArrayList<ProgramDetailDto>();
		// Criteria pass unchanged to the business service. Each detail found then costs one
		// podcast query but no category query, so its categories stay as the factory set them.
		List<ProgramDetail>  programDetails  = retrieveProgramDetailSM.findAllByCriteria(criteria);
		for(ProgramDetail programDetail : programDetails ){
			ProgramDetailDto programDetailDto = programDetailDtoFactory.getInstance(programDetail);
			
			Map <String, Object>  criteriaMapp = new HashMap<String, Object>();
			criteriaMapp.put("identifiant_programme", programDetailDto.getIdentifiant());
			List<PodcastInfoDto>  podcastsDto  = retrievePodcastSA.findAllByCriteria(criteriaMapp);
			if(podcastsDto!= null &&  podcastsDto.size()> 0){
				programDetailDto.setPodcast(podcastsDto.get(0));
			}
			programDetailsDto.add(programDetailDto);
		}
		return programDetailsDto;
	}
	
	/**
	 * Null-guarded wrapper around the DTO factory: a null detail yields null without calling the
	 * factory, which lets findByProgramIdentifier return null for an unknown identifier.
	 */
	private  ProgramDetailDto convertToDto(ProgramDetail programDetail)
	{
		if(programDetail==null)
			return null;
		else {
			ProgramDetailDto detailDto= programDetailDtoFactory.getInstance(programDetail);		
			return detailDto;
		}
	}

	@Override
	public ProgramDetailDto findByProgramIdentifier(String programIdentifier) 
	{
		// Unlike the other lookups, this one queries the repository directly with the raw
		// identifier string.
		ProgramDetail  programDetail  = this.programDetailRepository.findByProgramIdentifier(programIdentifier);
		ProgramDetailDto programDetailDto = convertToDto(programDetail);
		if(programDetailDto == null)
			return null;
		
		Map <String, Object>  criteriaMapp = new HashMap<String, Object>();
		// Long.valueOf needs a decimal long here, so "42" becomes 42L. A non-numeric identifier
		// throws NumberFormatException even though the repository lookup has already succeeded.
		criteriaMapp.put("identifiant_programme",Long.valueOf(programIdentifier));
		List<PodcastInfoDto>  podcastsDto  = retrievePodcastSA.findAllByCriteria(criteriaMapp);
		// A missing detail has already returned null above.
		if(podcastsDto!= null)
		{
			if(podcastsDto.size()> 0)
			{
				programDetailDto.setPodcast(podcastsDto.get(0));
			}
			else{
				Log.i("RetrieveProgramDetailSAImpl", "nombre podcast= "+podcastsDto.size());
			}
		}
		
		Map <String, Object>  criteriaMap = new HashMap<String, Object>();
		// The category criteria keep the String form; String.valueOf leaves the text unchanged, so
		// the podcast lookup gets a Long while this one gets a String.
		criteriaMap.put("identifiant_programme", String.valueOf(programIdentifier));
		List<CategoryProgram>  categoryPrograms = retrieveCategoryProgramSM.findAllByCriteria(criteriaMap);
		// Here an empty category list leaves the factory's categories untouched, whereas findAll
		// replaces them with an empty list.
		if(categoryPrograms!= null  && categoryPrograms.size()> 0 )
		{
			List<String>  categoryProgramsName = new ArrayList<String>();
			for(CategoryProgram  categoryProgram :  categoryPrograms )
			{
				CategoryProgramItemDto categoryProgramItemDto = categoryProgramDtoFactory.getInstance(categoryProgram);
				if(categoryProgramItemDto!= null)
					categoryProgramsName.add(categoryProgramItemDto.getCategorie());
			}
			programDetailDto.setCategories(categoryProgramsName);
		}
		
		return programDetailDto;
	}

}
