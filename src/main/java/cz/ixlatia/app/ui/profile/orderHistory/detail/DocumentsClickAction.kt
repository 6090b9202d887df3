/*
 * Wraps a no-argument callback as a Function0 that forwards each invoke to it unchanged.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

class DocumentsClickAction(
    private val onDocumentsClicked: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onDocumentsClicked()
    }
}
