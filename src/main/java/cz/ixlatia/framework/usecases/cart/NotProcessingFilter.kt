/*
 * A predicate that drops Resource.Processing emissions and lets every other Resource through.
 */
package cz.ixlatia.framework.usecases.cart

import cz.ixlatia.domain.common.Resource

internal object NotProcessingFilter {
    val instance: (Resource<*>) -> Boolean = { it !is Resource.Processing<*> }
}
