/*
 * Reacts only to a Resource.Success result, of any type: it dismisses the bottom sheet, then hands
 * the stored deep link to the fragment, and any other result, null included, does nothing.
 */
package cz.ixlatia.app.ui.homepage

import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.ixlatia.domain.common.Resource

internal class DeepLinkResultLambda(
    private val dialog: BottomSheetDialog,
    private val fragment: HomepageFragment,
    private val deepLink: String
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        if (result is Resource.Success<*>) {
            this.dialog.dismiss()
            this.fragment.handleDeepLink(this.deepLink)
        }
    }
}
