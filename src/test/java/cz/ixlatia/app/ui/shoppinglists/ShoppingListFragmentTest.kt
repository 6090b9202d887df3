package cz.ixlatia.app.ui.shoppinglists

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStub
import backend.appRetrofit
import backend.call
import app.shoppinglist.product.ShoppingListProductViewHolder
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.domain.repository.ProductRepository
import org.koin.core.context.GlobalContext
import com.google.android.material.textfield.TextInputLayout
import com.sezamo.app.R
import cz.ixlatia.app.ui.shoppinglists.actions.ShoppingListActionBundleMapper
import cz.ixlatia.app.ui.shoppinglists.actions.ShoppingListActionsBottomSheetDialog
import cz.ixlatia.app.ui.shoppinglists.actions.rename.ShoppingListActionRenameBottomSheetDialog
import cz.ixlatia.app.ui.shoppinglists.actions.vo.ShoppingListActionVo
import cz.ixlatia.app.ui.shoppinglists.routines.PelleVikBottomSheetDialog
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import testing.hostGraph
import testing.shownViews
import testing.unreachable
import android.widget.TextView
import testing.tap
import testing.waitUntil
import org.robolectric.annotation.Config
import testing.signedIn
import java.time.Duration

/**
 * Opening a shopping list (job 107): the list screen, opened as the root graph's shopping-list graph
 * with the app's own Koin, the customer signed in at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShoppingListFragmentTest {

    private val stub = BackendStub.start(0)
    private lateinit var host: NavHostFragment
    private val token by lazy { signedIn(stub, "lisa@example.com", 107) }

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun anEmptyListShowsItsNameAndOffersTheProductSearch() {
        val screen = open(newList("Party"))
        val binding = screen.binding
        waitFor(screen) { binding.includeEmptyShoppingList.root.visibility == View.VISIBLE }

        assertEquals("Party", binding.toolbarInclude.toolbar.title)
        // closing the tutorial makes the list the current destination again: its name stays the title
        screen.navController().popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Party", binding.toolbarInclude.toolbar.title)
        assertFalse(binding.recyclerShoppingList.visibility == View.VISIBLE)
        binding.includeEmptyShoppingList.btnShoppingListsAddFirstProduct.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.shoppingListWhisperer, screen.navController().currentDestination!!.id)
    }

    @Test
    fun aListWithTwoProductsListsThemAndPutsThemIntoTheCart() {
        val id = newList("Weekend")
        call(stub, token, "PUT", "shopping-lists/id/$id/product/1001/2")
        call(stub, token, "PUT", "shopping-lists/id/$id/product/1006")
        // what the homepage loads (the product rows wait for the active bundles), and the cart as the
        // start's sync leaves it: the server's (empty) cart in the cart manager
        GlobalContext.get().get<ProductRepository>().fetchActiveBundles()
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(appRetrofit(stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        val screen = open(id)
        val footer = screen.binding.footer
        waitFor(screen, { "${screen.viewModel.uiStateFlow.value} / ${footer.btnAddAllToCart.text}" }) {
            screen.binding.recyclerShoppingList.isVisible && footer.btnAddAllToCart.text == "Add 2 to cart"
        }

        assertFalse(screen.binding.includeEmptyShoppingList.root.isVisible)
        // the customer's own list offers its routine, not "Save as your list"
        assertTrue(footer.btnRoutine.isVisible)
        assertFalse(footer.btnSaveShoppingList.isVisible)
        footer.btnAddAllToCart.performClick()
        waitFor(screen, { "${serverCart()} ${screen.viewModel.uiStateFlow.value}" }) { serverCart() == mapOf(1001L to 2, 1006L to 1) }

        // a product's row opens the product's detail
        val list = screen.binding.recyclerShoppingList
        val rows = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ShoppingListProductViewHolder>() }
        waitFor(screen) { rows().any { it.currentProduct != null } }
        val row = rows().first { it.currentProduct != null }
        row.binding.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.productDetail, host.navController.currentDestination!!.id)
        assertEquals(row.currentProduct!!.id, host.navController.currentBackStackEntry!!.arguments!!.getLong("productId"))
    }

    /**
     * A row's actions button (job 107), tapped on a phone-sized window once the tutorial is closed,
     * opens the product's action sheet; its "Remove from list" takes the product off the list at
     * the backend.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun aRowsActionsButtonOpensItsActionsAndRemovesTheProduct() {
        val id = newList("Weekend")
        call(stub, token, "PUT", "shopping-lists/id/$id/product/1001/2")
        GlobalContext.get().get<ProductRepository>().fetchActiveBundles()
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(appRetrofit(stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        val screen = open(id)
        host.navController.popBackStack(R.id.shoppingList, false)
        val list = screen.binding.recyclerShoppingList
        val actions = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ShoppingListProductViewHolder>().firstOrNull { it.currentProduct != null }?.binding?.imgProductActions }
        waitUntil { actions()?.let { unreachable(it) == null } == true }

        tap(actions() ?: throw AssertionError("no product row"))
        waitUntil { screen.parentFragmentManager.fragments.any { it is ShoppingListActionsBottomSheetDialog && it.view != null } }
        val sheet = screen.parentFragmentManager.fragments.filterIsInstance<ShoppingListActionsBottomSheetDialog>().single().requireView()
        // each action's row, with its icon and word
        val row = { word: Int -> shownViews(sheet).firstOrNull { it is TextView && it.text.toString() == screen.getString(word) }?.parent as View? }
        waitUntil { row(R.string.shopping_lists_product_action_delete) != null }
        assertTrue(row(R.string.shopping_lists_product_action_choose_similar) != null)

        tap(row(R.string.shopping_lists_product_action_delete)!!)
        waitUntil { call(stub, token, "GET", "shopping-lists/id/$id").path("products").size() == 0 }
        assertEquals(0, call(stub, token, "GET", "shopping-lists/id/$id").path("products").size())
    }

    @Test
    fun sharingTheListOffersTheBackendsShareMessage() {
        val id = newList("Weekend")
        val screen = open(id)
        waitFor(screen) { screen.binding.includeEmptyShoppingList.root.visibility == View.VISIBLE }

        // What the list's action sheet hands back when "share" is chosen.
        val mapper = ShoppingListActionBundleMapper()
        screen.parentFragmentManager.setFragmentResult(mapper.keyName(), mapper.toBundle(ShoppingListActionVo.SHARE_LIST))
        var chooser: Intent? = null
        waitFor(screen) { chooser = shadowOf(screen.requireActivity()).nextStartedActivity; chooser != null }

        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The backend's message, then the list's link over https.
        assertTrue(shared, shared.startsWith("My shopping list Weekend: "))
        assertTrue(shared, Regex(" https://[^ ]+/sls/[0-9a-z]+$").containsMatchIn(shared))
    }

    @Test
    fun renamingTheListFromItsActionsRenamesItAtTheBackendAndOnTheScreen() { // job 113
        val id = newList("Party")
        val screen = open(id)
        waitFor(screen) { screen.binding.includeEmptyShoppingList.root.visibility == View.VISIBLE }

        screen.binding.toolbarInclude.toolbar.menu.performIdentifierAction(R.id.menuShoppingListsActions, 0)
        click(sheet<ShoppingListActionsBottomSheetDialog>(screen), screen.getString(R.string.shopping_lists_action_rename))
        val rename = sheet<ShoppingListActionRenameBottomSheetDialog>(screen)
        val field = rename.dialog!!.findViewById<EditText>(R.id.textInputEditTextRenameShoppingList)!!
        // an empty name: the backend's answer shows under the field, and the list keeps its name
        field.setText("")
        rename.dialog!!.findViewById<View>(R.id.btnShoppingListActionRename)!!.performClick()
        waitFor(screen) { rename.dialog!!.findViewById<TextInputLayout>(R.id.textInputLayoutRenameShoppingList)!!.error != null }
        assertEquals("Party", call(stub, token, "GET", "shopping-lists/id/$id").path("name").asText())
        field.setText("Picnic")
        rename.dialog!!.findViewById<View>(R.id.btnShoppingListActionRename)!!.performClick()

        waitFor(screen) { screen.binding.toolbarInclude.toolbar.title == "Picnic" }
        assertEquals("Picnic", call(stub, token, "GET", "shopping-lists/id/$id").path("name").asText())

        // "Delete list", confirmed, deletes it at the backend and leaves the screen (the tutorial
        // closed first, as the customer does)
        host.navController.popBackStack(R.id.shoppingList, false)
        screen.binding.toolbarInclude.toolbar.menu.performIdentifierAction(R.id.menuShoppingListsActions, 0)
        click(sheet<ShoppingListActionsBottomSheetDialog>(screen), screen.getString(R.string.shopping_lists_action_delete))
        waitFor(screen) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor(screen) { host.navController.currentBackStack.value.none { it.destination.id == R.id.shoppingList } }
        assertEquals(0, call(stub, token, "GET", "shopping-lists/preview").size())
    }

    @Test
    fun aRoutineDayChosenInTheRoutineSheetIsSavedAndTheListReloads() { // job 114
        val id = newList("Weekly")
        val screen = open(id)
        waitFor(screen) { screen.binding.includeEmptyShoppingList.root.visibility == View.VISIBLE }

        screen.binding.footer.btnRoutine.performClick()
        val routine = sheet<PelleVikBottomSheetDialog>(screen)
        click(routine, screen.getString(R.string.shopping_routines_day_fridays))
        routine.dialog!!.findViewById<View>(R.id.btnConfirmShoppingRoutine)!!.performClick()

        // The list reloads with its routine; the sheet has gone (a routine list may go on to its tutorial).
        // The list may show the saved day a moment before the sheet's own pop has run.
        waitFor(screen) {
            screen.viewModel.uiStateFlow.value.shoppingList?.settings?.repeatDay == ShoppingListSettingsDayOfWeek.FRIDAY &&
                screen.navController().currentBackStack.value.none { it.destination.id == R.id.pelleVikDialog }
        }
        assertEquals("FRIDAY", call(stub, token, "GET", "shopping-lists/id/$id").path("settings").path("repeatInterval").asText())
    }

    /** The sheet of type [T] once the list's navigation has shown it. */
    private inline fun <reified T : DialogFragment> sheet(screen: ShoppingListFragment): T {
        var found: T? = null
        waitFor(screen) { found = screen.parentFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }; found != null }
        return found!!
    }

    /** Clicks the clickable row of [sheet] that shows [text]. */
    private fun click(sheet: DialogFragment, text: String) {
        val root = sheet.dialog!!.window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var view: View? = found.first()
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(listId: Long): ShoppingListFragment {
        // The product search and the tutorial sheet are not in this build, and the product detail is
        // tested on its own: plain fragments stand at their destinations.
        host = hostGraph(R.id.shoppingListGraph, bundleOf("shoppingListId" to listId, "shoppingListName" to "", "shoppingListCode" to null), plain = listOf(R.id.shoppingListWhisperer, R.id.tutorialDialog, R.id.productDetail))
        val screen = host.childFragmentManager.fragments.filterIsInstance<ShoppingListFragment>().single()
        // The screen asks the backend for its tutorial alongside the list and shows it (a plain
        // dialog here) to a customer who has not seen it, whenever the answer comes: the test goes
        // on once it has, so that it can't open over a sheet the test opens, whose pop would then
        // take the tutorial off instead of itself.
        waitFor(screen) { host.navController.currentDestination?.id == R.id.tutorialDialog }
        return screen
    }

    private fun waitFor(screen: ShoppingListFragment, seen: () -> String = { "" }, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // the product rows' flow starts after a 20 ms delay on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            screen.view?.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the screen did not get there in time " + seen())
    }

    /** A list of the signed-in customer at the stand-in, made through its API; its id. */
    private fun newList(name: String): Long = call(stub, token, "POST", "shopping-lists", """{"name":"$name"}""").path("id").asLong()

    private fun serverCart(): Map<Long, Int> =
        call(stub, token, "GET", "cart").path("items").associate { it.path("productId").asLong() to it.path("amount").asInt() }
}
