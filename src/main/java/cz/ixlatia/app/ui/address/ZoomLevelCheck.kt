package cz.ixlatia.app.ui.address

/**
 * True for zoom 11 or more; for example, 10.9 gives false.
 */
object ZoomLevelCheck : (
	Float
) -> Boolean {
	override fun invoke(zoom: Float): Boolean {
		return zoom >= 11f
	}
}
