/*
 * Bottom sheet that creates a list named by the user from the list items in its nav args, with
 * ShoppingList as the source. onViewCreated wires the cancel and create buttons, prefills the
 * name, hides the suggestions and retitles the sheet. It then observes the view model state and
 * passes each state, with this dialog's loading, success and error callbacks, to s_2.G. A text
 * watcher clears the name field's error on every edit.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.animation.core.s_2
import androidx.navigation.fragment.navArgs
import com.sezamo.app.R
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsSaveSharedViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewUiState
import cz.ixlatia.common.hideView
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.binding4.BottomSheetCreateListBinding

class ShoppingListsSaveSharedBottomSheetDialog : ShoppingListCreateNewDialogBase() {
    private val navArgs by navArgs<SaveSharedBottomSheetDialogArgs>()

    /**
     * Built lazily on first access, which is the observe call in onViewCreated, so the nav args
     * are already readable by then.
     */
    val viewModel: ShoppingListsSaveSharedViewModel by viewModel {
        parametersOf(
            navArgs.listItems.toList(),
            ShoppingListSource.ShoppingList,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // checkNotNull throws IllegalStateException if the base class left the binding null.
        val bindingScreenFuture = checkNotNull(binding)

        with(bindingScreenFuture) {
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnCreate.setOnClickListener {
                // Unlike the product-detail sheet, this sheet passes the name untrimmed.
                viewModel.createList(
                    listName = textInputEditTextName.text.toString(),
                )
            }
            // The watcher is added before setText, so the prefill also fires onTextChanged.
            textInputEditTextName.addTextChangedListener(SaveSharedErrorClearingTextWatcher(this))
            textInputEditTextName.setText(navArgs.shoppingListName)
            txtSuggestionsTitle.hideView()
            chipGroup.hideView()
            txtTitle.text = getString(R.string.shopping_lists_detail_save_as_yours)
        }

        observe<ShoppingListsCreateNewUiState>(viewModel.state) { uiState ->
            s_2.G(
                this@ShoppingListsSaveSharedBottomSheetDialog,
                uiState,
                ShoppingListsSaveSharedLoadingCallback(this@ShoppingListsSaveSharedBottomSheetDialog),
                ShoppingListsSaveSharedSuccessCallback(this@ShoppingListsSaveSharedBottomSheetDialog),
                ShoppingListsSaveSharedErrorCallback(this@ShoppingListsSaveSharedBottomSheetDialog),
            )
        }
    }
}

class SaveSharedErrorClearingTextWatcher(
    private val binding: BottomSheetCreateListBinding,
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // no - op
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // This runs on every change, including a programmatic setText, so any error on the layout
        // disappears once the name changes.
        binding.textInputLayoutName.error = null
    }

    override fun afterTextChanged(s: Editable?) {
        // no - op
    }
}
