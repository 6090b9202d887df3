package cz.ixlatia.api.dto.response

/**
 * Marks a response body of the frontend service.
 */
interface ApiResponseDto
