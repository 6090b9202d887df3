/*
 * Returns the fragment's arguments bundle, failing with IllegalStateException that names the
 * fragment when none were set.
 */
package cz.ixlatia.app.ui.product

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(private val navArgs: Fragment): () -> Bundle {
    override fun invoke() = navArgs.arguments ?:
    throw IllegalStateException("Fragment $navArgs has null arguments")
}
