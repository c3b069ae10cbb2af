package unnamed;

/**
 * Another name of the default {@link EventBus}: {@code UiEventBus.getInstance()} is that bus.
 */
public final class UiEventBus extends EventBus {

    private UiEventBus() {
    }
}
