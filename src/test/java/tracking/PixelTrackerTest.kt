package tracking

import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Job 137, tracking pixels: the pixel tracker the screens take from the app's Koin requests a
 * banner's pixel URL (TrackingRepositoryImpl on UrlDownloadApi), which the backend stand-in counts.
 */
@RunWith(RobolectricTestRunner::class)
class PixelTrackerTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun aBannerPixelReachesItsUrl() {
        val pixels = GlobalContext.get().get<PixelTracker>()
        runBlocking { pixels.tracker.trackViaUrl(backend.stub.url() + "pixel/show/1001") }
        assertEquals(1, backend.stub.pixels()["show/1001"])
    }
}
