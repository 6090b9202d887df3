/*
 * Tests whether a zoom value is strictly greater than 14.
 */
package cz.ixlatia.app.ui.address

object ZoomAboveThresholdCheck : (Any?) -> Boolean {

    /**
     * The value must be a non-null Number, or the cast throws. For example, 14 gives false and
     * 14.5 gives true.
     */
    override fun invoke(zoom: Any?) = ((zoom as Number).toFloat() > 14.0f)
}
