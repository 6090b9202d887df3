/*
 * Collects a name for a new shopping list and asks ShoppingListNameViewModel to create it. After
 * the base class sets up the binding, onViewCreated wires cancel, create and a name watcher. It
 * then observes the view model's state, handing each state and three CreateFromCart callbacks to
 * s_2.G.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.animation.core.s_2
import cz.ixlatia.app.vm.shoppinglists.ShoppingListNameViewModel
import app.ui.binding4.BottomSheetCreateListBinding
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShoppingListCreateFromCartBottomSheetDialog : ShoppingListCreateNewDialogBase() {

    companion object {
        /**
         * Passed unchanged as the second argument of every createShoppingList call made from this
         * dialog.
         */
        const val DEFAULT_MODE: Int = 0
    }

    val viewModel by viewModel<ShoppingListNameViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run first, because binding is read right after with !!, which throws if the
        // base class has not set it yet.
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            btnCancel.setOnClickListener { this@ShoppingListCreateFromCartBottomSheetDialog.dismiss() }
            btnCreate.setOnClickListener { viewModel.createShoppingList(textInputEditTextName.text.toString(), DEFAULT_MODE) }
            textInputEditTextName.addTextChangedListener(NameTextWatcher(this))
        }.run {
            // apply returns the binding, so all listeners are attached before observing starts,
            // and this read of viewModel.state resolves the lazy view model.
            this@ShoppingListCreateFromCartBottomSheetDialog.observe(viewModel.state) { uiState ->
                // Dispatches the UI state to the dialog's callbacks
                s_2.G(
                    this@ShoppingListCreateFromCartBottomSheetDialog,
                    uiState,
                    CreateFromCartLoadingCallback(this@ShoppingListCreateFromCartBottomSheetDialog),
                    CreateFromCartSuccessCallback(this@ShoppingListCreateFromCartBottomSheetDialog),
                    CreateFromCartErrorCallback(this@ShoppingListCreateFromCartBottomSheetDialog)
                )
            }
        }
    }

    // TEXT WATCHER
    class NameTextWatcher(private val binding: BottomSheetCreateListBinding) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            // Any error on the name field's layout is cleared on each text change, so it shows
            // only until the user edits the name.
            binding.textInputLayoutName.error = null
        }

        override fun afterTextChanged(editable: Editable?) {}
    }
}
