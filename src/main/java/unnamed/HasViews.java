package unnamed;

/**
 * Older name of {@link ViewFinder}, kept by a few generated fragments.
 */
public interface HasViews extends ViewFinder {
}
