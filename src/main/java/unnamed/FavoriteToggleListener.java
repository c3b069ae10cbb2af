/*
 * Callback a programme list calls with the programme whose favourite state the user toggled.
 */
package unnamed;

import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;

/**
 * Told when a programme of a list is added to or removed from the favourites.
 */
public interface FavoriteToggleListener {

    void onToggleFavorite(ProgramDetailDto program);
}
