package cz.ixlatia.ds.compose.core

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.rules.ExternalResource
import kotlin.coroutines.resume

/**
 * Compose's UI dispatcher is made once per JVM, on the first test's main looper and Choreographer;
 * Robolectric clears both after each test, so in a later test that dispatcher (which runs the
 * window recomposers and sends the snapshot apply notifications) never runs again and nothing
 * recomposes after the first frame. During a test with this rule, windows get a recomposer on the
 * main looper that takes its frames from this test's Choreographer (they run as the looper's clock
 * advances), and state writes are applied from the main looper. Koin-Compose's `LocalKoinScope`
 * default (the root scope of the Koin running when first read) is also kept for the JVM, while each
 * Robolectric test starts the Application, and with it Koin, anew: the rule points it at this test's Koin.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class, org.koin.core.annotation.KoinInternalApi::class)
class TestComposeHost : ExternalResource() {

    private var writes: androidx.compose.runtime.snapshots.ObserverHandle? = null

    override fun before() {
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(Dispatchers.Main + ChoreographerFrameClock)
        }
        val main = Handler(Looper.getMainLooper())
        writes = Snapshot.registerGlobalWriteObserver { main.post { Snapshot.sendApplyNotifications() } }
        val holder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
            .newInstance({ org.koin.core.context.GlobalContext.get().scopeRegistry.rootScope })
        androidx.compose.runtime.CompositionLocal::class.java.getDeclaredField("defaultValueHolder")
            .apply { isAccessible = true }.set(org.koin.compose.LocalKoinScope, holder)
    }

    override fun after() {
        writes?.dispose()
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
    }

    private object ChoreographerFrameClock : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { continuation ->
            Choreographer.getInstance().postFrameCallback { continuation.resume(onFrame(it)) }
        }
    }
}
