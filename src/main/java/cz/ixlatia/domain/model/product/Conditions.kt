/*
 * Models a trigger count: Default fixes it at 0, while Multipack takes it from its caller.
 */
package cz.ixlatia.domain.model.product

sealed class Conditions(open val trigger: Int = 1) {

    object Default : Conditions(0)

    data class Multipack(override val trigger: Int) : Conditions(trigger)
}
