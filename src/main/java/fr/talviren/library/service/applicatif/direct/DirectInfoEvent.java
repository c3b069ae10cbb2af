/*
 * Carries one program on the radio bus; the program stays null when the service found no current
 * program.
 */
package fr.talviren.library.service.applicatif.direct;

import fr.talviren.library.donnee.dto.direct.ProgramInfo;

public class DirectInfoEvent {

    private ProgramInfo program;

    public ProgramInfo getProgram() {
        return program;
    }

    public void setProgram(ProgramInfo program) {
        this.program = program;
    }

}
