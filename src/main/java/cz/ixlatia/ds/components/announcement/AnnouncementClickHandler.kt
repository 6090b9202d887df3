/*
 * Adapts an AnnouncementView into a function on TextView, forwarding each call to its onClick.
 */
package cz.ixlatia.ds.components.announcement

import android.widget.TextView

class AnnouncementClickHandler(private val announcementView: AnnouncementView) : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        announcementView.onClick(textView)
    }
}
