/*
 * Adapts a Kotlin lambda to a dialog dismiss listener; the dialog argument is ignored.
 */
package cz.ixlatia.framework

import android.content.DialogInterface

class DismissBlockListener(
    private val block: () -> Unit,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        block()
    }
}
