package app.remoteconfig

import android.content.ComponentName
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The loader fetches the Remote Config values from the backend stand-in and publishes the config
 * once the fetch is done, with the served flags readable from it.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigLoaderTest {

    private val stub = BackendStub.start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() {
        FirebaseApp.getApps(context).forEach { it.delete() }
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun theServedFlagsAreReadAfterTheFetch() {
        System.setProperty("sezamo.api.url", stub.url())
        // What the library's manifest entry does on a device: names the registrar to FirebaseApp.
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = context.packageName
            name = ComponentDiscoveryService::class.java.name
            applicationInfo = context.applicationInfo
            metaData = Bundle().apply {
                putString("com.google.firebase.components:com.google.firebase.remoteconfig.RemoteConfigRegistrar",
                    "com.google.firebase.components.ComponentRegistrar")
            }
        })
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setProjectId("sezamo").setApiKey("key").build())

        val loader = RemoteConfigLoader()
        val deadline = System.currentTimeMillis() + 10_000L
        while (!loader.updates.hasValue() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(loader.config, loader.updates.value)
        assertTrue(loader.config.getBoolean("premium_enabled"))
        assertEquals(false, ConfigKeyPredicate(loader, "search_fuzzy").apply(Unit))
    }
}
