package testing

import androidx.startup.InitializationProvider
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric

/**
 * Runs the manifest's startup providers, as a device does when the process starts and before its
 * first activity (Robolectric runs none): androidx.startup's (the process lifecycle, which the
 * syncs and the marketing SDK's session follow) and the Facebook SDK's (its initialisation).
 */
fun startProviders() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.sezamo.app.androidx-startup")
    Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.sezamo.app.FacebookInitProvider")
}
