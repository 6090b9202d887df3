/*
 * Function object that, when invoked with Unit, navigates from the homepage fragment along the
 * toLanguageInfo navigation action.
 */
package cz.ixlatia.app.ui.homepage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.sezamo.app.R

class NavigateToLanguageInfoAction(
    private val fragment: HomepageFragment,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.toLanguageInfo))
    }
}
