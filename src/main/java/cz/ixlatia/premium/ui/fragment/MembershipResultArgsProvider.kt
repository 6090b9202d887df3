/*
 * Returns the MembershipResultFragment's arguments bundle on each call, throwing
 * IllegalStateException when there are none.
 */
package cz.ixlatia.premium.ui.fragment

import android.os.Bundle

class MembershipResultArgsProvider(private val fragment: MembershipResultFragment): () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
