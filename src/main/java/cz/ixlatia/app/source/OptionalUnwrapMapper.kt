/*
 * Unwraps an Optional's value and rewraps it with toOptional, returning it untyped.
 */
package cz.ixlatia.app.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional

internal object OptionalUnwrapMapper : (Optional<*>) -> Any? {
    override fun invoke(optional: Optional<*>): Any? = optional.get().toOptional()
}
