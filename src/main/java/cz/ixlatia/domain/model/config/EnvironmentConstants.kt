/*
 * Contract for environment-provided constants; implementers supply the default currency string.
 */
package cz.ixlatia.domain.model.config

interface EnvironmentConstants {
    val DEFAULT_CURRENCY: String
}
