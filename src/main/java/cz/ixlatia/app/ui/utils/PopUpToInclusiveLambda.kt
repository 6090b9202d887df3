/*
 * Copies isHome into the inclusive flag, so the pop-up-to destination is itself popped only when
 * isHome is true.
 */
package cz.ixlatia.app.ui.utils

import androidx.navigation.PopUpToBuilder

internal class PopUpToInclusiveLambda(private val isHome: Boolean) : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = isHome
    }
}
