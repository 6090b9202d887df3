/*
 * Names the provider of a destination's point, stored in Destination.pointProvider.
 */
package cz.ixlatia.domain.model.destination

enum class PointProvider {
    IXLATIA, ALZA, UNKNOWN;
}
