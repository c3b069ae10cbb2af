/*
 * Gives access to the shared BusContext obtained for a context.
 */
package unnamed;

import android.content.Context;

import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.BusContext_;

/**
 * Hands the tablet menu the program's shared services.
 */
public final class ServiceLocator {

    private final BusContext busContext;

    private ServiceLocator(Context context) {
        busContext = BusContext_.getInstance_(context);
    }

    /**
     * Builds a new locator on each call; the constructor looks up the bus context through
     * BusContext_.getInstance_.
     */
    public static ServiceLocator get(Context context) {
        return new ServiceLocator(context);
    }

    public BusContext getBusContext() {
        return busContext;
    }
}
