package cz.ixlatia.app.ui.homepage

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.call
import backend.register
import com.sezamo.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import retrofit2.Retrofit
import testing.texts
import cz.ixlatia.ds.components.announcement.AnnouncementView

/**
 * The homepage, opened as the content graph's start, shows the sections the backend stand-in
 * gives for a signed-in customer, through the app's Koin definitions (HomepageViewModel in
 * `primary`), the server bottom-sheet message's view model with them.
 */
@RunWith(RobolectricTestRunner::class)
class HomepageFragmentTest {

    private val stub = BackendStub.start(0)
    private val token = register(stub, "homepage@example.com")
    private val retrofit = appRetrofit(stub, token)

    private val modules = module {
        single<Retrofit> { retrofit }
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun showsTheHomepageSections() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph)

        val fragment = host.childFragmentManager.primaryNavigationFragment as HomepageFragment
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        while (!texts.containsAll(listOf("Categories", "Price hits")) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
            }
            texts = texts(fragment.binding.homepageContent)
        }
        // The product categories section and the sales slider, each under the title the stand-in
        // gives it.
        assertTrue(texts.toString(), texts.containsAll(listOf("Categories", "Price hits")))
    }

    /**
     * The unread-notification badge (job 126): the new customer's welcome message is unread, so the
     * homepage header shows the notification icon with its badge.
     */
    @Test
    fun showsTheUnreadNotificationBadge() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph)
        val badge = (host.childFragmentManager.primaryNavigationFragment as HomepageFragment).requireView()
            .requireViewById<View>(R.id.imgNotificationBadge)
        val deadline = System.currentTimeMillis() + 15_000
        while (badge.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, badge.visibility)
    }

    /**
     * Editing a homepage preference (job 24): the preferences tile opens its sheet through the
     * homepage's navigation; the option checked there and submitted is saved for the customer.
     */
    @Test
    fun aPreferenceCheckedInItsSheetIsSaved() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // hosted in the content container, as the bottom navigation hosts the content graph
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph, containerId = R.id.contentMainNavigationFragment)
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomepageFragment
        var tile: View? = null
        val deadline = System.currentTimeMillis() + 15_000
        while (tile == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
            }
            tile = views(fragment.requireView()).filterIsInstance<RecyclerView>()
                .firstOrNull { it.adapter is UserPreferencesAdapter && it.childCount > 0 }?.getChildAt(0)?.findViewById(R.id.expandButton)
        }
        tile!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<HomepagePreferencesBottomSheet>().single()
        val options = sheet.requireView().requireViewById<RecyclerView>(R.id.optionsRecycler)
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        options.layout(0, 0, 1080, 2000)
        options.getChildAt(0).requireViewById<CompoundButton>(R.id.custProfileSetupCheckbox).performClick()
        sheet.requireView().requireViewById<View>(R.id.submitButton).performClick()
        var saved = false
        val saveDeadline = System.currentTimeMillis() + 10_000
        while (!saved && System.currentTimeMillis() < saveDeadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            saved = call(stub, token, "GET", "profile-setup")[0]["filled"].asBoolean()
        }
        assertTrue(saved)
    }

    /**
     * Reading an announcement (job 22): the customer's unread welcome message shows on the
     * homepage as an announcement; tapping it opens its detail sheet with the message.
     */
    @Test
    fun anAnnouncementOpensItsDetail() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // hosted in the content container, as the bottom navigation hosts the content graph
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph, containerId = R.id.contentMainNavigationFragment)
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomepageFragment
        var announcement: AnnouncementView? = null
        val deadline = System.currentTimeMillis() + 15_000
        while (announcement == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
            }
            announcement = views(fragment.requireView()).filterIsInstance<AnnouncementView>().firstOrNull { it.announcement != null }
        }
        announcement!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<AnnouncementDetailBottomSheet>().single()
        assertTrue(texts(sheet.requireView()).toString(), texts(sheet.requireView()).contains("Welcome"))
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
