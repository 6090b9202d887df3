/*
 * Returns true when the edited text of the event is non-empty, the exact opposite of
 * EmptyTextPredicate.
 */
package cz.ixlatia.app.ui.utils

import android.text.TextUtils

internal object NotEmptyTextPredicate : Function1<app.binding2.TextViewAfterTextChangeEvent, Boolean> {
    override fun invoke(event: app.binding2.TextViewAfterTextChangeEvent): Boolean {
        return !TextUtils.isEmpty(event.editable.toString())
    }
}
