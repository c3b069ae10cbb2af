package unnamed;

import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;

/**
 * The detail panel of a programme.
 */
public interface DetailPanel {

    void close();

    void setProgram(ProgramDetailDto program, boolean favorite);
}
