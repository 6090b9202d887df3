package cz.ixlatia.app.ui.utils

import cz.ixlatia.app.ui.validators.BuildConfigValidatorFactory
import cz.ixlatia.app.ui.validators.StringValidator

/**
 * The cast throws ClassCastException if the factory's validator is not a StringValidator.
 */
internal object SecondaryFieldValidatorPredicate : Function1<si.b_2, Boolean> {
    override fun invoke(event: si.b_2): Boolean {
        return (BuildConfigValidatorFactory.validator.value as StringValidator).validate(event.b.toString())
    }
}
