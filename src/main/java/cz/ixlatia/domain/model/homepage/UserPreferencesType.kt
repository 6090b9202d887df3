/*
 * Enumerates exactly three fixed preference kinds: INLINE, BOTTOM_SHEET and OVERLAY.
 */
package cz.ixlatia.domain.model.homepage

enum class UserPreferencesType {
    INLINE,
    BOTTOM_SHEET,
    OVERLAY
}
