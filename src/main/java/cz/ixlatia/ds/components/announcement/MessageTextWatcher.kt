/*
 * Keeps the announcement message visible only while it holds text, so binding empty text hides it.
 */
package cz.ixlatia.ds.components.announcement

import android.text.Editable
import androidx.core.view.isVisible
import com.google.android.material.internal.TextWatcherAdapter

class MessageTextWatcher(private val view: AnnouncementView) : TextWatcherAdapter() {

    override fun afterTextChanged(editable: Editable) {
        view.binding.message.isVisible = !editable.isNullOrEmpty()
    }
}
