/*
 * Keeps the auth token and its expiry time in encrypted preferences and offers them three ways: a
 * direct load, a cached read and an observable stream. The constructor first copies any complete
 * token out of the old unencrypted preferences and clears them. It then wraps the encrypted
 * preferences in a BehaviorSubject and registers a listener that re-emits them whenever the token
 * or expire key changes. observeToken maps each emission to a fresh loadToken() result, so
 * saveToken reaches subscribers through the listener.
 */
package cz.ixlatia.app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;

import io.reactivex.Scheduler;
import schedulers.SchedulerHolder;
import storage.PrefsImpl;
import storage.SharedPrefs;

public final class AuthTokenStorage {

    private static final String TOKEN_PREFERENCE_KEY = "token";

    private static final String EXPIRE_PREFERENCE_KEY = "expire";

    public final PrefsImpl encryptedPrefs;

    public final BehaviorSubject<SharedPreferences> preferencesSubject;

    @Nullable
    public Token cachedToken;

    /** The preferences hold their listeners weakly: kept here, it lives as long as the storage. */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    /**
     * Moves a token kept in the unencrypted preferences into the encrypted ones.
     */
    public AuthTokenStorage(final @NonNull Context context) {
        // The listener reads preferencesSubject only when called, and it is registered as the
        // constructor's last step, after the subject is assigned.
        listener =
                new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                        if (TOKEN_PREFERENCE_KEY.equals(key) || EXPIRE_PREFERENCE_KEY.equals(key)) {
                            preferencesSubject.onNext(preferences);
                        }
                    }
                };
        encryptedPrefs = new PrefsImpl(context, "auth_settings_encr");
        //get old data from non ENCRYPTED storage
        //migrate data by storing it into encrypted storage
        SharedPrefs insecurePrefs = new SharedPrefs(context, "auth_settings", true);
        String token = insecurePrefs.getString("token", null);
        long expire = insecurePrefs.readLong("expire");
        // Migrates only a complete pair. The old preferences are cleared either way, so a token
        // without an expiry is dropped.
        if (token != null && expire != -1) {
            // Runs before the listener is registered, so this write emits nothing; subscribers see
            // the migrated token through the subject's initial value.
            saveToken(token, new Date(expire));
        }
        insecurePrefs.clear();


        //subsequently we are safe to use encrypted storage
        SharedPreferences sharedPreferences = encryptedPrefs.preferences;
        preferencesSubject = BehaviorSubject.createDefault(sharedPreferences);
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void saveToken(@Nullable String token, @Nullable Date expire) {
        SharedPreferences.Editor editor = encryptedPrefs.preferences.edit();

        // A null or empty token clears both keys. Otherwise expire must be non-null, or getTime()
        // throws NullPointerException.
        if (android.text.TextUtils.isEmpty(token)) {
            editor.remove("token")
                    .remove("expire");
        } else {
            editor.putString("token", token)
                    .putLong("expire", expire.getTime());
        }
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a following loadToken sees the new values.
        editor.apply();
    }

    @Nullable
    public Token loadToken() {
        String token = encryptedPrefs.preferences.getString("token", null);
        long expire = encryptedPrefs.preferences.getLong("expire", -1L);
        // An expire of -1 marks a missing expiry, and a Token is built only when both parts exist.
        if (token != null && expire != -1) {
            return new Token(token, new Date(expire));
        }
        return null;
    }

    @Nullable
    public synchronized Token getToken() {
        // Loads only while nothing is cached, so a null result is retried on the next call.
        // synchronized keeps concurrent first calls from loading in parallel.
        if (cachedToken == null) {
            cachedToken = loadToken();
        }
        return cachedToken;
    }

    @NonNull
    public io.reactivex.Observable observeToken() {
        Scheduler scheduler = SchedulerHolder.scheduler;
        Observable scheduled = preferencesSubject.observeOn(scheduler);
        io.reactivex.Observable mapped =
                scheduled.map(preferences -> cz.ixlatia.domain.common.Optional.Companion.create(loadToken()));
        io.reactivex.Observable filtered =
                mapped.onErrorReturn(error -> cz.ixlatia.domain.common.Optional.Companion.create(null));
        // Drops a value equal to the one before it, judged by the Optional's equals, which can
        // suppress the second of the two key notifications a single save produces.
        return filtered.distinctUntilChanged();
    }
}
