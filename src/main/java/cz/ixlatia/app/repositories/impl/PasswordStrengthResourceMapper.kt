/*
 * Maps a password-strength NetworkResult to a Resource of PasswordStrength. It keeps the Success,
 * Error or Processing state and converts the DTO with toPasswordStrength. All three branches
 * unwrap the BaseResponse the same way, so a change to the default rule must be made in each.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.validation.PasswordStrengthDto
import cz.ixlatia.app.models.validation.PasswordStrength
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

val PasswordStrengthResourceMapper: (NetworkResult<BaseResponse<PasswordStrengthDto?>>) -> Resource<PasswordStrength?> =
    {
        networkResultToResource(it)
            .let { resource ->
                // A response without payload gives defaults, a missing response gives null
                when (resource) {
                    is Resource.Success -> {
                        // Example: a Success whose BaseResponse has null data yields
                        // Success(PasswordStrength()). A Success with no BaseResponse yields
                        // Success(null).
                        Resource.Success(resource.data?.let { it.data?.toPasswordStrength() ?: PasswordStrength() })
                    }
                    is Resource.Error -> {
                        // Source, message and type pass through unchanged. The arguments are
                        // positional, so their order must match the Error constructor.
                        Resource.Error(resource.source, resource.message, resource.data?.let { it.data?.toPasswordStrength()
                            ?: PasswordStrength() },
                            resource.type
                        )
                    }
                    is Resource.Processing -> {
                        Resource.Processing(resource.data?.let { it.data?.toPasswordStrength() ?: PasswordStrength() })
                    }
                }
            }
    }

/** The server's password check as the model; a missing field takes the model's default. */
fun PasswordStrengthDto.toPasswordStrength() = PasswordStrength(
    strength ?: 0, percentage ?: 0, strengthText.orEmpty(), passwordLabel.orEmpty(), errorMsg, valid ?: false
)
