package app.events

/** A one-off event's payload when the event itself is the whole message (the language change). */
typealias EventPayload = Unit
