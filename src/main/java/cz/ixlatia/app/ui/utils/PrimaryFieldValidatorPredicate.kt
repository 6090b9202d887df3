/*
 * Checks the edited text with the validator held by PhoneValidatorSwitchFactory. That value must
 * be a CodeValidator, or the cast throws ClassCastException.
 */
package cz.ixlatia.app.ui.utils

import cz.ixlatia.app.ui.validators.CodeValidator
import cz.ixlatia.app.ui.validators.PhoneValidatorSwitchFactory

internal object PrimaryFieldValidatorPredicate : Function1<app.binding2.TextViewAfterTextChangeEvent, Boolean> {
    override fun invoke(event: app.binding2.TextViewAfterTextChangeEvent): Boolean {
        return (PhoneValidatorSwitchFactory.validator.value as CodeValidator).validate(event.editable.toString())
    }
}
