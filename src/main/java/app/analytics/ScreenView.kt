package app.analytics

data class ScreenView(val group: Int, val screenId: ScreenId, val pageTitle: String?) {
    /**
     * A null pageTitle contributes 0. equals stays generated, so equal views also hash equally.
     */
    override fun hashCode(): Int {
        val groupHash = androidx.compose.animation.core.g_2.c(group) * 31
        val screenIdHash = (screenId.hashCode() + groupHash) * 31
        return screenIdHash + (pageTitle?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ScreenView(group=${java.lang.String.valueOf(android.support.v4.media.session.d_2.r(group))}, screenId=$screenId, pageTitle=$pageTitle)"
    }
}
