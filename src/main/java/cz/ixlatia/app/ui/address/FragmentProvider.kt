package cz.ixlatia.app.ui.address

import androidx.fragment.app.Fragment

/**
 * Returns the fragment that owns the view model being resolved.
 */
class FragmentProvider(
    private val fragment: Fragment
)  : () -> Fragment {
   /**
    * Always returns the same fragment that was passed in at construction.
    */
   override fun invoke() = fragment
}
