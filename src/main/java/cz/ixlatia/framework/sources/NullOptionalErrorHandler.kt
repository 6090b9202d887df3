/*
 * Error fallback that discards the throwable and yields an empty Optional of a result count.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.category.NumberOfResults

object NullOptionalErrorHandler : Function1<Throwable, Optional<Resource<NumberOfResults>>> {
    override fun invoke(throwable: Throwable): Optional<Resource<NumberOfResults>> {
        // The cast gives null a type for toOptional.
        return (null as Resource<NumberOfResults>?).toOptional()
    }
}
