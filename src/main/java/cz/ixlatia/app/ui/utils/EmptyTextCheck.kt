/*
 * Passes when the incoming flag is true or the tvDic field is null or empty, so a blank field
 * never fails the check.
 */
package cz.ixlatia.app.ui.utils

import com.google.android.material.textfield.TextInputEditText

class EmptyTextCheck(private val tvDic: TextInputEditText) : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean {
        return p1 || tvDic.text.isNullOrEmpty()
    }
}
