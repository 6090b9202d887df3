package callbacks

/** Told when the user taps an action button of a marketing-SDK notification. */
interface NotificationActionListener {
    fun onActionTapped()
}
