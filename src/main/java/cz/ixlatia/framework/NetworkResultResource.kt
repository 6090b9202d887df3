package cz.ixlatia.framework

import cz.ixlatia.domain.common.Resource
import network.result.Result2

/**
 * The name the repositories' mappers give [networkResultToResource].
 */
fun <T> Result2<T>.toResource(): Resource<T> = networkResultToResource()
