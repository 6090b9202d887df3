/*
 * Search scopes for a request: unlike SearchTypeDto, it adds ALL and has no UNKNOWN fallback.
 */
package cz.ixlatia.api.dto.response.search

enum class SearchTypeRequestDto {
  ALL, PRODUCT, CATEGORY, PHARMACY
}
