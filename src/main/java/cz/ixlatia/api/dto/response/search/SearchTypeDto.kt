/*
 * Kinds of search result read from JSON.
 */
package cz.ixlatia.api.dto.response.search

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class SearchTypeDto {
  PRODUCT,
  CATEGORY,
  PHARMACY,
  /**
   * Unrecognized values map here only when Jackson's unknown-enum-as-default feature is enabled.
   */
  @JsonEnumDefaultValue UNKNOWN;
}
