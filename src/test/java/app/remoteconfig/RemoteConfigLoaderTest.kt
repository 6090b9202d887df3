/*
 * Starts a backend stub, points the sezamo.api.url property at it, and builds one
 * RemoteConfigLoader. The main looper is polled until the loader's updates stream holds a value.
 * The published config and a ConfigKeyPredicate over the loader are then checked against the flags
 * the stub serves.
 */
package app.remoteconfig

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.google.firebase.FirebaseApp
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
        // Deleting every FirebaseApp of the context keeps the next test from starting with the app
        // this test left behind.
        FirebaseApp.getApps(context).forEach { it.delete() }
        stub.stop()
        // Cleared so that later tests do not reach this test's stopped stub.
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun theServedFlagsAreReadAfterTheFetch() {
        // Set before the loader is made, so that the address is in place when the loader starts
        // its fetch.
        System.setProperty("sezamo.api.url", stub.url())
        val loader = RemoteConfigLoader()
        val deadline = System.currentTimeMillis() + 10_000L
        // Ends on the first value or after 10 s; idling the main looper runs whatever the fetch
        // has posted to it.
        while (!loader.updates.hasValue() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(loader.config, loader.updates.value)
        assertTrue(loader.config.getBoolean("premium_enabled"))
        // search_fuzzy is expected to be off, so the predicate reports the flag's value and
        // ignores its Unit input.
        assertEquals(false, ConfigKeyPredicate(loader, "search_fuzzy").apply(Unit))
    }
}
