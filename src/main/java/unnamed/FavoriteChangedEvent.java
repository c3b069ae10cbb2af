/*
 * Event holding a programme's id and favourite flag, both read when the event is built.
 */
package unnamed;

import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;

/**
 * Posted on the event bus when a programme is added to or removed from the favourites.
 */
public class FavoriteChangedEvent {

    public final Long programId;
    public final Boolean favorite;

    /**
     * Both values are copied now, so later changes to the programme object do not alter an event
     * already posted.
     */
    public FavoriteChangedEvent(ProgramDetailDto program) {
        this.programId = program.getIdentifiant();
        this.favorite = program.isFavoris();
    }

    /** True when the event is about the given programme. */
    public boolean matches(ProgramDetailDto program) {
        // A null programme or a null event id gives false; ids compare by value, not by reference.
        return program != null && programId != null && programId.equals(program.getIdentifiant());
    }
}
