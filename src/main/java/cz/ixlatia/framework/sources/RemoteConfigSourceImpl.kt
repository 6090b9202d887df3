package cz.ixlatia.framework.sources

import android.util.Log
import cz.ixlatia.domain.source.ConfigRemoteSource
import io.reactivex.Observable
import org.json.JSONException
import remoteconfig.BooleanValueMapper
import app.remoteconfig.RemoteConfigLoader

class RemoteConfigSourceImpl(
    private val remoteConfig: RemoteConfigLoader,
) : ConfigRemoteSource {

    /**
     * Reads straight from firebaseRemoteConfig; the default argument is not consulted on this
     * path.
     */
    override fun getBooleanValue(key: String, default: Boolean): Boolean = remoteConfig.firebaseRemoteConfig.c(key)

    override fun getBooleanValueRx(key: String, default: Boolean): Observable<Boolean> {
        val source = remoteConfig.updates.distinctUntilChanged()
        val mapped = source.map(BooleanValueMapper(remoteConfig, key))
        return mapped.distinctUntilChanged()
    }

    /**
     * Lookup order is activated values, then the defaults container, then 0L with a warning.
     */
    override suspend fun getLongValue(key: String, default: Long): Long {
        val handler = remoteConfig.firebaseRemoteConfig.h
        val activatedCache = handler.c
        // Activated values take precedence over the defaults
        val activatedValue = wh.i_2.b(activatedCache)?.let { container ->
            try {
                // A failed lookup surfaces as JSONException; turning it into null lets the search
                // fall through to the defaults.
                container.b.getLong(key)
            } catch (e: JSONException) {
                null
            }
        }
        if (activatedValue != null) {
            // Only the activated path calls handler.a; a value found in the defaults returns
            // without it.
            handler.a(wh.i_2.b(activatedCache), key)
            return activatedValue
        }
        val defaultValue = wh.i_2.b(handler.d)?.let { container ->
            try {
                container.b.getLong(key)
            } catch (e: JSONException) {
                null
            }
        }
        if (defaultValue != null) {
            return defaultValue
        }
        Log.w(
            "FirebaseRemoteConfig",
            String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key)
        )
        // Zero is returned when neither source has the key, so callers cannot tell absence from a
        // stored 0.
        return 0L
    }
}
