/*
 * Draws one preference section per lazy list index, forwarding option clicks to onOptionClick.
 */
package cz.ixlatia.app.ui.homepage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import cz.ixlatia.domain.model.homepage.UserPreferencesData

class UserPreferenceOptionItem(
    private val items: List<UserPreferencesData>,
    private val onOptionClick: (UserPreferencesData, UserPreferenceOption) -> Unit,
    private val dirty: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int,
    ) {
        var filledFlags = flags
        if ((flags and 0xe) == 0) {
            filledFlags = flags or if (composer.F(itemScope)) 0x4 else 0x2
        }
        if ((flags and 0x70) == 0) {
            filledFlags = filledFlags or if (composer.i(index)) 0x20 else 0x10
        }
        // With flags 0x80 and both checks false, filledFlags is 0x12 or 0x80, which is 0x92, so
        // the result of composer.s() picks between composer.v() and drawing the section.
        if ((filledFlags and 0x2db) == 0x92 && composer.s()) {
            composer.v()
        } else {
            PreferenceSection(
                data = items[index],
                onOptionClick = onOptionClick,
                composer = composer,
                changed = dirty and 0x70 or 8,
            )
        }
    }
}
