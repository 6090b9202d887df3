/*
 * Maps any throwable to an empty Optional, so an error yields no value instead.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional

object ErrorToEmptyOptionalMapper: (Throwable) -> Optional<Nothing> {
    override fun invoke(it: Throwable): Optional<Nothing> = null.toOptional()
}
