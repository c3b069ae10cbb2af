package unnamed;

/**
 * The program's event bus: the 2.x greenrobot bus (subscribers declare public onEvent,
 * onEventMainThread, onEventBackgroundThread or onEventAsync methods), with one default instance
 * and the short names that some callers use (a = register, b = unregister, c = post).
 */
public class EventBus extends de.greenrobot.event.EventBus {

    private static volatile EventBus defaultInstance;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public static EventBus getInstance() {
        return getDefault();
    }

    public void a(Object subscriber) {
        register(subscriber);
    }

    public void b(Object subscriber) {
        unregister(subscriber);
    }

    public void c(Object event) {
        post(event);
    }
}
