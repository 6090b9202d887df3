package cz.ixlatia.ds.components.announcement

import android.text.Editable
import androidx.core.view.isVisible
import textwatcher.AbstractTextWatcher

class MessageTextWatcher(private val view: AnnouncementView) : AbstractTextWatcher() {

    /**
     * Hides the message when its text becomes null or empty, so it takes no space.
     */
    override fun afterTextChanged(editable: Editable?) {
        view.binding.message.isVisible = !editable.isNullOrEmpty()
    }
}
