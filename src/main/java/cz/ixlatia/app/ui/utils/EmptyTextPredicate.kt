package cz.ixlatia.app.ui.utils

import android.text.TextUtils

/**
 * True when the event's b renders as an empty string.
 */
internal object EmptyTextPredicate : Function1<si.b_2, Boolean> {
    override fun invoke(event: si.b_2): Boolean {
        return TextUtils.isEmpty(event.b.toString())
    }
}
