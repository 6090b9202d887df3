/*
 * Collects a name for a new shopping list built from parcelable items passed in the fragment
 * arguments, and defines the Boolean result contract for the outcome. onViewCreated reads the
 * items once and gives them, with the binding and the dialog, to CreateFromOrderClickListener for
 * the create button. It then observes ShoppingListDetailViewModel state and passes each state with
 * three CreateFromOrder callbacks to s_2.G. SlResultContract turns a success flag into a Bundle
 * and back under one fixed key.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.animation.core.s_2
import cz.ixlatia.app.utils.BundleConverter
import cz.ixlatia.app.vm.shoppinglists.ShoppingListDetailViewModel
import app.ui.binding4.BottomSheetCreateListBinding
import extensions.observe
import cz.ixlatia.app.ui.shoppinglists.vo.ShoppingListItemParcelable
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShoppingListCreateFromOrderBottomSheetDialog : ShoppingListCreateNewDialogBase() {

    companion object {
        const val DEFAULT_MODE: Int = 0
    }

    val viewModel by viewModel<ShoppingListDetailViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This stays empty when there are no arguments or no "ARGUMENT_LIST" entry, so the create
        // listener then gets an empty list rather than null.
        var mListItems: List<ShoppingListItemParcelable> = emptyList()
        if (arguments != null) {
            arguments?.getParcelableArrayList<ShoppingListItemParcelable>("ARGUMENT_LIST")?.let {
                // toList copies the items into a new list, so later changes to the argument list
                // do not reach the list captured by the click listener.
                mListItems = it.toList()
            }
        }

        binding!!.apply {
            btnCancel.setOnClickListener { this@ShoppingListCreateFromOrderBottomSheetDialog.dismiss() }
            btnCreate.setOnClickListener(CreateFromOrderClickListener(this, this@ShoppingListCreateFromOrderBottomSheetDialog, mListItems))
            textInputEditTextName.addTextChangedListener(NameTextWatcher(this))
        }.run {
            this@ShoppingListCreateFromOrderBottomSheetDialog.observe(viewModel.state) { uiState ->
                // Dispatches the UI state to the dialog's callbacks
                s_2.G(
                    this@ShoppingListCreateFromOrderBottomSheetDialog,
                    uiState,
                    CreateFromOrderLoadingCallback(this@ShoppingListCreateFromOrderBottomSheetDialog),
                    CreateFromOrderSuccessCallback(this@ShoppingListCreateFromOrderBottomSheetDialog),
                    CreateFromOrderErrorCallback(this@ShoppingListCreateFromOrderBottomSheetDialog)
                )
            }
        }
    }

    // TEXT WATCHER
    class NameTextWatcher(private val binding: BottomSheetCreateListBinding) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            // Unlike the watchers in the other two dialogs, this one clears the error on the edit
            // text itself rather than on textInputLayoutName.
            binding.textInputEditTextName.error = null
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    // RESULT CONTRACT
    class SlResultContract : BundleConverter<Boolean>() {

        val requestKey: String = CREATE_SL_RESULT

        override fun fromBundle(bundle: Bundle): Boolean {
            // getBoolean yields false when the key is missing, so an empty Bundle reads as
            // failure. For example, toBundle(true) gives a Bundle with bundleSuccessKey=true that
            // reads back as true, while Bundle() reads back as false.
            return bundle.getBoolean(BUNDLE_SUCCESS_KEY)
        }

        override fun keyName(): String {
            return requestKey
        }

        override fun toBundle(result: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(BUNDLE_SUCCESS_KEY, result)
            return bundle
        }

        companion object {
            private const val BUNDLE_SUCCESS_KEY = "bundleSuccessKey"
            const val CREATE_SL_RESULT: String = "createSLResultBundleKey"
        }

    }
}
