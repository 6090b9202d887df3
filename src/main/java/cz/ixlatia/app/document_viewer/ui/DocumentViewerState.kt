/*
 * An immutable snapshot of the viewer screen. The view model emits copies of it, and the fragment
 * renders each one whole.
 */
package cz.ixlatia.app.document_viewer.ui

data class DocumentViewerState(
    val isLoading: Boolean = false,
    val documentTitle: String = "",
    val documentPath: String? = null,
    val sharedDocument: String? = null,
    val error: DocumentError? = null,
) {
    sealed class DocumentError {
        object UnexpectedError : DocumentError()
    }
}
