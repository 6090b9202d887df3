package cz.ixlatia.app.ui.countryselect

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.vm.countryselect.CountrySelectViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.signedIn
import testing.waitFor

/**
 * The country sheet lists the countries of the config the backend stand-in gives (those the app
 * knows), with the app's own Koin; the first one is preselected, and picking a row puts that country
 * on the view model's subject and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CountrySelectBottomSheetTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun pickingACountryPublishesItAndCloses() {
        // The config offers a country the app does not know between two it knows.
        stub.setCountries("""[{"id":"ro","group":"Europe"},{"id":"xx","group":"Europe"},{"id":"es","group":"Europe"}]""")
        signedIn(stub, "country@example.com", 5)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = CountrySelectBottomSheet()
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val viewModel = activity.getViewModel<CountrySelectViewModel>()
        assertEquals("ro", waitFor { viewModel.countriesSubject.value }.countryCode)

        val recycler = sheet.requireView().findViewById<RecyclerView>(R.id.countryRecycler)!!
        waitFor {
            recycler.measure(0, 0)
            recycler.layout(0, 0, 1080, 1920)
            recycler.childCount.takeIf { it > 0 }
        }
        val names = (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<MaterialButton>(R.id.countryView)!!.text.toString()
        }
        assertEquals(listOf("Romania", "Spain"), names)

        recycler.getChildAt(1).findViewById<MaterialButton>(R.id.countryView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("es", viewModel.countriesSubject.value?.countryCode)
        assertFalse(sheet.isAdded)
    }
}
