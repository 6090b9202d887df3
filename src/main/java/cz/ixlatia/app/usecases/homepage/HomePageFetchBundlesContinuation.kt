package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.domain.common.Response

// Refreshes the active bundles on every emitted response, whatever its outcome.
internal fun HomepageDataDependencies.fetchBundles(response: Response<*>) {
        // The fetch's return value is discarded, and the response argument is never read.
        productUseCase.productRepository.fetchActiveBundles()
    }
