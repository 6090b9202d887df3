package app.notifications2;

public final class Defaults {
    /**
     * This is a boxed constant; autoboxing false yields the shared Boolean.FALSE.
     */
    public static final Boolean falseValue = false;

    /** The SDK's debug logging, off in this build. */
    public static final boolean DEBUG = falseValue;
}
