/*
 * Event carrying the name of the menu that became active; the no-argument constructor leaves that
 * name null until setMenuActivee is called.
 */
package fr.talviren.library.donnee.dto.bus.event;

public class MenuActifEventDto {

    private String menuActivee;

    public MenuActifEventDto() {
    }

    public MenuActifEventDto(String menuActivee) {
        this.menuActivee = menuActivee;
    }

    public String getMenuActivee() {
        return menuActivee;
    }

    public void setMenuActivee(String menuActivee) {
        this.menuActivee = menuActivee;
    }
}
