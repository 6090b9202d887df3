package cz.ixlatia.framework.uiState

/** The screen's error message, the name the order review's message observer gives [UiError]. */
typealias UiMessage = UiError
