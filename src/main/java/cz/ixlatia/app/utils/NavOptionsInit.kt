/*
 * Supplies a NavOptionsBuilder block that applies the default transitions from NavAnimationsInit.
 */
package cz.ixlatia.app.utils

import androidx.navigation.NavOptionsBuilder

object NavOptionsInit : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.anim(NavAnimationsInit)
    }
}
