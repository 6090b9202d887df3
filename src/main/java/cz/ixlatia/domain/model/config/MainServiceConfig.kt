/*
 * Carries the main service settings; only path is non-null, so callers must handle every other
 * field being missing.
 */
package cz.ixlatia.domain.model.config

data class MainServiceConfig(
    val enabled: Boolean?,
    val name: String?,
    val email: String?,
    val termsOfUse: String?,
    val path: List<String>,
    val gdpr: String?,
    val feedbackFormUrl: String?,
    val cdnBaseUrl: String?
)
