/*
 * Acknowledges the content type through the profile view model and passes the observed result,
 * with the dialog and link, to DeepLinkResultLambda; without a fragment view it does nothing.
 */
package cz.ixlatia.app.ui.homepage

import androidx.lifecycle.Observer
import banner.ContentType
import com.google.android.material.bottomsheet.BottomSheetDialog

class DeepLinkSheetHandler(
    private val fragment: HomepageFragment,
) : (ContentType, String, BottomSheetDialog) -> Unit {
    override fun invoke(
        type: ContentType,
        deepLink: String,
        dialog: BottomSheetDialog,
    ) {
        fragment.view?.let {
            val resultLambda = DeepLinkResultLambda(dialog, fragment, deepLink)
            fragment.profileViewModel.acknowledge(type)
                .observe(fragment.viewLifecycleOwner, Observer(resultLambda))
        }
    }
}
