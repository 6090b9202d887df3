package cz.ixlatia.app.ui.shoppinglists.createnew

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.animation.core.s_2
import androidx.navigation.fragment.navArgs
import com.sezamo.app.R
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewUiState
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.binding4.BottomSheetCreateListBinding

/**
 * Bottom sheet for creating a list from a product detail. The view model is keyed by the product
 * id from the navigation arguments.
 */
class ShoppingListsCreateNewFromProductDetailBottomSheetDialog :
    ShoppingListCreateNewDialogBase() {
    private val navArgs by navArgs<CreateNewFromProductDetailBottomSheetDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the binding is still null, so this must stay after super.onViewCreated.
        val bindingScreenFuture = checkNotNull(binding)

        // The label depends on whether any list already exists, but in both cases clicking cancel only
        // dismisses the sheet.
        val saveBtnText =
            if (navArgs.anyShoppingListExists) {
                getString(R.string.shopping_lists_add_to_multiple_choose_existing)
            } else {
                getString(R.string.bt_cancel)
            }

        with(bindingScreenFuture) {
            btnCancel.text = saveBtnText
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnCreate.setOnClickListener {
                createListClicked()
            }
            // Any edit, whether typed or set in code, clears the error on the name field.
            textInputEditTextName.addTextChangedListener(ProductDetailErrorClearingTextWatcher(this))
        }

        observe<ShoppingListsCreateNewUiState>(viewModel.state) { uiState ->
            s_2.G(
                this@ShoppingListsCreateNewFromProductDetailBottomSheetDialog,
                uiState,
                ShoppingListsCreateNewFromProductLoadingCallback(this@ShoppingListsCreateNewFromProductDetailBottomSheetDialog),
                ShoppingListsCreateNewFromProductSuccessCallback(this@ShoppingListsCreateNewFromProductDetailBottomSheetDialog),
                ShoppingListsCreateNewFromProductErrorCallback(
                    this@ShoppingListsCreateNewFromProductDetailBottomSheetDialog,
                ),
            )
        }
    }

    /**
     * Lazy, so navArgs is first read inside onViewCreated, when fragment arguments are available.
     * Declaring it below onViewCreated is harmless.
     */
    val viewModel: ShoppingListsCreateNewViewModel by viewModel {
        parametersOf(
            navArgs.productId,
            ShoppingListSource.ProductDetail,
        )
    }

    /**
     * Creates the list under the trimmed name, with this sheet's product (DispatchingClickListener
     * kind 3, repeated here until that merged class compiles).
     */
    private fun createListClicked() {
        viewModel.createShoppingList(binding!!.textInputEditTextName.text.toString().trim(), ShoppingListsCreateNewBottomSheetDialog.DEFAULT_MODE)
    }
}

/**
 * Only onTextChanged does anything. The other two callbacks exist because TextWatcher requires
 * them.
 */
class ProductDetailErrorClearingTextWatcher(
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
        binding.textInputLayoutName.error = null
    }

    override fun afterTextChanged(s: Editable?) {
        // no - op
    }
}
