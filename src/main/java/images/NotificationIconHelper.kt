package images

/** The notification builder's icon helper (the builder holds one; nothing in the app calls it). */
class NotificationIconHelper
