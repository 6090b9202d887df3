/*
 * Acknowledges a content type through the profile view model and discards the result; nothing
 * happens when the fragment has no view.
 */
package cz.ixlatia.app.ui.homepage

import androidx.lifecycle.Observer
import banner.ContentType

class PreferenceTypeObserver(
    private val fragment: HomepageFragment,
) : (ContentType) -> Unit {
    override fun invoke(type: ContentType) {
        fragment.view?.let { _ ->
            fragment.profileViewModel.acknowledge(type)
                .observe(fragment.viewLifecycleOwner, Observer(IgnoreResourceHandler))
        }
    }
}
