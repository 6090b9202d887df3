/*
 * Returns true when the Optional holds a value and false when it is empty.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.Optional

internal object OptionalNotEmptyPredicate : (Optional<*>) -> Boolean {

    override fun invoke(optional: Optional<*>): Boolean {
        return !optional.isEmpty()
    }
}
