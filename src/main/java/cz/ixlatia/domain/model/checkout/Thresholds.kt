/*
 * Holds a list of ThresholdLevel entries plus a single message string.
 */
package cz.ixlatia.domain.model.checkout

data class Thresholds(
    val thresholdLevels: List<ThresholdLevel>,
    val message: String
)
