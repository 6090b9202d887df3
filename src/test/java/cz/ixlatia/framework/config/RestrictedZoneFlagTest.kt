package cz.ixlatia.framework.config

import com.google.firebase.remoteconfig.internal.ConfigContainer
import cz.ixlatia.domain.repository.ConfigRepository
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The launcher's restricted zone (IxlatiaViewModel combines it with the cached zone state) is on only
 * when Remote Config says so: the app's ConfigRepository reads the loader's flag when it updates.
 */
@RunWith(RobolectricTestRunner::class)
class RestrictedZoneFlagTest {

    @Test
    fun restrictedZoneFollowsRemoteConfig() {
        val koin = GlobalContext.get()
        val loader = koin.get<CountryDatabaseSource>().store
        loader.config.defaultsCache.put(
            ConfigContainer(
                JSONObject().put(ConfigRepositoryImpl.RESTRICTED_ZONE_ENABLED, "true"),
                ConfigContainer.DEFAULT_FETCH_TIME, JSONArray(), JSONObject()
            )
        )
        val observer = koin.get<ConfigRepository>().restrictedZoneEnabled.test()
        loader.updates.onNext(loader.config)
        observer.assertValue(true)
        observer.dispose()
    }
}
