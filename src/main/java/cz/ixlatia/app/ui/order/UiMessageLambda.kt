/*
 * Shows each UI message anchored to the fragment's view, which must exist when it is called.
 */
package cz.ixlatia.app.ui.order

import cz.ixlatia.framework.UiMessages
import cz.ixlatia.framework.uiState.UiMessage

class UiMessageLambda(private val fragment: OrderReviewFragment) : Function1<UiMessage, Unit> by ({ message: UiMessage ->
    UiMessages.show(message, fragment.requireView())
})
