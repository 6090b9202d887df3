/*
 * Pairs an attachment type with its link and an optional display text.
 */
package cz.ixlatia.domain.model.product

data class Attachment(
        val type: AttachmentType,
        val link: String,
        val text: String?
)
