package cz.ixlatia.app.ui.countryselect

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.repositories.ProductBasesRepository
import cz.ixlatia.app.vm.countryselect.CountrySelectViewModel
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.config.SezamoConfig
import cz.ixlatia.domain.model.countryselect.Country
import cz.ixlatia.domain.model.countryselect.CountryCodeType
import io.reactivex.processors.PublishProcessor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.TenantRepository
import storage.PrefsImpl

/**
 * The country sheet lists the countries of the config the repository hands out (those the app
 * knows), the first one is preselected, and picking a row puts that country on the view model's
 * subject and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class CountrySelectBottomSheetTest {

    private val configs = PublishProcessor.create<Resource<SezamoConfig>>()
    private val repository = ProductBasesRepository { configs.startWith(Resource.Processing(null)) }
    private val definitions = module {
        viewModel { CountrySelectViewModel(repository, TenantRepository(get(), PrefsImpl(get(), "user_prefs_encr"))) }
    }

    @After
    fun unload() = GlobalContext.get().unloadModules(listOf(definitions))

    @Test
    fun pickingACountryPublishesItAndCloses() {
        GlobalContext.get().loadModules(listOf(definitions))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = CountrySelectBottomSheet()
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        configs.onNext(
            Resource.Success(
                SezamoConfig(
                    400,
                    listOf(
                        Country(CountryCodeType.Romania, "ro"),
                        Country(CountryCodeType.Unknown, "xx"),
                        Country(CountryCodeType.Spain, "es"),
                    )
                )
            )
        )
        shadowOf(Looper.getMainLooper()).idle()

        val viewModel = activity.getViewModel<CountrySelectViewModel>()
        assertEquals("ro", viewModel.countriesSubject.value?.countryCode)

        val recycler = sheet.requireView().findViewById<RecyclerView>(R.id.countryRecycler)!!
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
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
