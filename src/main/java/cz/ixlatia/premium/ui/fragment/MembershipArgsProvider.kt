/*
 * Returns the MembershipFragment's arguments bundle on each call, throwing IllegalStateException
 * when there are none.
 */
package cz.ixlatia.premium.ui.fragment

import android.os.Bundle

class MembershipArgsProvider(private val fragment: MembershipFragment): () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
