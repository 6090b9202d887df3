/*
 * Forwards any click to the holder listener's onOpenDelisted and ignores the clicked view.
 */
package cz.ixlatia.app.ui.delistedfavs

import android.view.View

class RemoveClickListener(val holder: DelistedViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener.onOpenDelisted()
    }
}
