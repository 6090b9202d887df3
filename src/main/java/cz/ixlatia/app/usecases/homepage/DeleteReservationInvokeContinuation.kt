/*
 * Resets the current auth session only when the resource is a success.
 */
package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.domain.common.Resource

internal fun HomepageAuthDependencies.handleDeleteResult(resource: Resource<*>) {
        if (resource is Resource.Success) {
            authManager.getSession().reset()
        }
    }
