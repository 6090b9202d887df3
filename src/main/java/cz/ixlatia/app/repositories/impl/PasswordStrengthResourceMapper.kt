package cz.ixlatia.app.repositories.impl

import androidx.compose.animation.core.D0
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.validation.PasswordStrengthDto
import cz.ixlatia.app.models.validation.PasswordStrength
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

/**
 * Maps a network result into a Resource of the model. The Success, Error or Processing state stays
 * the same, and only the payload is converted.
 */
val PasswordStrengthResourceMapper: (Result2<BaseResponse<PasswordStrengthDto?>>) -> Resource<PasswordStrength?> =
    {
        networkResultToResource(it)
            .let { resource ->
                // A response without payload gives defaults, a missing response gives null
                when (resource) {
                    is Resource.Success -> {
                        Resource.Success(resource.data?.let { it.data?.D0() ?: PasswordStrength() })
                    }
                    is Resource.Error -> {
                        // Error keeps its source, message and type, so callers can still tell
                        // failures apart while reading any data that came back.
                        Resource.Error(resource.source, resource.message, resource.data?.let { it.data?.D0()
                            ?: PasswordStrength() },
                            resource.type
                        )
                    }
                    is Resource.Processing -> {
                        Resource.Processing(resource.data?.let { it.data?.D0() ?: PasswordStrength() })
                    }
                }
            }
    }
