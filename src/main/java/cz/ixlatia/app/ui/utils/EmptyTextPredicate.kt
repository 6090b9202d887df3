/*
 * Returns true when the edited text carried by an after-text-change event is empty, checked
 * through TextUtils.isEmpty.
 */
package cz.ixlatia.app.ui.utils

import android.text.TextUtils

internal object EmptyTextPredicate : Function1<app.binding2.TextViewAfterTextChangeEvent, Boolean> {
    override fun invoke(event: app.binding2.TextViewAfterTextChangeEvent): Boolean {
        return TextUtils.isEmpty(event.editable.toString())
    }
}
