package unnamed;

/**
 * Another name of {@link SlideListener}, under which the slides activity declares it.
 */
public interface SlideNavigator extends SlideListener {
}
