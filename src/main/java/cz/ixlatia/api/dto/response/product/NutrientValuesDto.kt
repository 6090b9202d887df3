/*
 * Gathers arbitrary nutrient properties into a name-keyed map, where a repeated name overwrites
 * the earlier value.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonAnySetter

data class NutrientValuesDto(
    val values: MutableMap<String, NutrientValueDto> = HashMap(),
) {
    @JsonAnySetter
    fun addValue(name: String, value: NutrientValueDto) {
        values[name] = value
    }
}
