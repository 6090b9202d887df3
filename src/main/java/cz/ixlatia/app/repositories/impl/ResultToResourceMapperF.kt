/*
 * Turns a Result of any payload type into a Resource via resultToResource.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

val ResultToResourceMapperF =
    { result: Result<*> ->
        result.resultToResource()
    }
