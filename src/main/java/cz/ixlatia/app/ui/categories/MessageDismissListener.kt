/*
 * Handles the OK button of the category message dialog by setting isLoading to true in the
 * category view model's UI state.
 */
package cz.ixlatia.app.ui.categories

import android.content.DialogInterface
import kotlinx.coroutines.flow.update

internal class MessageDismissListener(
    private val fragment: CategoryFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        // update applies the copy as an atomic read-modify-write, so concurrent changes to other
        // fields are kept and only isLoading changes.
        fragment.categoryViewModel.uiStateFlow.update { oldState ->
            oldState.copy(
                isLoading = true,
            )
        }
    }
}
