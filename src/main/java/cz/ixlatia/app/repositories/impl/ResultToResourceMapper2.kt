/*
 * Converts a Result of any payload type to a Resource with resultToResource.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

val ResultToResourceMapper2 =
    { result: Result<*> ->
        result.resultToResource()
    }
