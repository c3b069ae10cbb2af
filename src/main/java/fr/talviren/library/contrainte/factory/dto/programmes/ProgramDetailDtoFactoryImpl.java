/*
 * Builds ProgramDetailDto objects, blank or filled field by field from a ProgramDetail, and
 * carries a PodcastInfoDtoFactory that a subclass fills in.
 */
package fr.talviren.library.contrainte.factory.dto.programmes;

import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;

/**
 * ProgramDetailDtoFactoryImpl
 */
public class ProgramDetailDtoFactoryImpl implements ProgramDetailDtoFactory {

    /**
     * Null in a plain instance; ProgramDetailDtoFactoryImpl_ sets it to the shared
     * PodcastInfoDtoFactoryImpl_ during init_.
     */
    protected PodcastInfoDtoFactory podcastInfoDtoFactory;

    @Override
    public ProgramDetailDto getInstance() {
        return new ProgramDetailDto();
    }

    @Override
    public ProgramDetailDto getInstance(ProgramDetail program) {
        // Ten fields are copied into a new DTO; a null program throws NullPointerException at the
        // first getter.
        ProgramDetailDto programDetailDto = new ProgramDetailDto();
        // The source id is stored as idBase, while identifiant is copied on the next line, so the
        // DTO carries both keys.
        programDetailDto.setIdBase(program.getId());
        programDetailDto.setIdentifiant(program.getIdentifiant());
        programDetailDto.setImagePath(program.getImagePath());
        programDetailDto.setTitle(program.getTitle());
        programDetailDto.setSpeaker(program.getSpeaker());
        programDetailDto.setType(program.getType());
        programDetailDto.setSchedule(program.getShedule());
        programDetailDto.setSummary(program.getSummary());
        programDetailDto.setFavoris(program.getFavoris());
        programDetailDto.setWebUrl(program.getWebUrl());

        return programDetailDto;
    }
}
