/*
 * Forwards a click on the address card to the holder's address row listener.
 */
package cz.ixlatia.app.ui.profile

import android.view.View

class AddressEditClickListener(private val holder: ProfileAddressViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.addressActionClickListener.onAddressClick()
    }
}
