package actions

import categories.ActionState

/** A tapped notification action: its title ([action]), its category's id and its state. */
data class NotificationActionData(val action: String, val category: String, val state: ActionState)
