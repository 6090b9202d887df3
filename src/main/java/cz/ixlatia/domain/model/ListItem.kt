package cz.ixlatia.domain.model

/**
 * An entry of a list screen; itemId tells entries apart when the list is updated.
 */
interface ListItem {
    val itemId: Long
}
