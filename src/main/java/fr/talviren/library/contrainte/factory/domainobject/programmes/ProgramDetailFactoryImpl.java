/*
 * Converts program detail DTOs from the web service into ProgramDetail domain objects, either
 * singly or as a list. It copies the scalar fields and wraps the optional podcast block in a list
 * of at most one PodcastInfo. Podcast conversion is delegated to podcastInfoFactory, which
 * ProgramDetailFactoryImpl_ fills when it builds its instance. The list overload produces one
 * ProgramDetail per DTO, in input order.
 */
package fr.talviren.library.contrainte.factory.domainobject.programmes;

import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailListDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe permettant d'instancier une classe de type ProgramDetail
 *
 */
public class ProgramDetailFactoryImpl implements ProgramDetailFactory {

    /**
     * Used for the podcast block of each DTO. A null value only fails when a DTO actually carries
     * a podcast.
     */
    protected PodcastInfoFactory podcastInfoFactory;

    @Override
    public ProgramDetail getInstance() {
        return new ProgramDetail();
    }

    @Override
    public List<ProgramDetail> getInstance(ProgramDetailListDto programdetailListDto) {

        List<ProgramDetailDto> programdetailListDtos = programdetailListDto.getListProgramDetailDtos();

        List<ProgramDetail> programdetailList = new ArrayList<ProgramDetail>();

        // The DTO list itself must be non-null, and an empty list returns an empty result.
        for (ProgramDetailDto programDetailDto : programdetailListDtos) {

            ProgramDetail programdetail = getInstance();
            programdetail.setId(programDetailDto.getIdBase());
            programdetail.setIdentifiant(programDetailDto.getIdentifiant());
            programdetail.setModificationTime(programDetailDto.getModifcationTime());
            programdetail.setTitle(programDetailDto.getTitle());
            programdetail.setSpeaker(programDetailDto.getSpeaker());
            programdetail.setShedule(programDetailDto.getSchedule());
            programdetail.setType(programDetailDto.getType());
            programdetail.setSummary(programDetailDto.getSummary());
            programdetail.setWebUrl(programDetailDto.getWebUrl());
            programdetail.setTwitterName(programDetailDto.getTwitterName());
            programdetail.setImagePath(programDetailDto.getImagePath());
            programdetail.setFavoris(programDetailDto.isFavoris());

            PodcastInfoDto podcastInfoDto = programDetailDto.getPodcast();

            // A list is set on every ProgramDetail, even when empty, so getPodcastInfo yields zero
            // or one element rather than null.
            List<PodcastInfo> podcastListDto = new ArrayList<PodcastInfo>();

            if (podcastInfoDto != null) {
                // The single-argument overload is used here. As a result, the podcast's program id
                // comes from the PodcastInfoDto, not from this program's identifiant.
                PodcastInfo podcastInfo = podcastInfoFactory.getInstance(podcastInfoDto);

                podcastListDto.add(podcastInfo);
            }
            programdetail.setPodcastInfo(podcastListDto);
            programdetailList.add(programdetail);
        }
        return programdetailList;
    }

    @Override
    public ProgramDetail getInstance(ProgramDetailDto dto) {
        // Built with new rather than getInstance, so an override of getInstance affects the list
        // overload but not this one.
        ProgramDetail programdetail = new ProgramDetail();
        programdetail.setId(dto.getIdBase());
        programdetail.setIdentifiant(dto.getIdentifiant());
        programdetail.setFavoris(dto.isFavoris());
        programdetail.setModificationTime(dto.getModifcationTime());
        programdetail.setTitle(dto.getTitle());
        programdetail.setSpeaker(dto.getSpeaker());
        programdetail.setShedule(dto.getSchedule());
        programdetail.setType(dto.getType());
        programdetail.setSummary(dto.getSummary());
        programdetail.setWebUrl(dto.getWebUrl());
        programdetail.setTwitterName(dto.getTwitterName());
        programdetail.setImagePath(dto.getImagePath());
        PodcastInfoDto podcastInfoDto = dto.getPodcast();

        List<PodcastInfo> podcastListDto = new ArrayList<PodcastInfo>();

        if (podcastInfoDto != null) {
            PodcastInfo podcastInfo = podcastInfoFactory.getInstance(podcastInfoDto);

            podcastListDto.add(podcastInfo);
        }
        programdetail.setPodcastInfo(podcastListDto);
        return programdetail;
    }

}
