package cz.ixlatia.domain.model.config

/**
 * welvavio defaults to null, so Keys() builds an instance without any key.
 */
data class Keys(val welvavio: String? = null)
