package unnamed;

/**
 * Another name of the default {@link EventBus}: {@code EventHub.getInstance()} is that bus.
 */
public final class EventHub extends EventBus {

    private EventHub() {
    }
}
