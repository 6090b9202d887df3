package callbacks

/** Told when the user taps a marketing-SDK notification. */
interface NotificationTapListener {
    fun onNotificationTapped()
}
