package cz.ixlatia.framework.usecases.microsite

import backend.BackendRule
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.microsite.Microsite
import cz.ixlatia.domain.model.microsite.MicrositeWidget
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Opening a themed microsite (job 33): the use case the app's Koin gives MicrositeViewModel loads the
 * microsite from the backend stand-in; its product grid becomes one product widget per product beside
 * its image, the heading stays first and the banner goes last; an unknown microsite comes back as an error.
 */
@RunWith(RobolectricTestRunner::class)
class LoadMicrositeTest {

    @Test
    fun micrositeWithGridAndBanner() = runBlocking {
        val provider = GlobalContext.get().get<MicrositeProvider>()
        val response = provider.getMicrosite("whole-milk") as Response.Success<Microsite>
        val microsite = response.data
        assertEquals("Whole milk", microsite.title)
        val widgets = microsite.widgets
        assertTrue(widgets.first() is MicrositeWidget.Heading)
        assertTrue(widgets.last() is MicrositeWidget.Banner)
        val products = widgets.filterIsInstance<MicrositeWidget.Product>()
        assertTrue(1006L in products.map { it.id })
        assertEquals(1, widgets.count { it is MicrositeWidget.Image })
        assertEquals(widgets.size - 3, products.size)
    }

    @Test
    fun unknownMicrositeIsAnError() = runBlocking {
        val provider = GlobalContext.get().get<MicrositeProvider>()
        assertTrue(provider.getMicrosite("no-such-thing-xyz") is Response.Error)
    }

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }
}
