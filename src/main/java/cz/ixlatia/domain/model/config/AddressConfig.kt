/*
 * Derives, from a list of named address inputs, which optional address fields are turned on.
 */
package cz.ixlatia.domain.model.config

data class AddressConfig(
    val inputs: List<Input> = emptyList(),
) {

    companion object {
        const val ENTRANCE = "ENTRANCE"
        const val FLOOR = "FLOOR"
        const val DOOR = "DOOR"
        const val APARTMENT = "APARTMENT"
        const val BLOCK = "BLOCK"
    }

    /**
     * Each flag uses only the first input with that name, so later duplicates are ignored. A
     * missing input gives false, because a null result never equals true.
     */
    val entranceEnabled: Boolean =
        inputs.firstOrNull { it.name == ENTRANCE }?.enabled == true
    val floorEnabled: Boolean =
        inputs.firstOrNull { it.name == FLOOR }?.enabled == true
    val doorEnabled: Boolean =
        inputs.firstOrNull { it.name == DOOR }?.enabled == true
    val apartmentEnabled: Boolean =
        inputs.firstOrNull { it.name == APARTMENT }?.enabled == true
    val blockEnabled: Boolean =
        inputs.firstOrNull { it.name == BLOCK }?.enabled == true
}
