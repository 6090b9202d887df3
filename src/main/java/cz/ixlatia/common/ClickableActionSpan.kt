/*
 * Text span that runs its stored link click action each time the span is tapped.
 */
package cz.ixlatia.common

import android.text.style.ClickableSpan
import android.view.View
import cz.ixlatia.premium.ui.binder.LinkClickAction

class ClickableActionSpan(val action: LinkClickAction) : ClickableSpan() {

    override fun onClick(widget: View) {
        action()
    }
}
