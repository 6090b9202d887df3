package cz.ixlatia.domain.model.homepage

/**
 *
 * [HomepageComponentConfig] represents the configuration of a homepage component.
 *
 * @property type The [HomepageComponentType] of this component.
 * @property refreshTimeInMinutes The time in minutes after which the component should be refreshed.
 */
data class HomepageComponentConfig(
    val type: HomepageComponentType,
    val refreshTimeInMinutes: Int
)
