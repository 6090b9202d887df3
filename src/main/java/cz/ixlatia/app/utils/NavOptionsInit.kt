package cz.ixlatia.app.utils

import androidx.navigation.d0_2

/**
 * Hands NavAnimationsInit to the options, so every caller shares one animation setup.
 */
object NavOptionsInit : (d0_2) -> Unit {
    override fun invoke(navOptions: d0_2) {
        navOptions.a(NavAnimationsInit)
    }
}
