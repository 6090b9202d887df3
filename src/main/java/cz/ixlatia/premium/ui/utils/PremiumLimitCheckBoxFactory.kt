/*
 * Inflates one limit checkbox per position without attaching it to parent, and checks it from the
 * premiumLimitVo counts.
 */
package cz.ixlatia.premium.ui.utils

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.landing.PremiumLimitVo
import com.google.android.material.checkbox.MaterialCheckBox
import com.sezamo.app.R

class PremiumLimitCheckBoxFactory(
    private val parent: LinearLayout,
    private val premiumLimitVo: PremiumLimitVo
) : (Int) -> MaterialCheckBox {
    override fun invoke(position: Int): MaterialCheckBox {
        val checkBox = LayoutInflater.from(parent.context)
            .inflate(R.layout.component_limit_checkbox, parent, false) as MaterialCheckBox
        // With totalCount 5 and remainingCount 2, positions 0 to 2 are checked and 3 and 4 are
        // not.
        checkBox.isChecked = premiumLimitVo.totalCount - position > premiumLimitVo.remainingCount // fill based on remaining count
        return checkBox
    }
}
