/*
 * Accepts a number-of-results Resource only when it is a Resource.Success; anything else returns
 * false.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.NumberOfResults

object SuccessResourcePredicate : (Resource<NumberOfResults>) -> Boolean {
    override fun invoke(resource: Resource<NumberOfResults>): Boolean = resource is Resource.Success
}
