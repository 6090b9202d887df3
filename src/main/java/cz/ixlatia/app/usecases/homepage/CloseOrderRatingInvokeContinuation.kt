/*
 * Invalidates the stored homepage order-rating data, but only for a successful resource.
 */
package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.domain.common.Resource

internal fun HomepageDependencies.closeOrderRating(resource: Resource<*>) {
    if (resource is Resource.Success) {
        preferences.homepageDataRepository.invalidateHomepageOrderRateData()
    }
}
