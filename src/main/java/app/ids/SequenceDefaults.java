/*
 * Exposes a public integer constant set to zero at class load.
 */
package app.ids;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceDefaults {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        new AtomicInteger(1);
    }
}
