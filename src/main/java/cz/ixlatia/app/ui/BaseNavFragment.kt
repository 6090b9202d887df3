/*
 * Abstract fragment base that pins its navigation controller to the activity's main navigation
 * host, so subclasses cannot change that lookup.
 */
package cz.ixlatia.app.ui

import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.sezamo.app.R
import cz.ixlatia.framework.base.NavFragment

abstract class BaseNavFragment : NavFragment() {

	final override fun createNavController(): NavController = Navigation.findNavController(requireActivity(), R.id.mainNavigationFragment)

}
