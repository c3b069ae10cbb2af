package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Injection state of the generated classes: while a component is being created its own state is
 * the current one, the targets registered meanwhile are kept, and once the component's views exist
 * every kept target is bound to them.
 */
public class InjectionState {

    private static InjectionState current;

    private final List<InjectionTarget> targets = new ArrayList<InjectionTarget>();

    /** Makes the given state the current one and returns the previous one. */
    public static InjectionState replace(InjectionState state) {
        InjectionState previous = current;
        current = state;
        return previous;
    }

    public static InjectionState swap(InjectionState state) {
        return replace(state);
    }

    public static InjectionState activate(InjectionState state) {
        return replace(state);
    }

    public static InjectionState enter(InjectionState state) {
        return replace(state);
    }

    public static InjectionState restore(InjectionState state) {
        return replace(state);
    }

    public static InjectionState replaceCurrent(InjectionState state) {
        return replace(state);
    }

    public static InjectionState replaceNotifier(InjectionState state) {
        return replace(state);
    }

    public static InjectionState replaceState(InjectionState state) {
        return replace(state);
    }

    public static InjectionState setCurrent(InjectionState state) {
        return replace(state);
    }

    public static InjectionState swapState(InjectionState state) {
        return replace(state);
    }

    public static InjectionState switchTo(InjectionState state) {
        return replace(state);
    }

    /** Keeps the target in the current state, if there is one. */
    public static void register(InjectionTarget target) {
        if (current != null) {
            current.targets.add(target);
        }
    }

    public static void registerTarget(InjectionTarget target) {
        register(target);
    }

    /**
     * Registers the target with the current state while one is being created; a target already
     * kept there, or called with no current state, is bound to its own views at once.
     */
    public static void inject(InjectionTarget target) {
        if (current != null && !current.targets.contains(target)) {
            current.targets.add(target);
        } else {
            deliver(target, target);
        }
    }

    public static void bind(InjectionTarget target) {
        inject(target);
    }

    public static void attach(InjectionTarget target) {
        inject(target);
    }

    private static void deliver(InjectionTarget target, ViewFinder finder) {
        target.bindViews(finder);
        target.injectViews(finder);
        target.onViewChanged(finder);
        target.inject(finder);
        target.onViewsInjected(finder);
    }

    /** Binds every target kept by this state to the given views. */
    public void notifyViewChanged(ViewFinder finder) {
        for (InjectionTarget target : new ArrayList<InjectionTarget>(targets)) {
            deliver(target, finder);
        }
    }

    public void inject(ViewFinder finder) {
        notifyViewChanged(finder);
    }

    public void attach(ViewFinder finder) {
        notifyViewChanged(finder);
    }

    public void applyViews(ViewFinder finder) {
        notifyViewChanged(finder);
    }

    public void bindViews(ViewFinder finder) {
        notifyViewChanged(finder);
    }

    public void injectViews(ViewFinder finder) {
        notifyViewChanged(finder);
    }

    public void notifyInjected(ViewFinder finder) {
        notifyViewChanged(finder);
    }

    public void notifyViewCreated(ViewFinder finder) {
        notifyViewChanged(finder);
    }

    public void notifyViews(ViewFinder finder) {
        notifyViewChanged(finder);
    }

    public void notifyViewsBound(ViewFinder finder) {
        notifyViewChanged(finder);
    }

    public void notifyViewsChanged(ViewFinder finder) {
        notifyViewChanged(finder);
    }

    public void notifyViewsFound(ViewFinder finder) {
        notifyViewChanged(finder);
    }

    public void onViewsAvailable(ViewFinder finder) {
        notifyViewChanged(finder);
    }

    public void registerViewFinder(ViewFinder finder) {
        notifyViewChanged(finder);
    }
}
