/*
 * A minimal string key-value storage contract: read with a default, write, and delete by key.
 */
package storage;

public interface PrefsStore {
    String getString(String key, String defaultValue);

    void putString(String key, String value);

    void remove(String key);
}
