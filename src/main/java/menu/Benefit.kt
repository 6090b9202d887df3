package menu

/**
 * One benefit listed by a premium free-activation message: its icon url and its text.
 */
data class Benefit(val icon: String, val content: String)
