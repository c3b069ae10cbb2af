package fr.talviren.library.donnee.dto.direct;

import fr.talviren.library.service.applicatif.utils.DateHelper;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Objet permettant de mapper la réponse du web service (direct.json).
 */
public class DirectInfo {

    /**
     * Date de récupération des infos.
     */
    @JsonProperty("date")
    private Date date;

    /**
     * Liste des programmes diffusés pour cette journée.
     */
    @JsonProperty("programs")
    private List<ProgramInfo> programs;

    /**
     * Recherche la diffusion en cours
     * 
     * @return programme actuellement diffusé
     */
    public ProgramInfo findCurrentProgram() {
        return findProgramByDate(new Date());
    }

    /**
     * Cherche le programme en cours par rapport à la <i>date</i> fournie.
     * 
     * @param date
     *            date à laquelle on recherche le programme
     * @return le programme
     */
    public ProgramInfo findProgramByDate(Date date) {
        // Null when the list is empty; if every program starts after the date, the first program
        // is still returned. The list must not be null.
        ProgramInfo current = programs.size() > 0 ? programs.get(0) : null;

        for (ProgramInfo program : programs) {
            // Programs are assumed sorted by start date: the loop stops at the first one starting
            // strictly after the date, so a program starting exactly at the date counts as
            // current.
            if (!program.getStartDate().before(date) && !program.getStartDate().equals(date)) {
                break;
            }
            current = program;
        }
        return current;
    }

    /**
     * Retourne le programme suivant par rapport au <i>currentProgram</i> fourni.
     * 
     * @param currentProgram
     *            le programme courant
     * @return le programme suivant <i>currentProgram</i> s'il existe sinon null
     */
    public ProgramInfo getNextProgram(ProgramInfo currentProgram) {
        boolean found = false;
        for (ProgramInfo program : programs) {
            if (found) {
                return program;
            }
            // Matches by identity, not equals, so the argument must be an instance taken from this
            // list; the last program yields null.
            if (program == currentProgram) {
                found = true;
            }
        }
        return null;
    }

    public boolean isForToday() {
        // Compares only the date part of the fetch date with today, ignoring the time.
        return DateHelper.getToday().equals(DateHelper.datePart(date));
    }

}
