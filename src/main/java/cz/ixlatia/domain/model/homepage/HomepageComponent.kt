package cz.ixlatia.domain.model.homepage

/**
 *
 * [HomepageComponent] represents a component loaded in the homepage layout.
 *
 * @param componentType: The [HomepageComponentType] type of that component.
 * @param resourceId: identifier of the resource loaded into the component, if any.
 *
 */
data class HomepageComponent(
    val componentType: HomepageComponentType,
    val resourceId: String?
)
