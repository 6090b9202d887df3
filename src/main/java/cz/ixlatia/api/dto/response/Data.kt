package cz.ixlatia.api.dto.response

/**
 * Marks a payload that a [DataResponse] may carry.
 */
interface Data
