package cz.ixlatia.api.dto.response

import cz.ixlatia.api.dto.StatusDto

/**
 * A response that carries the server's status.
 */
interface StatusResponseDto {
    val status: StatusDto?
}
