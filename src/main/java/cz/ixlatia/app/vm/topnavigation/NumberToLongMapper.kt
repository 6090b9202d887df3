/*
 * Converts any Number to Long with toLong, truncating fractions toward zero.
 */
package cz.ixlatia.app.vm.topnavigation

object NumberToLongMapper : (Number) -> Long {
    override fun invoke(value: Number): Long {
        return value.toLong()
    }
}
