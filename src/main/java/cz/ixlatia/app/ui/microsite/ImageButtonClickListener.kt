package cz.ixlatia.app.ui.microsite

import android.view.View
import com.google.android.material.button.MaterialButton
import cz.ixlatia.domain.model.microsite.MicrositeWidget

/**
 * Image's button click handler that handles user's choice on the button within the image.
 *
 * @param item microsite widget
 * @param holder image's owner
 * @param button image button to be clicked
 */
class MicrositeImageButtonClickListener(
    private val item: MicrositeWidget.ImageWithText,
    private val holder: MicrositeAdapter.ImageTextViewHolder,
    private val button: MaterialButton
) : View.OnClickListener {

    /**
     * The clicked view is ignored. The stored button goes to onLinkClick instead, and an item
     * without a link does nothing.
     */
    override fun onClick(view: View) {
        item.link?.let { holder.onLinkClick(button, it) }
    }
}
