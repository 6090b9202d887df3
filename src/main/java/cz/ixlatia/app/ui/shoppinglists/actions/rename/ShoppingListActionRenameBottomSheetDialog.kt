/*
 * Bottom sheet that lets the user edit a shopping list's name and submit it through a view model.
 * Navigation arguments supply the list id, name and repeat day used to build the view model. The
 * view model's ui state seeds the text field, each edit is written back into its state, and the
 * button launches renameShoppingList in the view model's scope. Collected ui state toggles a
 * progress indicator. Once the state holds a shopping list, the current name is returned through
 * RenameResultContract and the sheet is popped. Errors are shown either on the input field or in a
 * dialog.
 */
package cz.ixlatia.app.ui.shoppinglists.actions.rename

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.core.s_2
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import cz.ixlatia.app.utils.setResultAndPop
import cz.ixlatia.app.vm.shoppinglists.ShoppingListActionRenameViewModel
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.framework.UnitValueDefinition
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import cz.ixlatia.framework.showUiStateErrorDialog
import app.ui.binding4.ShoppingListRenameBinding
import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.vm.shoppinglists.renameShoppingList
import flows.collectWithLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ShoppingListActionRenameBottomSheetDialog : BaseBindingBottomSheet() {
    /**
     * Navigation arguments are read lazily, first when the view model below is created.
     */
    private val viewModelLazy = navArgs<RenameBottomSheetDialogArgs>()

    private val koinViewModelLazy = viewModel<ShoppingListActionRenameViewModel> {
        // Koin resolves these parameters by position, so the order id, name, repeat day must match
        // what the view model definition expects.
        parametersOf(
            *listOf(
                viewModelLazy.value.shoppingListId,
                viewModelLazy.value.name,
                viewModelLazy.value.repeatDay
            ).toTypedArray()
        )
    }

    /**
     * Held from inflation until onDestroy and read with !! in onViewCreated and in the state
     * callbacks.
     */
    private var binding: ShoppingListRenameBinding? = null

    override fun inflateContent(
        inflater: LayoutInflater,
        layout: FrameLayout,
    ): View = ShoppingListRenameBinding.inflate(inflater, layout, false).also {
        binding = it
    }.root

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {

            val viewModel = koinViewModelLazy.value
            val uiState = viewModel.uiState
            val initialName = uiState.value.name

            // The text is set before the watcher is added, so seeding the field does not write the
            // same name back into state.
            textInputEditTextRenameShoppingList.setText(initialName)
            btnShoppingListActionRename.setOnClickListener {
                koinViewModelLazy.value.run { viewModelScope.launch { renameShoppingList() } }
            }

            textInputEditTextRenameShoppingList.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Every keystroke copies the full text into the view model's state, and that
                    // state name is what gets returned as the result.
                    koinViewModelLazy.value.state.update { it.copy(name = s.toString()) }

                    // Clears any server error shown on the field as soon as the user edits.
                    textInputLayoutRenameShoppingList.error = null

                }

                override fun afterTextChanged(s: Editable?) {}
            })

            this@ShoppingListActionRenameBottomSheetDialog.collectWithLifecycle(koinViewModelLazy.value.uiState) { uiState ->
                s_2.G(
                    this@ShoppingListActionRenameBottomSheetDialog,
                    uiState,
                    { inProgress ->
                        binding!!.progress.isVisible = inProgress
                        // The button is made invisible rather than gone, so it keeps its space
                        // while progress is shown.
                        binding!!.btnShoppingListActionRename.isInvisible = inProgress
                    },
                    {
                        // The result is the name from ui state, meaning the text last typed, not a
                        // name read from the returned shopping list.
                        if(it.shoppingList != null){
                            setResultAndPop(
                                RenameResultContract(),
                                koinViewModelLazy.value.uiState.value.name,
                            )
                        }
                    },
                    { uiStateError ->
                        // A server error with a message is shown on the input field, anything else in a dialog
                        if(uiStateError.source == ErrorSource.SERVER) {
                            val serverErrorMessage = uiStateError.message
                            // A null or empty server message falls back to the dialog, because an
                            // empty field error would show nothing.
                            if (serverErrorMessage != null && serverErrorMessage.isNotEmpty()) {
                                binding!!.textInputLayoutRenameShoppingList.error = serverErrorMessage
                            } else {
                                uiStateError.showUiStateErrorDialog(requireContext(), UnitValueDefinition)
                            }
                        } else {
                            uiStateError.showUiStateErrorDialog(requireContext(), UnitValueDefinition)
                        }
                    }
                )
            }

        }
    }
}
