/*
 * A shared view callback that ignores its view and does nothing.
 */
package cz.ixlatia.app.ui.common

import android.view.View

object NoOpViewAction: (View) -> Unit {
    override fun invoke(view: View) = Unit
}
