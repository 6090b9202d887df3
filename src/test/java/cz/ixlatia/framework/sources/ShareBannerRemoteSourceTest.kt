package cz.ixlatia.framework.sources

import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.MobileApi
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The order-success share banner (invite a friend) through the app's Retrofit, IxlatiaService and
 * the share banner source against the backend stand-in: the customer's own invite link.
 */
@RunWith(RobolectricTestRunner::class)
class ShareBannerRemoteSourceTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun bannerCarriesTheCustomersInviteLink() = runBlocking {
        val token = register(stub, "share@example.com")
        val source = ShareBannerRemoteSource(IxlatiaService(appRetrofit(stub, token).create(MobileApi::class.java)))

        val banner = (source.getShareBanner() as Resource.Success).data!!

        assertEquals("Invite a friend", banner.title)
        assertTrue(banner.link, banner.link.startsWith(stub.url() + "invite/"))
        assertTrue(banner.shareText, banner.shareText.endsWith(banner.link))
    }
}
