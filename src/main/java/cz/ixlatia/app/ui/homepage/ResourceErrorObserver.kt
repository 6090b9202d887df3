/*
 * When an error resource arrives, shows a short snackbar on the fragment's view with that
 * resource's error message. Any other state is ignored, and requireView needs the view to exist.
 */
package cz.ixlatia.app.ui.homepage

import com.google.android.material.snackbar.Snackbar
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessage

class ResourceErrorObserver(private val fragment: HomepageFragment) : (Resource<*>) -> Unit {
    override fun invoke(res: Resource<*>) {
        if (res is Resource.Error<*>) {
            Snackbar.make(fragment.requireView(), res.errorMessage(fragment.requireContext()), Snackbar.LENGTH_SHORT).show()
        }
    }
}
