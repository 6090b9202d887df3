package sdk;

/**
 * The marketing SDK library's build constants (the class its build generates), as
 * RunMigrationCoroutine reads them: the SDK ships as a release library, so DEBUG is false.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
