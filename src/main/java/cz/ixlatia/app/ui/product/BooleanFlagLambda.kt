/*
 * Forwards each Boolean it is invoked with to the progress indicator helper, together with the
 * fragment and its context.
 */
package cz.ixlatia.app.ui.product

import app.ui2.ProgressIndicatorHelper

class BooleanFlagLambda(private val fragment: ProductDetailFragment) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        ProgressIndicatorHelper.updateProgressIndicator(
            value,
            fragment.requireContext(),
            fragment
        )
    }
}
