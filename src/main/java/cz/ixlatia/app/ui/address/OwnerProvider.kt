package cz.ixlatia.app.ui.address

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment on every call, for use as an owner producer.
 */
class OwnerProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
