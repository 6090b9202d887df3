/*
 * Maps a PlaceholdersState to the list of its reusable bag advantages, each converted with
 * toPlaceHolder, and gives an empty list when the bags or the advantages are missing.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.models.placeholder.toPlaceHolder
import kotlin.jvm.internal.Lambda
import placeholders.PlaceholdersState

class ImageTextItemMapper : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val it = p1 as PlaceholdersState

        return (it.reusableBags
            ?.advantages
            ?.map { it -> it.toPlaceHolder() }
            ?: emptyList<Any>())
    }
}
