package tracking

/**
 * Where the cart was opened from.
 */
enum class OpenCartSource(val value: String) {
    HOMEPAGE("homepage"),
}
