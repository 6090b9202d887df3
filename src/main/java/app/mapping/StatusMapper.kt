/*
 * Translates each response status value one to one into the domain status of the same name.
 */
package app.mapping

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.domain.model.ResponseStatus

fun StatusDto.toResponseStatus(): ResponseStatus =
    when (this) {
        StatusDto.Success -> { ResponseStatus.SUCCESS }
        StatusDto.Error -> { ResponseStatus.ERROR }
        StatusDto.Unknown -> { ResponseStatus.UNKNOWN }
    }
