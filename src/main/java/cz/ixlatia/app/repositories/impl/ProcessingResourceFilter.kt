/*
 * Tells whether a resource of any payload type is still Processing.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource

val ProcessingResourceFilter =
    { resource: Resource<*> ->
        resource is Resource.Processing<*>
    }
