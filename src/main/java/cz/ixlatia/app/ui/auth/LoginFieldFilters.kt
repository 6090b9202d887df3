package cz.ixlatia.app.ui.auth

/**
 * The login form's field checks let through every value that came (both true and false: the
 * error and button handlers after them act on either); only a missing value stops.
 */
internal object LoginMailFilter : (Boolean?) -> Boolean {
    override fun invoke(value: Boolean?): Boolean = value != null
}

internal val LoginPassFilter = LoginMailFilter

internal val LoginFormFilter = LoginMailFilter
