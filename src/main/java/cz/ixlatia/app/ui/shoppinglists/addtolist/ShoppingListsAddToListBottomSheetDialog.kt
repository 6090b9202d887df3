/*
 * Bottom sheet that lets the user put one product, named by the productId navigation argument,
 * into shopping lists or take it out of them. A row tap reads the list's current check state from
 * the view model and launches AddOrRemoveProductLambda to add or remove the product. The view
 * model's uiState drives the progress indicator, the list contents and error dialogs. Every
 * dismissal publishes true under AddToListBundleKey through setResultAndPopWith.
 */
package cz.ixlatia.app.ui.shoppinglists.addtolist

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.compose.animation.core.s_2
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs

import cz.ixlatia.app.utils.setResultAndPopWith
import cz.ixlatia.app.vm.shoppinglists.AddToShoppingListViewModel
import cz.ixlatia.app.vm.shoppinglists.AddOrRemoveProductLambda
import cz.ixlatia.framework.UnitValueDefinition
import cz.ixlatia.framework.showUiStateErrorDialog
import cz.ixlatia.framework.base.BaseBindingBottomSheet

import extensions.observe

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import viewbinding.DialogShoppingListsAddToListBinding

class ShoppingListsAddToListBottomSheetDialog : BaseBindingBottomSheet() {

    private var _binding: DialogShoppingListsAddToListBinding? = null
    /**
     * Valid only between inflateContent and onDestroy; access outside that window throws.
     */
    private val binding get() = _binding!!

    private val navArgs: AddToListBottomSheetDialogArgs by navArgs()

    /**
     * The view model is built with the product id, so navArgs is first read when the view model is
     * first used.
     */
    private val viewModel: AddToShoppingListViewModel by viewModel { parametersOf(navArgs.productId) }

    private
    val adapter = ShoppingListsAddToListAdapter(
        object : AddToListListener {
            override fun onListSelected(listId: Long) {
                // A list missing from the preview, or a null preview, counts as unchecked, so
                // tapping it adds the product.
                val isChecked = viewModel.state.value.shoppingListPreview
                    ?.find { it.id == listId }?.isChecked == true
                if (isChecked) {
                    // Both calls run in the view model's scope, not the fragment's, and differ
                    // only in the add flag: false removes, true adds.
                    viewModel.viewModelScope.launch { viewModel.AddOrRemoveProductLambda(listId, false) }
                } else {
                    viewModel.viewModelScope.launch { viewModel.AddOrRemoveProductLambda(listId, true) }
                }
            }
        }
    )

    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View =
        DialogShoppingListsAddToListBinding.inflate(inflater, container, false).let {
            _binding = it
            it.root
        }

    override fun onDestroy() {
        super.onDestroy()
        // Once cleared, any later read of binding throws.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether from the button, back or a swipe, so the result is
        // always true; it is set before super.onDismiss.
        setResultAndPopWith(AddToListBundleKey(), true, androidx.navigation.fragment.NavHostFragment.findNavController(this))
        super.onDismiss(dialog)
    }

    /** Closes the sheet; its dismissal hands the product detail its result. */
    private fun dismissWithResult() = dismiss()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = adapter

            // This button only closes the sheet, and the result is delivered through onDismiss.
            btnAddToMultipleNewShoppingList.setOnClickListener { dismissWithResult() }
        }
        // Each emission passes a loading callback for the progress indicator, a success callback
        // that submits the previews to the adapter and an error callback that shows a dialog.
        observe(viewModel.uiState) { uiState ->
            s_2.G(this, uiState, {
                binding.progress.isVisible = it
            }, { successState ->
                adapter.submitList(successState.shoppingListPreview)
            }, {
                it.showUiStateErrorDialog(requireContext(), UnitValueDefinition)
            })
        }
    }
}
