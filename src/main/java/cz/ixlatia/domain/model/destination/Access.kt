/*
 * Lists the kinds of access a destination can have, stored in Destination.access.
 */
package cz.ixlatia.domain.model.destination

enum class Access {
    PRIVATE, PUBLIC, ADDRESS, UNKNOWN;
}
