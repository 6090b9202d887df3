/*
 * Stores string values in preferences with a one-hour lifetime written into the stored text, and
 * reads them back, deleting entries that have expired.
 */
package settings;

import java.util.List;

import storage.PrefsImpl;
import storage.PrefsStore;

public final class ExpiringStore {
    public final PrefsStore store;

    public ExpiringStore(PrefsImpl prefsStore) {
        this.store = prefsStore;
    }

    // Stored as "<expiry millis>#°~°#<value>"; entries expire one hour after writing.
    public final void putWithExpiry(final String key, final String value) {
        final String expiry = System.currentTimeMillis() + 3600000L + "#°~°#" + value;
        this.store.putString(key, expiry);
    }
    
    /**
     * Text without the separator is returned as stored, so plain entries and missing keys (null)
     * pass through. Otherwise the first part is the expiry in millis and the second part is the
     * value; an expiry that cannot be parsed means the value never expires. Once the current time
     * reaches the expiry, the key is removed and null returned, so a value written at time T reads
     * back until T plus one hour.
     */
    public static String getIfFresh(ExpiringStore expiringStore, String key) {
        PrefsStore prefsStore = expiringStore.store;
        String stored = prefsStore.getString(key, (String) null);
        if (kotlin.text.StringsKt.contains(stored == null ? "" : stored, "#°~°#", false)) {
            String string = prefsStore.getString(key, (String) null);
            if (string != null) {
                List parts = kotlin.text.StringsKt.split(string, new String[]{"#°~°#"}, false, 0);
                Long expiresAt = kotlin.text.StringsKt.toLongOrNull((String) parts.get(0));
                long longValue = expiresAt != null ? expiresAt.longValue() : Long.MAX_VALUE;
                String value = (String) parts.get(1);
                if (System.currentTimeMillis() >= longValue) {
                    prefsStore.remove(key);
                    return null;
                }
                return value;
            }
            return null;
        }
        return stored;
    }
}
