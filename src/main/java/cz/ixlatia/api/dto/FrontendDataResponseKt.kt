/*
 * Both extensions turn a response envelope into a domain Resource: non-null data becomes Success,
 * otherwise Error carries the first message's content, or an empty string when there are no
 * messages.
 */
package cz.ixlatia.api.dto

import cz.ixlatia.domain.common.Resource

fun <T> FrontendDataResponse<T>.toDomainResource(): Resource<T> =
    if (data != null) Resource.Success(data)
    else Resource.Error(
        message = messages.map { it.content }.firstOrNull().orEmpty()
    )

fun <T> FrontendDataResponse<T>.toDomainResourceBad(): Resource<T> =
    if (data != null) Resource.Success(data)
    else Resource.Error(
        message = messages.map { it.content }.firstOrNull().orEmpty()
    )
