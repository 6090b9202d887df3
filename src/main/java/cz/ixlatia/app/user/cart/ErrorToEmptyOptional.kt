/*
 * Turns any throwable into an empty optional and discards the error; CartCache uses it in
 * onErrorReturn.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional

/**
 * Error to empty [Optional] converter
 */
object ErrorToEmptyOptional : (Throwable) -> Optional<Nothing> {
    override fun invoke(it: Throwable): Optional<Nothing> {
        return null.toOptional()
    }
}
