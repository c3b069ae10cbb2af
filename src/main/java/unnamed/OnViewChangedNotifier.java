package unnamed;

/**
 * Older name of {@link InjectionState}, kept by a few generated fragments.
 */
public class OnViewChangedNotifier extends InjectionState {

    /**
     * Makes the notifier the current state and returns the previous one when it is a notifier
     * too; another kind of previous state is not handed back.
     */
    public static OnViewChangedNotifier replaceNotifier(OnViewChangedNotifier notifier) {
        InjectionState previous = replace(notifier);
        return previous instanceof OnViewChangedNotifier ? (OnViewChangedNotifier) previous : null;
    }

    public static void registerOnViewChangedListener(OnViewChangedListener listener) {
        register(listener);
    }
}
