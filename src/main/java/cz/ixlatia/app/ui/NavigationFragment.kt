package cz.ixlatia.app.ui

import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.sezamo.app.R
import cz.ixlatia.framework.base.ToolbarNavFragment

open class NavigationFragment : ToolbarNavFragment() {

    open fun createNavController(): NavController = Navigation.findNavController(requireActivity(), R.id.mainNavigationFragment)

}
