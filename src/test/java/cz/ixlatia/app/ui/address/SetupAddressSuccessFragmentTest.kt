package cz.ixlatia.app.ui.address

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import backend.call
import com.google.android.material.textfield.TextInputEditText
import com.sezamo.app.R
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.models.Store
import cz.ixlatia.domain.model.store.StoreType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.laidOutVisible
import testing.signedIn
import testing.waitFor

/**
 * Confirming an entered address (job 64): the address success screen, reached from the address
 * list through the root graph with the app's own Koin, signed in at the backend stand-in with the
 * API config loaded. It shows the address and a field for each input the config asks for, and
 * confirming makes the address the customer's destination there and leaves the address setup.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SetupAddressSuccessFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun confirmingMakesTheAddressTheDestination() {
        val token = signedIn(stub, "ann@example.com", 64)
        val id = call(stub, token, "POST", "address/autocomplete/confirm", """{"street":"Calea Victoriei","houseNumber":"5","city":"Bucharest"}""").path("id").asLong()
        val address = Address(id = id, city = "Bucharest", street = "Calea Victoriei", houseNumber = "5",
            display = "Calea Victoriei 5, Bucharest", stores = listOf(Store(1, 1, StoreType.IXLATIA)))
        // The screen the setup returns to: a plain fragment stands there.
        // The address type screen, where the setup starts, is not what is checked here.
        val host = hostGraph(R.id.addressList, plain = listOf(R.id.addressList, R.id.addressTypeFragment))
        val navController = host.navController
        navController.navigate(R.id.toAddressType)
        navController.navigate(R.id.toAddressSuccess, bundleOf("address" to address, "addressLine" to "Calea Victoriei 5"))
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.primaryNavigationFragment as SetupAddressSuccessFragment
        assertEquals("Calea Victoriei 5, Bucharest", screen.requireView().findViewById<android.widget.TextView>(R.id.formattedAddress)!!.text.toString())
        // The config's one input (the floor) gets its row with its field.
        waitFor {
            laidOutVisible(screen.requireView())
            screen.requireView().findViewById<RecyclerView>(R.id.inputsList)!!.findViewById<TextInputEditText>(R.id.field)
        }

        screen.requireView().findViewById<View>(R.id.confirm)!!.performClick()
        waitFor { navController.currentDestination!!.id.takeIf { it == R.id.addressList } }
        val destinations = call(stub, token, "GET", "dest").path("destinations")
        assertEquals(id, destinations.path(0).path("id").asLong())
    }
}
