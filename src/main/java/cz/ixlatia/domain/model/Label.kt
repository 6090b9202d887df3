/*
 * Ties a label string to a user id and its update time.
 */
package cz.ixlatia.domain.model

import java.util.Date

data class Label(val userId: Long, val label: String, val updated: Date)
