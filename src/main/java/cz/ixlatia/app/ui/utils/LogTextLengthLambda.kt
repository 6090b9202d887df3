/*
 * Logs the character count of the edited text at debug level through Timber on every
 * after-text-change event.
 */
package cz.ixlatia.app.ui.utils

object LogTextLengthLambda : Function1<app.binding2.TextViewAfterTextChangeEvent, Unit> {
    override fun invoke(event: app.binding2.TextViewAfterTextChangeEvent) {
        timber.log.Timber.Forest.d("length: %d", event.editable.toString().length)
    }
}
