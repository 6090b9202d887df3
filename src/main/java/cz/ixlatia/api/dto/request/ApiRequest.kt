package cz.ixlatia.api.dto.request

/**
 * Marks a body sent to the API.
 */
interface ApiRequest
