/*
 * Wraps a back-button callback so that invoking it just calls the callback.
 */
package cz.ixlatia.app.ui.homepage

import kotlin.jvm.internal.Lambda

internal class BackButtonClickHandler(private val onBackButtonClick: () -> Unit) : Lambda<Unit>(
    0
), () -> Unit {
    override fun invoke() {
        onBackButtonClick()
    }
}
