package cz.ixlatia.app.ui.utils

import android.text.TextUtils

/**
 * The exact inverse of EmptyTextPredicate.
 */
internal object NotEmptyTextPredicate : Function1<si.b_2, Boolean> {
    override fun invoke(event: si.b_2): Boolean {
        return !TextUtils.isEmpty(event.b.toString())
    }
}
