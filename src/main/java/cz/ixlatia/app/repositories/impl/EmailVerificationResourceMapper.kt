/*
 * Converts an email-verification NetworkResult into a Resource of the domain EmailVerification. It
 * keeps the Success, Error or Processing state that networkResultToResource produces and converts
 * only the payload.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.verification.EmailVerificationResponseDto
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import mapping.toEmailVerification
import network.result.NetworkResult

val EmailVerificationResourceMapper =
    { response: NetworkResult<EmailVerificationResponseDto> ->
        when (val resource = networkResultToResource(response)) {
            is Resource.Success -> {
                Resource.Success(resource.data?.toEmailVerification())
            }
            is Resource.Error -> {
                // Source, message and type carry over unchanged, and a null payload stays null.
                Resource.Error(
                    source = resource.source,
                    message = resource.message,
                    data = resource.data?.toEmailVerification(),
                    type = resource.type
                )
            }
            is Resource.Processing -> {
                Resource.Processing(resource.data?.toEmailVerification())
            }
        }
    }
