package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Resource

/** The repository's [OrderReviewRepository.updateOrderReview] under the name OrderReviewResourceHandler calls. */
internal fun OrderReviewRepository.handleOrderReviewResource(resource: Resource<*>) = updateOrderReview(resource)
