package cz.ixlatia.app.ui.favorite

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import app.homepage.ProductStoryViewHolder
import backend.BackendRule
import backend.appRetrofit
import backend.register
import com.sezamo.app.R
import cz.ixlatia.api.component.ComponentApi
import cz.ixlatia.api.component.ComponentApiService
import cz.ixlatia.api.favorite.FavoriteApi
import cz.ixlatia.api.favorite.FavoriteApiService
import json.AppObjectMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Viewing the favourites (job 105): the favourites screen, opened as the content graph's favourites
 * tab with its view model from the app's Koin definitions, shows the backend's favourites structure:
 * the sorting row, the customer's favourites section under its name and one product row for each
 * favourite.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteFragmentTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    private val token = register(backend.stub, "fav@example.com")
    private val retrofit = appRetrofit(backend.stub, token)

    /** The favourites and component services, signed in as the customer. */
    private val modules = module {
        single<FavoriteApiService> { FavoriteApiService(retrofit.create(FavoriteApi::class.java)) }
        single<ComponentApiService> { ComponentApiService(retrofit.create(ComponentApi::class.java), get()) }
    }

    @After
    fun stop() = unloadKoinModules(modules)

    @Test
    fun showsTheFavouritesSectionWithARowPerProduct() {
        favourite(1001)
        favourite(1003)
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FragmentContainerView(activity).apply { id = R.id.mainNavigationFragment }
        activity.setContentView(container)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.content_navigation_nav_graph).apply { setStartDestination(R.id.favorite) }
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.fragments.filterIsInstance<FavoriteFragment>().single()
        val list = screen.binding.recyclerFavoriteItems
        var rows = emptyList<View>()
        val deadline = System.currentTimeMillis() + 10_000
        val productRows = { rows.count { list.getChildViewHolder(it) is ProductStoryViewHolder } }
        // the product rows can come before the sorting row: wait for both
        while ((productRows() < 2 || rows.none { "Sort by" in texts(it) }) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            screen.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
            }
            rows = (0 until list.childCount).map { list.getChildAt(it) }
        }
        val headers = rows.mapNotNull { it.findViewById<TextView>(R.id.txtProductSectionName)?.text?.toString() }
        assertEquals(listOf("favorites"), headers)
        // the sorting row first, then the section's header and a product row for each favourite
        assertTrue("Sort by" in texts(rows.first()))
        assertEquals(2, productRows())
    }

    /** Marks a product as the customer's favourite at the stand-in, through its API. */
    private fun favourite(productId: Long) {
        OkHttpClient().newCall(
            Request.Builder().url(backend.stub.url() + "api/v1/user/favourites").header("X-Api-Authorization", "token $token")
                .post("""{"product":{"id":$productId}}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
