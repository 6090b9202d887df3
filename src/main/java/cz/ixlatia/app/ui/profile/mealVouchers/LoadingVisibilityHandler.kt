/*
 * Turns a loading flag into the fragment's progress indicator: true shows it using the fragment's
 * context, false removes it; requireContext throws when the fragment is detached.
 */
package cz.ixlatia.app.ui.profile.mealVouchers

import app.ui2.ProgressIndicatorHelper

class LoadingVisibilityHandler(
    private val fragment: MealVouchersFragment,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it)
            ProgressIndicatorHelper.showFragmentProgressIndicator(
                fragment.requireContext(),
                fragment
            )
        else ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
    }

}
