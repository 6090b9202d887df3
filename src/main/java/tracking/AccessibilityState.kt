package tracking

import android.content.res.Resources

/**
 * The accessibility setting in force: the system font scale.
 */
data class AccessibilityState(val fontScale: Float) {
    companion object {
        fun current(): AccessibilityState = AccessibilityState(Resources.getSystem().configuration.fontScale)
    }
}
