/*
 * Returns the fragment itself, used as a view model store owner.
 */
package cz.ixlatia.app.ui.product

import androidx.fragment.app.Fragment

class SelfFragmentProvider(private val viewModel: Fragment): () -> Fragment {
    override fun invoke(): Fragment = viewModel
}
