/*
 * Predicate that keeps only Optional values which are not empty.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.domain.common.Optional

object NonEmptyOptionalFilter : (Optional<Any>) -> Boolean {
    override fun invoke(p1: Optional<Any>): Boolean {
        return !p1.isEmpty()
    }
}
