package unnamed;

/**
 * Another name of the default {@link EventBus}: {@code AppEventBus.getInstance()} is that bus.
 */
public final class AppEventBus extends EventBus {

    private AppEventBus() {
    }
}
