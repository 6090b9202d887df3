/*
 * Maps nutrient names to values for one portion, with the companion constants as the key names.
 */
package cz.ixlatia.domain.model.product

data class NutrientsSet(val portion: String, val values: Map<String, NutrientValue> = mapOf()){

    /**
     * Key names to use for values when storing and looking up standard nutrients.
     */
    companion object {
        const val NAME_ENERGY_KJ = "energyKJ"
        const val NAME_ENERGY_KCAL = "energyKCal"
        const val NAME_FATS = "fats"
        const val NAME_SATURATED_FATS = "saturatedFats"
        const val NAME_CARBOHYDRATES = "carbohydrates"
        const val NAME_SUGARS = "sugars"
        const val NAME_FIBER = "fiber"
        const val NAME_PROTEIN = "protein"
        const val NAME_SALT = "salt"
    }

    /**
     * Returns null when the name has no entry, e.g. getValue(NAME_SALT) on the default empty map.
     */
    fun getValue(name: String) = values[name]
}
