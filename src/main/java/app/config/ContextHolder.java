/*
 * Pairs a Context with a string key, both fixed at construction, next to a static map that every
 * instance shares.
 */
package app.config;

import android.content.Context;

import java.util.HashMap;

public final class ContextHolder {
    /**
     * One map for the whole process, not per instance; this class never reads or writes it itself.
     */
    public static final HashMap cache = new HashMap();
    public final Context context;
    public final String key;

    public ContextHolder(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}
