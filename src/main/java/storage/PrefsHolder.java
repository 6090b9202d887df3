/*
 * Wraps a SharedPrefs instance and exposes it only through the PrefsStore interface.
 */
package storage;

public final class PrefsHolder {
    public final PrefsStore prefs;

    public PrefsHolder(SharedPrefs sharedPrefs) {
        this.prefs = sharedPrefs;
    }
}
