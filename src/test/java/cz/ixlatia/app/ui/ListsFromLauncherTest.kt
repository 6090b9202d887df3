package cz.ixlatia.app.ui

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import backend.BackendRule
import backend.call
import backend.register
import com.google.android.material.appbar.MaterialToolbar
import com.sezamo.app.R
import cz.ixlatia.app.ui.content.ContentFragment
import cz.ixlatia.app.ui.favorite.FavoriteFragment
import cz.ixlatia.chef.ui.homepage.ChefHomepageFragment
import cz.ixlatia.chef.ui.search.ChefSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launch
import testing.shown
import testing.signIn
import testing.tap
import testing.texts
import testing.waitUntil

/**
 * Lists reached from the launcher by a signed-in customer, through the Application and the app's own
 * Koin against the backend stand-in: the favourites tab with a shopping list's preview (job 105) and
 * the recipe search's empty result (job 100).
 */
@RunWith(RobolectricTestRunner::class)
class ListsFromLauncherTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    private lateinit var activity: IxlatiaActivity

    /** A customer [email] with a pickup point, signed in as a login leaves them; [before] runs at the stand-in first. */
    private fun signedInStart(email: String, link: String? = null, before: (String) -> Unit = {}) {
        val token = register(backend.stub, email)
        call(backend.stub, token, "POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        before(token)
        signIn(backend.stub, token)
        activity = launch(link)
    }

    private inline fun <reified F : Fragment> screen(): F? = activity.shown<F>()

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun favouritesWithAShoppingListShowItsPreview() {
        signedInStart("lists@example.com") { token -> call(backend.stub, token, "POST", "shopping-lists", """{"name":"Soup","productId":1001}""") }
        waitUntil { screen<ContentFragment>()?.binding?.contentBottomNav?.isLaidOut == true }
        tap(screen<ContentFragment>()!!.binding!!.contentBottomNav.findViewById<View>(R.id.favorite)!!)

        // the list's row, and its first product's image asked for (each preview image threw on the main thread)
        val image = { screen<FavoriteFragment>()?.view?.findViewById<ImageView>(R.id.imgProductFirst) }
        val request = { image()?.getTag(R.id.glide_custom_view_target_tag)?.toString().orEmpty() }
        waitUntil { "1001.png" in request() }
        val shown = texts(screen<FavoriteFragment>()!!.requireView())
        assertTrue(shown.toString(), "Shopping lists" in shown && "Soup" in shown)
        assertTrue(request(), "1001.png" in request())
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun anEmptyRecipeSearchShowsTheEmptyState() {
        signedInStart("recipes@example.com", "groceryapp://chef")
        // the chef home's search bar, as its window lays it out, touched
        val bar = { screen<ChefHomepageFragment>()?.view?.findViewById<View>(R.id.searchInclude)?.takeIf { it.isShown && it.isLaidOut } }
        waitUntil { bar() != null }
        tap(bar()!!)
        waitUntil { screen<ChefSearchFragment>() != null }
        val fragment = screen<ChefSearchFragment>()!!
        val search = fragment.requireView().findViewById<MaterialToolbar>(R.id.includeToolbar)!!.menu.findItem(R.id.searchView).actionView as SearchView
        val list = fragment.requireView().findViewById<View>(R.id.recycler)!!
        val empty = fragment.requireView().findViewById<View>(R.id.emptyAnimation)!!

        search.setQuery("salad", false)
        waitUntil { "Apple and cheese salad" in texts(list) }
        assertEquals(View.VISIBLE to View.GONE, list.visibility to empty.visibility)
        // a search that finds nothing: the list gives way to the empty state
        search.setQuery("zzzz", false)
        waitUntil { list.visibility != View.VISIBLE }
        assertEquals(View.GONE to View.VISIBLE, list.visibility to empty.visibility)
    }
}
