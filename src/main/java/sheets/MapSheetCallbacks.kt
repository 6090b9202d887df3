package sheets

import sheet.Padding

/**
 * What the pickup map's sheet callbacks ask of their host screen while the sheet slides: the map's
 * padding, and how far the locate-me button and the sheet move.
 */
interface MapSheetCallbacks {
    fun handleAction(padding: Padding)

    fun translateFab(f: Float)

    fun translateSheet(f: Float)
}
