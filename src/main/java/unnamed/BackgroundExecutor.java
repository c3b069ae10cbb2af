package unnamed;

/**
 * Another name of {@link TaskRunner}.
 */
public final class BackgroundExecutor extends TaskRunner {

    private BackgroundExecutor() {
    }
}
