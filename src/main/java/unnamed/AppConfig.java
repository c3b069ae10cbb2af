/*
 * Holds compile-time constants and one mutable static flag, searchActive, that screens share
 * within the process; the class cannot be instantiated.
 */
package unnamed;

/**
 * Settings shared by the news program's screens.
 */
public final class AppConfig {

    /** Debug logs. */
    public static final boolean DEBUG = false;

    /** Empty state of the programme list when it is back to its default category: not empty. */
    public static final boolean DEFAULT_CATEGORY_INDEX = false;

    /** True while the programme search field is in use. */
    public static boolean searchActive = false;

    private AppConfig() {
    }
}
