package cz.ixlatia.app.utils

import androidx.navigation.c_2
import com.sezamo.app.R

/**
 * A stateless object, so the same instance can be passed wherever this setup is needed.
 */
object NavAnimationsInit : (c_2) -> Unit {
    override fun invoke(anim: c_2) {
        anim.apply {
            a = R.anim.nav_default_enter_anim
            b = R.anim.nav_default_exit_anim
            c = R.anim.nav_default_pop_enter_anim
            d = R.anim.nav_default_pop_exit_anim
        }
    }
}
