/*
 * Scrolls the fragment to a subcategory, suspends for 350 ms, and then scrolls to it again.
 * Callers must invoke it from a coroutine.
 */
package cz.ixlatia.app.ui.categories

import kotlinx.coroutines.delay

internal class ScrollToSubCategoryRefocusAction(
    val fragment: CategoryFragment,
    val subCatId: Long,
) {
    suspend operator fun invoke() {
        fragment.scrollToCategory(subCatId)
        delay(350L)
        fragment.scrollToCategory(subCatId)
    }
}
