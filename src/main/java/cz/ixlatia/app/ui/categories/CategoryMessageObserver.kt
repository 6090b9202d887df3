/*
 * Passes the optional category message to peek with a new CategoryMessageDialogFactory, so a
 * dialog is shown for the value peek supplies.
 */
package cz.ixlatia.app.ui.categories

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.category.CategoryMessage

internal class CategoryMessageObserver(
    private val fragment: CategoryFragment,
) : (Optional<CategoryMessage>) -> Unit {
    override fun invoke(oMessage: Optional<CategoryMessage>) {
        oMessage.peek(CategoryMessageDialogFactory(fragment))
    }
}
