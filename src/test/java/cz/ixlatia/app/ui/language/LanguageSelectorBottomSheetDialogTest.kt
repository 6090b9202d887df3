package cz.ixlatia.app.ui.language

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import com.jakewharton.processphoenix.ProcessPhoenix
import com.sezamo.app.R
import cz.ixlatia.common.configproviders.LanguageProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.PrefsHolder
import testing.hostGraph
import testing.waitFor

/**
 * Choosing the app language (job 7): the language sheet, with its view model from the app's Koin,
 * stores the picked language; opened from the English-language info, it restarts the app.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectorBottomSheetDialogTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    /** Opens [action] over the profile (a plain screen here) and waits for the sheet it shows. */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> open(action: Int): T {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.userProfile, plain = listOf(R.id.userProfile))
        host.navController.navigate(action)
        return waitFor { host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true } }
    }

    /**
     * Taps the row of the language not in use (English or Romanian, the languages offered) and
     * gives its code. The language in use is read once per test host, so it may be either.
     */
    private fun pickTheOther(sheet: LanguageSelectorBottomSheetDialog): String {
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        val row = waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 2000)
            (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size == 2 }?.single { it.findViewById<View>(R.id.imgCheck)?.visibility != View.VISIBLE }
        }
        val code = mapOf("English" to "en", "Română" to "ro").getValue(row.findViewById<TextView>(R.id.txtLanguage)!!.text.toString())
        row.performClick()
        return code
    }

    /**
     * LanguageProvider keeps the language settings of the first Koin that asks (the app has one a
     * process, and restarts it on a change), so when this test's Koin was the first, the language
     * picked here would hold for every later test in the JVM, and with it the locale that
     * CurrencyFormatter fixes when it is first used ("Lei" for "RON" in Romanian). Take it out again.
     */
    @After
    fun forgetThePickedLanguage() {
        val held = LanguageProvider::class.java.getDeclaredField("preferencesLazy\$delegate")
            .apply { isAccessible = true }.get(LanguageProvider) as Lazy<*>
        if (held.isInitialized()) (held.value as PrefsHolder).prefs.putString("appLanguage", null)
    }

    private fun storedLanguage() = GlobalContext.get().get<PrefsHolder>().prefs.getString("appLanguage", null)

    @Test
    fun thePickedLanguageIsStored() {
        val sheet = open<LanguageSelectorBottomSheetDialog>(R.id.toLanguageSelectorBottomSheet)
        val code = pickTheOther(sheet)
        assertEquals(code, waitFor { storedLanguage()?.takeIf { it == code } })
    }

    @Test
    fun fromTheEnglishInfoTheAppRestartsInTheNewLanguage() {
        val info = open<EnglishLanguageInfoBottomSheetDialog>(R.id.toLanguageInfo)
        info.dialog!!.findViewById<View>(R.id.btnChangeLanguage)!!.performClick()
        val sheet = waitFor { info.parentFragmentManager.fragments.filterIsInstance<LanguageSelectorBottomSheetDialog>().firstOrNull { it.dialog?.isShowing == true } }
        val code = pickTheOther(sheet)
        val restart = waitFor { shadowOf(sheet.requireActivity()).nextStartedActivity }
        assertEquals(ProcessPhoenix::class.java.name, restart.component?.className)
        assertEquals(code, storedLanguage())
    }
}
