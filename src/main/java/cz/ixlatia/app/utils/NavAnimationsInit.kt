/*
 * Supplies a reusable AnimBuilder block that sets all four navigation transitions, enter, exit,
 * pop enter and pop exit, to the default animation resources.
 */
package cz.ixlatia.app.utils

import androidx.navigation.AnimBuilder
import com.sezamo.app.R

object NavAnimationsInit : (AnimBuilder) -> Unit {
    override fun invoke(anim: AnimBuilder) {
        anim.apply {
            enter = R.anim.nav_default_enter_anim
            exit = R.anim.nav_default_exit_anim
            popEnter = R.anim.nav_default_pop_enter_anim
            popExit = R.anim.nav_default_pop_exit_anim
        }
    }
}
