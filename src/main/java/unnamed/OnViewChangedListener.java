package unnamed;

/**
 * Older name of {@link InjectionTarget}: the views are handed over as {@link HasViews}.
 */
public interface OnViewChangedListener extends InjectionTarget {

    void onViewChanged(HasViews hasViews);

    @Override
    default void onViewChanged(ViewFinder finder) {
        if (finder instanceof HasViews) {
            onViewChanged((HasViews) finder);
        }
    }
}
