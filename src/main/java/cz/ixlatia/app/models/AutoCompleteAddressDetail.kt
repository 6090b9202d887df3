/*
 * Immutable address entry with an id, optional display text and location, and a validity flag.
 */
package cz.ixlatia.app.models

import cz.ixlatia.domain.model.gps.IGps

data class AutoCompleteAddressDetail(val id: Long,
                                     val display: String?,
                                     val location: IGps?,
                                     val isValid: Boolean)
