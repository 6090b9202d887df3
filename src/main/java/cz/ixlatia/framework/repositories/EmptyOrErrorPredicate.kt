/*
 * Returns true when the cached Optional is empty or holds a Resource.Error; the short-circuit
 * keeps get() from running on an empty Optional.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.NumberOfResults

object EmptyOrErrorPredicate : (Optional<Resource<NumberOfResults>>) -> Boolean {
    override fun invoke(optional: Optional<Resource<NumberOfResults>>): Boolean =
        optional.isEmpty() || optional.get() is Resource.Error
}
