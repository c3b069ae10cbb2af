/*
 * Holds six separate EventBus instances, one per message area, so subscribers to one bus do not
 * receive events posted on another. The buses are created with each BusContext, and only the
 * emission broadcast bus can be replaced afterwards.
 */
package fr.talviren.library.donnee.dto.bus;

import de.greenrobot.event.EventBus;

public class BusContext {

    private EventBus radioBus = new EventBus();
    private EventBus menuBus = new EventBus();
    private EventBus pushBus = new EventBus();
    private EventBus emissionBroadcastBus = new EventBus();
    private EventBus videoBus = new EventBus();
    private EventBus synchronisationBus = new EventBus();

    public EventBus getEmissionBroadcastBus() {
        return emissionBroadcastBus;
    }

    /**
     * Replacing the bus leaves subscribers registered on the old instance attached to that
     * instance, not to the new one.
     */
    public void setEmissionBroadcastBus(EventBus emissionBroadcastBus) {
        this.emissionBroadcastBus = emissionBroadcastBus;
    }

    public EventBus getSynchronisationBus() {
        return synchronisationBus;
    }

    public EventBus getVideoBus() {
        return videoBus;
    }

    public EventBus getRadioBus() {
        return radioBus;
    }

    public EventBus getPushBus() {
        return pushBus;
    }
}
