/*
 * Builds a list of placeholder entries from the PlaceholdersState inside an Optional. Every item
 * is converted with toPlaceHolder, and the note is appended last only when its text is not blank.
 */
package cz.ixlatia.app.repositories

import placeholders.PlaceholdersState
import cz.ixlatia.app.models.placeholder.toPlaceHolder
import cz.ixlatia.domain.common.Optional

object PlaceholderListExtractor : Function1<Optional<*>, List<Any>> {
    override fun invoke(optional: Optional<*>): List<Any> {

        val placeHolderImages = mutableListOf<Any>()
        // When the held value is null, nothing is added and an empty list is returned.
        val placeholdersState = optional.get() as PlaceholdersState?
        placeholdersState?.let { state ->
            val placeholders = state.placeholders

            //Add all placeholder images
            placeHolderImages.addAll(placeholders.items.map { it.toPlaceHolder() })


            //Add note if its text is not blank
            val note = placeholders.note.takeIf { !it.text.isNullOrBlank() }
            note?.let {
                val placeHolderNote = it.toPlaceHolder()
                placeHolderImages.add(placeHolderNote)
            }
        }

        return placeHolderImages
    }
}
