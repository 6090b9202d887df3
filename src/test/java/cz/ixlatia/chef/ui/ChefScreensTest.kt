package cz.ixlatia.chef.ui

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.call
import androidx.appcompat.widget.SearchView
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.MaterialToolbar
import com.sezamo.app.R
import cz.ixlatia.api.chef.ChefApi
import cz.ixlatia.api.dto.request.chef.ChefToggleFavoriteBodyDto
import cz.ixlatia.app.ui.ChefNavigationWrapperFragment
import cz.ixlatia.chef.ui.favorites.ChefFavoritesFragment
import cz.ixlatia.chef.ui.homepage.ChefHomepageFragment
import cz.ixlatia.chef.ui.imagedetail.ChefImageDetailFragment
import cz.ixlatia.chef.ui.search.ChefSearchFragment
import cz.ixlatia.chef.ui.recipes.ChefRecipesFragment
import cz.ixlatia.chef.model.transactionarguments.FilterArguments
import cz.ixlatia.chef.model.transactionarguments.RecipesArguments
import cz.ixlatia.chef.ui.filter.ChefFilterFragment
import cz.ixlatia.chef.ui.recipedetail.ChefRecipeDetailFragment
import cz.ixlatia.chef.ui.recipes.ToChefFilterDirections
import cz.ixlatia.ds.components.dropdown.DropdownView
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.drag
import testing.hostGraph
import testing.shownViews
import testing.tap
import testing.waitUntil
import cz.ixlatia.chef.ui.widgets.recipe.RecipeView
import testing.waitFor
import org.robolectric.Robolectric
import cz.ixlatia.chef.vm.ChefRecipeDetailViewModel
import testing.signedIn
import testing.texts
import androidx.recyclerview.widget.RecyclerView
import app.homepage.ProductStoryViewHolder
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.chef.ui.recipedetail.RecipeDetailAdapter
import cz.ixlatia.domain.repository.ProductRepository
import org.koin.core.context.GlobalContext
import java.time.Duration

/**
 * The chef screens, opened at their root-graph destinations with the app's own Koin, show what the
 * backend stand-in gives for a customer signed in there.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ChefScreensTest {

    private val stub = BackendStub.start(0)
    private lateinit var token: String

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    private fun start() {
        token = signedIn(stub, "chef@example.com", 98)
    }

    /** Lays the fragment's view out on a phone screen until its texts hold [text] (10 s at most). */
    private fun textsOnceShown(fragment: Fragment, text: String): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while (text !in texts && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            texts = texts(fragment.requireView())
        }
        return texts
    }

    /** The photo card of the recipe [name] shown under [root]: what a user touches to open the recipe. */
    private fun recipeCard(root: View, name: String): View? = shownViews(root).filterIsInstance<RecipeView>()
        .firstOrNull { it.findViewById<TextView>(R.id.recipeName)?.text?.toString() == name }
        ?.findViewById<View>(R.id.cardPhoto)

    /** Job 98: the chef's entry shows the chef home; a touch on a recipe's card opens the recipe. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun homeShowsTheTagsAndTheirRecipes() {
        start()
        val host = hostGraph(R.id.chefWrapper, plain = listOf(R.id.chefRecipeDetail))

        val wrapper = host.childFragmentManager.primaryNavigationFragment as ChefNavigationWrapperFragment
        val fragment = wrapper.childFragmentManager.findFragmentById(R.id.fragmentWrapper) as ChefHomepageFragment
        waitUntil { recipeCard(fragment.requireView(), "Apple and cheese salad") != null }
        val texts = texts(fragment.requireView())
        // The promoted tags as chips, a section per tag, and the tag's recipes in its carousel.
        assertTrue(texts.toString(), "salad" in texts && "drink" in texts)
        assertTrue(texts.toString(), "Apple and cheese salad" in texts)

        tap(recipeCard(fragment.requireView(), "Apple and cheese salad")!!)
        val detail = host.navController.currentBackStackEntry!!
        assertEquals(R.id.chefRecipeDetail, detail.destination.id)
        assertEquals(501L, detail.arguments?.getLong("recipeId"))
    }

    /** Job 99: a tag's section on the chef home, brought onto the screen, opens that tag's recipes from its "See all". */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun homeSeeAllOpensTheTagsRecipes() {
        start()
        val host = hostGraph(R.id.chefWrapper, plain = listOf(R.id.chefRecipes))
        val wrapper = host.childFragmentManager.primaryNavigationFragment as ChefNavigationWrapperFragment
        val fragment = wrapper.childFragmentManager.findFragmentById(R.id.fragmentWrapper) as ChefHomepageFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)!!

        // the "salad" section's row, drawn up by a finger until all of it is on the screen
        val row = { shownViews(list).firstOrNull { it.parent === list && it.findViewById<TextView>(R.id.sectionTitle)?.text?.toString() == "salad" } }
        val whole = { view: View -> Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height } }
        waitUntil { row() != null }
        repeat(5) { if (!whole(row()!!)) drag(list, -600) }
        tap(row()!!.findViewById<View>(R.id.seeAll)!!)

        val recipes = host.navController.currentBackStackEntry!!
        assertEquals(R.id.chefRecipes, recipes.destination.id)
        assertEquals(RecipesArguments(listOf("salad")), recipes.arguments?.getParcelable<RecipesArguments>("attributes"))
    }

    /** Job 98: the entry asked for the favourites (`goToFavorites`) goes on to them. */
    @Test
    fun entryGoesOnToTheFavourites() {
        start()
        val host = hostGraph(R.id.chefWrapper, bundleOf("goToFavorites" to true))

        assertEquals(R.id.chefFavorites, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ChefFavoritesFragment)
    }

    /** Job 103: the favourites list the customer's favourite recipes; tapping one opens its detail. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun favouritesListTheCustomersFavouriteRecipes() {
        start()
        appRetrofit(stub, token).create(ChefApi::class.java).toggleFavorite("v1", ChefToggleFavoriteBodyDto(true, 502)).blockingGet()
        val host = hostGraph(R.id.chefFavorites, plain = listOf(R.id.chefRecipeDetail))

        val fragment = host.childFragmentManager.primaryNavigationFragment as ChefFavoritesFragment
        waitUntil { recipeCard(fragment.requireView(), "Banana milkshake") != null }
        val texts = texts(fragment.requireView())
        assertTrue(texts.toString(), "Banana milkshake" in texts)
        assertFalse(texts.toString(), "Apple and cheese salad" in texts)

        // the recipe's card (its photo takes the touch)
        tap(recipeCard(fragment.requireView(), "Banana milkshake")!!)
        val detail = host.navController.currentBackStackEntry!!
        assertEquals(R.id.chefRecipeDetail, detail.destination.id)
        assertEquals(502L, detail.arguments?.getLong("recipeId"))
    }

    @Test
    fun imageDetailShowsTheImageWithZoom() {
        start()
        val url = stub.url() + "images/recipe/501.png"
        val host = hostGraph(R.id.chefImageDetail, bundleOf("imageUrl" to url))

        val fragment = host.childFragmentManager.primaryNavigationFragment as ChefImageDetailFragment
        shadowOf(Looper.getMainLooper()).idle()
        val image = fragment.requireView().findViewById<PhotoView>(R.id.image)!!
        assertNotNull(image.drawable)
        assertEquals(3f, image.maximumScale)
        assertEquals(1f, image.minimumScale)
        // The toolbar, the screen's action bar, carries the close button.
        val toolbar = fragment.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        assertNotNull(toolbar.navigationIcon)
    }

    /** Job 100: the empty query offers the recipe attributes; typing searches the recipes. */
    @Test
    fun searchOffersAttributesThenFindsRecipes() {
        start()
        val host = hostGraph(R.id.chefSearch)

        val fragment = host.childFragmentManager.primaryNavigationFragment as ChefSearchFragment
        val offered = textsOnceShown(fragment, "drink")
        assertTrue(offered.toString(), "salad" in offered && "Apple and cheese salad" !in offered)

        val toolbar = fragment.requireView().findViewById<MaterialToolbar>(R.id.includeToolbar)!!
        val search = toolbar.menu.findItem(R.id.searchView).actionView as SearchView
        search.setQuery("cheese", false)
        val found = textsOnceShown(fragment, "Apple and cheese salad")
        assertTrue(found.toString(), "Apple and cheese salad" in found && "Banana milkshake" !in found)
    }

    /** Job 100: after the screen was paused (the app left) and resumed, typing still searches the recipes. */
    @Test
    fun searchStillFindsRecipesAfterTheScreenWasPaused() {
        start()
        val host = hostGraph(R.id.chefSearch)
        val fragment = host.childFragmentManager.primaryNavigationFragment as ChefSearchFragment
        textsOnceShown(fragment, "drink")

        host.parentFragmentManager.beginTransaction().setMaxLifecycle(host, Lifecycle.State.STARTED).commitNow()
        host.parentFragmentManager.beginTransaction().setMaxLifecycle(host, Lifecycle.State.RESUMED).commitNow()
        // A second passes before the user types, so the menu built again on the next frame is there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val toolbar = fragment.requireView().findViewById<MaterialToolbar>(R.id.includeToolbar)!!
        (toolbar.menu.findItem(R.id.searchView).actionView as SearchView).setQuery("cheese", false)
        val found = textsOnceShown(fragment, "Apple and cheese salad")
        assertTrue(found.toString(), "Apple and cheese salad" in found)
    }

    /** Job 99: the recipe list opened for a tag shows that tag's recipes from the backend; a touch on its search bar opens the recipe search. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun recipesByTagShowTheTagsRecipes() {
        start()
        val host = hostGraph(R.id.chefRecipes, bundleOf("attributes" to RecipesArguments(listOf("salad"))), plain = listOf(R.id.chefSearch))

        val fragment = host.childFragmentManager.primaryNavigationFragment as ChefRecipesFragment
        waitUntil { recipeCard(fragment.requireView(), "Apple and cheese salad") != null }
        val texts = texts(fragment.requireView())
        assertTrue(texts.toString(), "Apple and cheese salad" in texts && "Banana milkshake" !in texts)

        tap(fragment.requireView().findViewById<View>(R.id.searchInclude)!!)
        assertEquals(R.id.chefSearch, host.navController.currentDestination?.id)
    }

    /**
     * Job 101: the filter opened from a tag's recipes shows the tag chosen and how many recipes
     * match; another choice counts again, and applying opens the recipes for it.
     */
    @Test
    fun filterCountsTheChoiceAndOpensItsRecipes() {
        start()
        val host = hostGraph(R.id.chefRecipes, bundleOf("attributes" to RecipesArguments(listOf("salad"))), plain = listOf(R.id.chefRecipes))
        host.navController.navigate(ToChefFilterDirections(FilterArguments(listOf("salad"))))
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = host.childFragmentManager.primaryNavigationFragment as ChefFilterFragment
        val shown = textsOnceShown(fragment, "Show 1 recipes")
        assertTrue(shown.toString(), "salad" in shown)

        val dropdown = fragment.requireView().findViewById<DropdownView>(R.id.dropdown)!!
        dropdown.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dropdown.popupWindow!!.listView!!
        (0 until list.childCount).map { list.getChildAt(it) as android.widget.TextView }.first { it.text == "quick" }.performClick()
        assertTrue(textsOnceShown(fragment, "Show 2 recipes").toString(), "quick" in texts(fragment.requireView()))

        fragment.requireView().findViewById<MaterialButton>(R.id.applyFilter)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val recipes = host.navController.currentBackStackEntry!!
        assertEquals(R.id.chefRecipes, recipes.destination.id)
        assertEquals(RecipesArguments(listOf("quick")), recipes.arguments?.getParcelable<RecipesArguments>("attributes"))
        assertEquals(R.id.chefRecipes, host.navController.previousBackStackEntry?.destination?.id)
    }

    /** Job 102: a recipe's detail shows its name, its steps and its ingredients from the backend. */
    @Test
    fun recipeDetailShowsTheRecipe() {
        start()
        val host = hostGraph(R.id.chefRecipeDetail, bundleOf("recipeId" to 501L))

        val fragment = host.childFragmentManager.primaryNavigationFragment as ChefRecipeDetailFragment
        val texts = textsOnceShown(fragment, "Apple and cheese salad")
        // The servings, each step numbered, and a carousel titled by each ingredient.
        assertTrue(texts.toString(), "2 servings" in texts && "Add the goat cheese" in texts && "3" in texts)
        assertTrue(texts.toString(), listOf("Red apples", "Goat cheese", "Cucumber").all { it in texts })
    }

    /** Job 103: the recipe detail's heart marks the recipe as a favourite at the stand-in and shows it so. */
    @Test
    fun recipeDetailHeartMakesTheRecipeAFavourite() {
        start()
        // the launcher's action listener (the heart tells it to reload the chef home), made with the launcher
        Robolectric.buildActivity(cz.ixlatia.app.ui.IxlatiaActivity::class.java)
        val host = hostGraph(R.id.chefRecipeDetail, bundleOf("recipeId" to 501L))
        val fragment = host.childFragmentManager.primaryNavigationFragment as ChefRecipeDetailFragment
        textsOnceShown(fragment, "Apple and cheese salad")
        val toolbar = fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!
        val heart = waitFor { toolbar.menu.findItem(R.id.recipeFavorite)?.takeIf { it.isVisible } }
        assertEquals(ChefRecipeDetailViewModel.FavoriteState.NOT_FAVORITE, fragment.viewModel.favoriteState.value)

        toolbar.menu.performIdentifierAction(heart.itemId, 0)
        waitFor { fragment.viewModel.favoriteState.value?.takeIf { it == ChefRecipeDetailViewModel.FavoriteState.FAVORITE } }
        val favourites = call(stub, token, "GET", "chef/favorites").path("data").path("recipes")
        assertEquals(listOf(501L), favourites.map { it.path("id").asLong() })
    }

    /**
     * Job 102: each ingredient's carousel on a recipe's detail shows the shop's products for it,
     * and a product's add button puts it into the customer's cart at the stand-in.
     */
    @Test
    fun recipeDetailIngredientGoesIntoTheCart() {
        start()
        // what the start and the homepage load first: the cart and the active bundles the rows wait for
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(appRetrofit(stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        GlobalContext.get().get<ProductRepository>().fetchActiveBundles()
        val host = hostGraph(R.id.chefRecipeDetail, bundleOf("recipeId" to 501L))
        val fragment = host.childFragmentManager.primaryNavigationFragment as ChefRecipeDetailFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)!!

        // the carousels' product rows, by the product name each shows (the products load after a delay on the main looper)
        fun carousels() = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { list.getChildViewHolder(it) is RecipeDetailAdapter.IngredientsCarouselViewHolder }
            .map { it.findViewById<RecyclerView>(R.id.recycler)!! }
        fun productRows(): Map<String, View> = carousels()
            .flatMap { carousel -> (0 until carousel.childCount).map { carousel.getChildAt(it) }.filter { carousel.getChildViewHolder(it) is ProductStoryViewHolder } }
            .mapNotNull { row -> texts(row).firstOrNull { it in setOf("Red apples", "Goat cheese", "Cucumber") }?.let { it to row } }.toMap()
        fun layOut() {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 6000)
            }
        }
        val deadline = System.currentTimeMillis() + 15_000
        while (productRows().size < 3 && System.currentTimeMillis() < deadline) layOut()
        // each carousel's adapter items and the rows it lays out
        val shown = carousels().map { "${it.adapter?.itemCount} items, ${it.childCount} rows" }
        assertEquals(shown.toString(), setOf("Red apples", "Goat cheese", "Cucumber"), productRows().keys)

        productRows().getValue("Goat cheese").findViewById<View>(R.id.prodAddToCart)!!.performClick()
        val cart = { call(stub, token, "GET", "cart").path("items").associate { it.path("productId").asLong() to it.path("amount").asInt() } }
        val added = System.currentTimeMillis() + 15_000
        while (cart() != mapOf(1008L to 1) && System.currentTimeMillis() < added) layOut()
        assertEquals(mapOf(1008L to 1), cart())
    }
}
