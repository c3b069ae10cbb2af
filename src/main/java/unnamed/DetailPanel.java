/*
 * Callbacks of a programme's detail panel: rebuild its menu from the programme's details with a
 * removeBroadcast flag, and show the nav bar.
 */
package unnamed;

import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;

/**
 * The detail panel of a programme.
 */
public interface DetailPanel {

    void updateMenu(ProgramDetailDto programDetail, boolean removeBroadcast);

    void showNavBar();
}
