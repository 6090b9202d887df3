/*
 * Collects a name for a new shopping list and asks ShoppingListsCreateNewViewModel to create it.
 * Koin builds that view model from a null first parameter and ShoppingListSource.ShoppingList.
 * onViewCreated wires cancel to dismiss, create to createShoppingList with the typed name and
 * DEFAULT_MODE, and a watcher that clears the name error. It then observes the view model's state
 * and passes each state with three ShoppingListsCreateNew callbacks to s_2.G.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.animation.core.s_2
import org.koin.core.parameter.parametersOf
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewViewModel
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import app.ui.binding4.BottomSheetCreateListBinding
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShoppingListsCreateNewBottomSheetDialog : ShoppingListCreateNewDialogBase() {

    companion object {
        const val DEFAULT_MODE: Int = 0
    }

    // View model parameters: no value, then the shopping-list source
    val viewModel by viewModel<ShoppingListsCreateNewViewModel> { parametersOf(null, ShoppingListSource.ShoppingList) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            btnCancel.setOnClickListener { dismiss() }
            // The name is passed exactly as typed, untrimmed, together with DEFAULT_MODE.
            btnCreate.setOnClickListener { viewModel.createShoppingList(textInputEditTextName.text.toString(), DEFAULT_MODE) }
            textInputEditTextName.addTextChangedListener(NameTextWatcher(this))
        }.run {
            // observe is called on the dialog itself, not on the binding that run supplies as
            // receiver.
            this@ShoppingListsCreateNewBottomSheetDialog.observe(viewModel.state) { uiState ->
                // Dispatches the UI state to the dialog's callbacks
                s_2.G(
                    this@ShoppingListsCreateNewBottomSheetDialog,
                    uiState,
                    ShoppingListsCreateNewLoadingCallback(this@ShoppingListsCreateNewBottomSheetDialog),
                    ShoppingListsCreateNewSuccessCallback(this@ShoppingListsCreateNewBottomSheetDialog),
                    ShoppingListsCreateNewErrorCallback(this@ShoppingListsCreateNewBottomSheetDialog)
                )
            }
        }
    }

    // TEXT WATCHER
    class NameTextWatcher(private val binding: BottomSheetCreateListBinding) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            binding.textInputLayoutName.error = null
        }

        override fun afterTextChanged(editable: Editable?) {}
    }
}
