/*
 * Sets the busContext field from the shared BusContext_ instance each time the system creates the
 * service, then hands over to the base onCreate.
 */
package fr.talviren.library.service.technique.radio;

import fr.talviren.library.donnee.dto.bus.BusContext_;

/**
 * Injecting subclass of the radio service: the bus context is set before the base onCreate
 * runs, so every state the service posts reaches the radio bus.
 */
public final class RadioService_ extends RadioService {

    @Override
    public void onCreate() {
        init_();
        super.onCreate();
    }

    private void init_() {
        busContext = BusContext_.getInstance_(this);
    }
}
