package unnamed;

/**
 * A generated class whose fields are bound once its views exist. The generated classes name the
 * binding step differently; each overrides the one it uses and the others do nothing.
 */
public interface InjectionTarget extends ViewFinder {

    default void bindViews(ViewFinder finder) {
    }

    default void injectViews(ViewFinder finder) {
    }

    default void onViewChanged(ViewFinder finder) {
    }

    default void inject(ViewFinder finder) {
    }

    default void onViewsInjected(ViewFinder finder) {
    }
}
