package com.adyen.checkout.dropin.ui.component

import android.view.View
import cz.ixlatia.app.ui.order.DestinationSection

/**
 * The merged click listener under the name the order review's destination list gives it; [kind]
 * 4 is that list's add button (the only kind with a caller): the section's listener adds a
 * destination.
 */
class a_2(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        (target as DestinationSection.ExpandedSection).listener.onAddAddressClicked()
    }
}
