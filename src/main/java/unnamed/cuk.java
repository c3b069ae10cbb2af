package unnamed;

/**
 * Short name of the default {@link EventBus}: {@code cuk.a()} is that bus.
 */
public final class cuk extends EventBus {

    private cuk() {
    }

    public static EventBus a() {
        return getDefault();
    }
}
