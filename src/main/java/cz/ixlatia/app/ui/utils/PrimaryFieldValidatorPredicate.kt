package cz.ixlatia.app.ui.utils

import cz.ixlatia.app.ui.validators.CodeValidator
import cz.ixlatia.app.ui.validators.PhoneValidatorSwitchFactory

/**
 * The cast throws ClassCastException if the factory's validator is not a CodeValidator.
 */
internal object PrimaryFieldValidatorPredicate : Function1<si.b_2, Boolean> {
    override fun invoke(event: si.b_2): Boolean {
        return (PhoneValidatorSwitchFactory.validator.value as CodeValidator).validate(event.b.toString())
    }
}
