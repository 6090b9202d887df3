/*
 * Holds a single public key string as this configuration.
 */
package cz.ixlatia.domain.model.config

data class WelvavioConfig(
    val publicKey: String,
)
