package cz.ixlatia.api.dto.response

/**
 * A response with a status and a payload under "data".
 */
interface DataResponse<T : Data?> : StatusResponseDto {
    val data: T?
}
