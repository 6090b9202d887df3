package cz.ixlatia.framework

import cz.ixlatia.domain.common.Resource
import network.result.NetworkResult

/**
 * The name the repositories' mappers give [networkResultToResource].
 */
fun <T> NetworkResult<T>.toResource(): Resource<T> = networkResultToResource()
