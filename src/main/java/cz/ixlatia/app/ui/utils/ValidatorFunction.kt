/*
 * Checks the text of each after-text-change event with the validator that PhoneValidatorFactory
 * resolves by default, and it resolves that validator again on every event.
 */
package cz.ixlatia.app.ui.utils

import app.binding2.TextViewAfterTextChangeEvent
import cz.ixlatia.app.ui.validators.PhoneValidatorFactory

object ValidatorFunction : (TextViewAfterTextChangeEvent) -> Boolean {

    override fun invoke(p1: TextViewAfterTextChangeEvent): Boolean {
        return PhoneValidatorFactory.resolveDefault().validate(p1.editable.toString())
    }

}
