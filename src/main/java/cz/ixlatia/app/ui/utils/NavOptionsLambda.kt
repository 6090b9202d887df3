/*
 * Sets the navigation options to pop the back stack. When isHome is true, it pops up to and
 * including contentNavigationNavGraph. Otherwise it pops up to homepageFragment, which stays on
 * the stack.
 */
package cz.ixlatia.app.ui.utils

import androidx.navigation.NavOptionsBuilder
import com.sezamo.app.R

internal class NavOptionsLambda(private val isHome: Boolean) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        val popUpToId: Int = if (isHome) R.id.contentNavigationNavGraph else R.id.homepageFragment
        val popUpToBuilder: PopUpToInclusiveLambda = PopUpToInclusiveLambda(isHome)
        navOptionsBuilder.popUpTo(popUpToId, popUpToBuilder)
    }
}
