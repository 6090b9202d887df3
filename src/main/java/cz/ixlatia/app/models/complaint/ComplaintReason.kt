/*
 * Immutable complaint reason with flags for an image form, a text area and photo upload; photo
 * upload defaults to enabled.
 */
package cz.ixlatia.app.models.complaint

data class ComplaintReason(val key: String,
                           val label: String,
                           val imgForm: Boolean,
                           val textArea: Boolean,
                           val position: Long,
                           val complainPhotoUploadEnabled: Boolean = true)
