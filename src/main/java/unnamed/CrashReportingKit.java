/*
 * getIdentifier returns the same fixed name for every kit.
 */
package unnamed;

/**
 * Stand-in for the crash-reporting SDK's kit, which is not rebuilt: the kit only names itself.
 */
public class CrashReportingKit {

    public String getIdentifier() {
        return "crash-reporting";
    }
}
