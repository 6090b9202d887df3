/*
 * Models a page by id, with an optional title and banner, a flag to hide the title, and a widget
 * list that defaults to none.
 */
package cz.ixlatia.domain.model.microsite

import cz.ixlatia.domain.model.Image

data class Microsite(
    val id: Long,
    val title: String? = null,
    val banner: Image? = null,
    val hideTitle: Boolean = false,
    val widgets: List<MicrositeWidget> = emptyList(),
)
