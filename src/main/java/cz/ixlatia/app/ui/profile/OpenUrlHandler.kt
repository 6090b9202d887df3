/*
 * Navigates the fragment's NavController to the web destination for the given URL;
 * findNavController throws if no nav host is found.
 */
package cz.ixlatia.app.ui.profile

import cz.ixlatia.app.AppNavDirections

class OpenUrlHandler(private val fragment: UserProfileFragment) : (String) -> Unit {

    override fun invoke(url: String) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(AppNavDirections.actionToWeb(url))
    }
}
