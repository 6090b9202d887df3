package cz.ixlatia.app.ui.profile

/** The feedback row's e-mail button. */
fun interface FeedbackActionsClickListener {
    fun onClick()
}
