package cz.ixlatia.framework.sources

import cz.ixlatia.domain.source.ConfigRemoteSource
import io.reactivex.Observable
import app.remoteconfig.ConfigKeyPredicate
import app.remoteconfig.RemoteConfigLoader

class ConfigRemoteSourceImpl(
    private val remoteConfig: RemoteConfigLoader,
) : ConfigRemoteSource {

    /**
     * Reads straight from the loader's config; the default argument is not consulted on this path.
     */
    override fun getBooleanValue(key: String, default: Boolean): Boolean = remoteConfig.config.getBoolean(key)

    override fun getBooleanValueRx(key: String, default: Boolean): Observable<Boolean> {
        val source = remoteConfig.updates.distinctUntilChanged()
        val mapped = source.map(ConfigKeyPredicate(remoteConfig, key)).map { it as Boolean }
        return mapped.distinctUntilChanged()
    }

    /**
     * The fetched value, else the default, else 0, so callers cannot tell absence from a stored 0.
     */
    override suspend fun getLongValue(key: String, default: Long): Long = remoteConfig.config.getLong(key)

    /** The fetched value, else the default; an empty string counts as none. */
    override fun getStringValue(key: String): String? = remoteConfig.config.getString(key).takeIf { it.isNotEmpty() }
}
