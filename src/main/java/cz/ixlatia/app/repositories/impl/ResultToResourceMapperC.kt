/*
 * Turns a Result of any payload type into a Resource using resultToResource.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

val ResultToResourceMapperC =
    { result: Result<*> ->
        result.resultToResource()
    }
