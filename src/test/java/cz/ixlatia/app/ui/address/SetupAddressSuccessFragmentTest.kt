package cz.ixlatia.app.ui.address

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.register
import com.fasterxml.jackson.databind.JsonNode
import com.sezamo.app.R
import cz.ixlatia.api.AddressApi
import cz.ixlatia.api.ConfigService
import cz.ixlatia.api.DestinationService
import cz.ixlatia.api.StoreApi
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.models.Store
import cz.ixlatia.domain.model.store.StoreType
import json.AppObjectMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph

/**
 * Confirming an entered address (job 64): the address success screen, reached from the address
 * list through the root graph with its view models from the app's Koin definitions, against the
 * backend stand-in. It shows the address, and confirming makes it the customer's destination there
 * and leaves the address setup.
 */
@RunWith(RobolectricTestRunner::class)
class SetupAddressSuccessFragmentTest {

    private val stub = BackendStub.start(0)
    private val token = register(stub, "ann@example.com")
    private val retrofit = appRetrofit(stub, token)
    private val modules = module {
        single<DestinationService> { DestinationService(retrofit.create(AddressApi::class.java)) }
        single<StoreApi> { StoreApi(retrofit.create(ConfigService::class.java)) }
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun confirmingMakesTheAddressTheDestination() {
        val id = call("api/v1/address/autocomplete/confirm", """{"street":"Calea Victoriei","houseNumber":"5","city":"Bucharest"}""").path("id").asLong()
        val address = Address(id = id, city = "Bucharest", street = "Calea Victoriei", houseNumber = "5",
            display = "Calea Victoriei 5, Bucharest", stores = listOf(Store(1, 1, StoreType.IXLATIA)))
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // The screen the setup returns to: a plain fragment stands there.
        // The address type screen, where the setup starts, is not what is checked here.
        val host = hostGraph(R.id.addressList, plain = listOf(R.id.addressList, R.id.addressTypeFragment))
        val navController = host.navController
        navController.navigate(R.id.toAddressType)
        navController.navigate(R.id.toAddressSuccess, bundleOf("address" to address, "addressLine" to "Calea Victoriei 5"))
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.primaryNavigationFragment as SetupAddressSuccessFragment
        assertEquals("Calea Victoriei 5, Bucharest", screen.requireView().findViewById<android.widget.TextView>(R.id.formattedAddress)!!.text.toString())

        screen.requireView().findViewById<View>(R.id.confirm)!!.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && navController.currentDestination!!.id != R.id.addressList) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(R.id.addressList, navController.currentDestination!!.id)
        val destinations = call("api/destinations/v1", null).path("destinations")
        assertEquals(id, destinations.path(0).path("id").asLong())
    }

    private fun call(path: String, json: String?): JsonNode =
        OkHttpClient().newCall(
            Request.Builder().url(stub.url() + path).header("X-Api-Authorization", "token $token")
                .apply { if (json != null) post(json.toRequestBody("application/json".toMediaType())) }.build()
        ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }
}
