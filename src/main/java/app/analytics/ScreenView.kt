/*
 * Identifies a tracked screen by group, id and optional title; hashCode combines the three with
 * factor 31, and a null title adds 0.
 */
package app.analytics

data class ScreenView(val group: Int, val screenId: ScreenId, val pageTitle: String?) {
    override fun hashCode(): Int {
        val groupHash = group.hashCode() * 31
        val screenIdHash = (screenId.hashCode() + groupHash) * 31
        return screenIdHash + (pageTitle?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ScreenView(group=$group, screenId=$screenId, pageTitle=$pageTitle)"
    }
}
