/*
 * Checks the edited text with the validator held by BuildConfigValidatorFactory. That value must
 * be a StringValidator, or the cast throws ClassCastException.
 */
package cz.ixlatia.app.ui.utils

import cz.ixlatia.app.ui.validators.BuildConfigValidatorFactory
import cz.ixlatia.app.ui.validators.StringValidator

internal object SecondaryFieldValidatorPredicate : Function1<app.binding2.TextViewAfterTextChangeEvent, Boolean> {
    override fun invoke(event: app.binding2.TextViewAfterTextChangeEvent): Boolean {
        return (BuildConfigValidatorFactory.validator.value as StringValidator).validate(event.editable.toString())
    }
}
