/*
 * Shared bottom sheet for naming a new shopping list: it inflates the create-list layout into a
 * binding and exposes the display hooks that the callback classes drive. The binding exists from
 * inflateContent until onDestroy. showError, setLoading and showSuggestions all dereference it
 * with !!, so they must run only while the view is alive. Errors land either on the name field or
 * in a dialog, loading swaps the create button for a progress bar, and suggestions become
 * clickable chips.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import cz.ixlatia.common.inflateChip
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding4.BottomSheetCreateListBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sezamo.app.R
import cz.ixlatia.app.ui.cart.adapter.CartMenuClickListener
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.framework.UnitValueDefinition
import cz.ixlatia.framework.base.BaseBindingBottomSheet
import cz.ixlatia.framework.showUiStateErrorDialog
import cz.ixlatia.framework.uiState.UiError
import androidx.viewbinding.ViewBindings

abstract class ShoppingListCreateNewDialogBase : BaseBindingBottomSheet() {

    /**
     * Set in inflateContent once every required child is found, and reset to null in onDestroy;
     * null means the content has not been built yet or is gone.
     */
    var binding: BottomSheetCreateListBinding? = null

    /**
     * Final, so subclasses cannot replace the lookup. It returns the root only after all nine
     * bound views are found and the binding is built from them; otherwise it throws.
     */
    final override fun inflateContent(inflater: LayoutInflater, layout: FrameLayout): View {
        val view = inflater.inflate(R.layout.dialog_shopping_lists_create_new, layout, false)
        // Every required child is looked up in turn; the first missing one is reported by its ID
        var missingId = R.id.btnCancelShoppingListsCreateNew
        val btnCancel = ViewBindings.findChildViewById<View>(view, R.id.btnCancelShoppingListsCreateNew) as MaterialButton?
        if (btnCancel != null) {
            missingId = R.id.btnCreateShoppingListsCreateNew
            val btnCreate = ViewBindings.findChildViewById<View>(view, R.id.btnCreateShoppingListsCreateNew) as MaterialButton?
            if (btnCreate != null) {
                missingId = R.id.chipGroup
                val chipGroup = ViewBindings.findChildViewById<View>(view, R.id.chipGroup) as ChipGroup?
                if (chipGroup != null) {
                    missingId = R.id.guideEnd
                    // Both guidelines must exist but are not kept in the binding.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.guideEnd) as Guideline?) != null) {
                        missingId = R.id.guideStart
                        if ((ViewBindings.findChildViewById<View>(view, R.id.guideStart) as Guideline?) != null) {
                            missingId = R.id.progress
                            val progress = ViewBindings.findChildViewById<View>(view, R.id.progress) as ProgressBar?
                            if (progress != null) {
                                // The inflated root must be a ConstraintLayout; any other root
                                // type fails this cast with a ClassCastException rather than with
                                // the missing-view error.
                                val root = view as ConstraintLayout
                                missingId = R.id.textInputEditTextName
                                val textInputEditTextName =
                                    ViewBindings.findChildViewById<View>(view, R.id.textInputEditTextName) as TextInputEditText?
                                if (textInputEditTextName != null) {
                                    missingId = R.id.textInputLayoutName
                                    val textInputLayoutName =
                                        ViewBindings.findChildViewById<View>(view, R.id.textInputLayoutName) as TextInputLayout?
                                    if (textInputLayoutName != null) {
                                        missingId = R.id.txtSuggestionsTitle
                                        val txtSuggestionsTitle = ViewBindings.findChildViewById<View>(view, R.id.txtSuggestionsTitle) as TextView?
                                        if (txtSuggestionsTitle != null) {
                                            missingId = R.id.txtTitle
                                            val txtTitle = ViewBindings.findChildViewById<View>(view, R.id.txtTitle) as TextView?
                                            if (txtTitle != null) {
                                                binding = BottomSheetCreateListBinding(
                                                    root, btnCancel, btnCreate, chipGroup, progress,
                                                    textInputEditTextName, textInputLayoutName,
                                                    txtSuggestionsTitle, txtTitle
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the ID set just before the failed lookup. For example, a layout without
        // txtTitle reports txtTitle's full resource name in the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Final, so the binding is always released here after the superclass teardown; the display
     * methods must not be called after this.
     */
    final override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Only a SERVER error with a non-empty message goes inline as the name field's error. A SERVER
     * error with a null or empty message, and an error from any other source, opens an error
     * dialog instead.
     */
    fun showError(uiStateError: UiError) {
        val message = uiStateError.message
        if (uiStateError.source == ErrorSource.SERVER && !message.isNullOrEmpty()) {
            binding!!.textInputLayoutName.error = message
        } else {
            uiStateError.showUiStateErrorDialog(this.requireContext(), UnitValueDefinition)
        }
    }

    /**
     * Loading shows the progress bar and makes the create button INVISIBLE, so the button keeps
     * its space. Not loading removes the progress bar with GONE and shows the button again.
     */
    fun setLoading(loading: Boolean) {
        val binding: BottomSheetCreateListBinding = binding!!

        val visibility = if (loading) View.VISIBLE else View.GONE
        binding.progress.visibility = visibility

        val visibility2 = if (loading) View.INVISIBLE else View.VISIBLE
        binding.btnCreate.visibility = visibility2
    }

    fun showSuggestions(suggestedNames: List<String>) {
        val binding: BottomSheetCreateListBinding = binding!!
        val chipGroup = binding.chipGroup
        // Old chips are removed first so repeated states do not stack duplicates. With an empty
        // list, the title and the group keep whatever visibility they already had.
        chipGroup.removeAllViews()
        if (suggestedNames.isNotEmpty()) {
            binding.txtSuggestionsTitle.visibility = View.VISIBLE
            chipGroup.visibility = View.VISIBLE

            val layoutRes = R.layout.include_chip_shopping_list_name_suggestion
            for (s in suggestedNames) {
                val chip: Chip = chipGroup.inflateChip(layoutRes)
                chip.text = s
                // Each chip's click puts that chip's own name into the name field.
                chip.setOnClickListener(CartMenuClickListener(2, this, s))
            }
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
