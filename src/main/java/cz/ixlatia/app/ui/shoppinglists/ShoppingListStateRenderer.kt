/*
 * Applies a shopping list UI state to the fragment's toolbar, product list, footer, empty view and
 * add-to-cart button, and handles one-time tutorial, deletion and share events. When a list is
 * present, its products become ListItem.Product entries whose amounts include pending shared-list
 * changes, and they are submitted to the fragment's adapter. One-time events go through
 * handleIfNotHandled so that rendering the same state again does not repeat them. It reads
 * fragment.binding on every call, so it must run only while the fragment's view exists.
 */
package cz.ixlatia.app.ui.shoppinglists

import android.os.Bundle
import androidx.core.app.ShareCompat
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.sezamo.app.R
import cz.ixlatia.app.vm.shoppinglists.ShoppingListUiState
import cz.ixlatia.common.capitalize
import cz.ixlatia.common.formatDate
import cz.ixlatia.common.formatTime
import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductAction

class ShoppingListStateRenderer(
    private val fragment: ShoppingListFragment
) : (ShoppingListUiState) -> Unit {
    override fun invoke(state: ShoppingListUiState) {
        val binding = fragment.binding
        val list = (state.shoppingList)
        if (list != null) {
            binding.sharedShoppingListInfoWrapper.isVisible = list.shared
            (binding.toolbarInclude.toolbar as MaterialToolbar).title = list.name
            (binding.toolbarInclude.toolbar as MaterialToolbar).menu.findItem(R.id.menuShoppingListsActions).isVisible =
                list.actions.isNotEmpty()
            val changes = state.sharedListItemChange
            val mappedItems = list.products.map { product ->
                val addedItems = changes[product.id] ?: 0
                ListItem.Product(
                    productId = product.id,
                    amount = product.amount + addedItems,
                    actions = listOf(
                        ShoppingListProductAction.FIND_SIMILAR,
                        ShoppingListProductAction.REMOVE
                    ),
                    readOnly = list.readOnly,
                )
            }
            fragment.adapter.submitList(mappedItems)
            binding.recyclerShoppingList.isVisible = list.products.isNotEmpty()
            binding.footer.root.isVisible = list.products.isNotEmpty()
            // The routine info is shown only when the list has a next run time, and its text is
            // filled just below.
            binding.footer.routineInfoWrapper.isVisible = list.info?.nextRun != null
            list.info?.nextRun?.let { nextRun ->
                val fullDateStr = formatDate("EEEE", nextRun).capitalize() + " " +
                        formatDate("dd. MM.", nextRun)
                val timeStr = formatTime(nextRun)
                binding.footer.routineInfoText.text =
                    fragment.getString(R.string.shopping_lists_next_run_date, fullDateStr, timeStr)
                        .parseAsHtml()
            }
        }
        // A null list gives false, so the empty view appears only for a loaded list with no
        // products.
        binding.includeEmptyShoppingList.root.isVisible = list?.products?.isEmpty() ?: false
        // A read-only list hides every toolbar menu item, including the actions item set visible
        // above.
        if (list?.readOnly == true) {
            val menu = (fragment.binding.toolbarInclude.toolbar as MaterialToolbar).menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                item.isVisible = false
            }
        }
        state.showTutorialWithName?.handleIfNotHandled { tutorialName ->
            val arguments = HashMap<String, Any?>()
            arguments["tutorialName"] = tutorialName
            val bundle = Bundle()
            if (arguments.containsKey("tutorialName")) {
                bundle.putString("tutorialName", arguments["tutorialName"] as String?)
            }
            fragment.navController().navigate(
                R.id.toTutorialDialog,
                bundle,
                null,
                null
            )
        }
        state.isDeleted?.handleIfNotHandled { isDeleted ->
            if (isDeleted) {
                // Leaves the screen once the list is deleted; a false value does nothing.
                fragment.findNavController().popBackStack()
            }
        }
        // The count drives both the button label and its state; zero items disables the button.
        val size = state.itemsThatCanBeAdded.size
        fragment.binding.footer.btnAddAllToCart.apply {
            isEnabled = size > 0
            text = fragment.getString(R.string.shopping_lists_detail_add_to_cart, size)
        }
        state.shareData?.handleIfNotHandled { shareData ->
            val share = "${shareData.shareMessage} ${
                shareData.urlLink.replace("http:", "https:")
            }"
            ShareCompat.IntentBuilder(fragment.requireContext())
                .setType("text/plain")
                .setText(share)
                .startChooser()
        }
    }
}
