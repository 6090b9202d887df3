/*
 * Converts a Result of any payload type into a Resource by calling resultToResource.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

val ResultToResourceMapperE =
    { result: Result<*> ->
        result
            .resultToResource()
    }
