package sheet

/**
 * The map camera's zoom while the pickup sheet moves: the sheet's slide offset and the zoom factor
 * applied at that offset.
 */
data class CameraZoom(val offset: Double, val zoom: Double)
