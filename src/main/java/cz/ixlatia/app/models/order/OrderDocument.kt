/*
 * Pairs a document's title with its link string.
 */
package cz.ixlatia.app.models.order

data class OrderDocument(
	val title: String,
	val link: String
)
