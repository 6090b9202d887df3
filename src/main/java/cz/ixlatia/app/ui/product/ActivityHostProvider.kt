/*
 * Supplies the fragment's host activity; requireActivity throws IllegalStateException if the
 * fragment is not attached.
 */
package cz.ixlatia.app.ui.product

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityHostProvider(private val fragment: Fragment): () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
