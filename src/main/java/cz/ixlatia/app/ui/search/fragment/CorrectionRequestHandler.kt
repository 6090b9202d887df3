/*
 * Reacts to each finished search request: a request with a real correction writes the effective
 * query into the search field and dismisses the notification. A request with no correction
 * dismisses it only when the result is fuzzy.
 */
package cz.ixlatia.app.ui.search.fragment

import cz.ixlatia.domain.model.search.SearchCorrection
import search.items.SearchProductsRequest

class CorrectionRequestHandler(fragment: SearchProductTabFragment) : (SearchProductsRequest) -> Unit {
    private val fragment = fragment

    override fun invoke(request: SearchProductsRequest) {
        val correction = request.searchCorrection
        // A missing correction and a correction of type NONE are treated the same.
        if (correction == null ||
            correction.correctionType == SearchCorrection.CorrectionType.NONE
        ) {
            // No correction: a fuzzy result still dismisses the notification
            if (request.isFuzzy) {
                fragment.viewModel.dismissNotification()
            }
        } else {
            // Correction: show the corrected query in the search field
            fragment.withSearchFragment {
                val query = request.effectiveQuery()
                it.binding!!.searchInput.run {
                    setText(query)
                    // Puts the cursor after the last character, so typing continues from the end
                    // of the corrected query.
                    setSelection(query.length)
                }
            }
            fragment.viewModel.dismissNotification()
        }
    }
}
