/*
 * Carries optional impression, position, story, teaser and component details for a monetization
 * event, and @JvmField exposes them as plain Java fields.
 */
package tracking2

import cz.ixlatia.domain.model.tracking.MonetizationEvent

data class MonetizationInfo(
    @JvmField val impressionID: String? = null,
    @JvmField val position: Int? = null,
    @JvmField val storyId: Int? = null,
    @JvmField val teaserId: Int? = null,
    @JvmField val monetizationComponentType: MonetizationEvent.Component.ComponentType? = null
) {
}
