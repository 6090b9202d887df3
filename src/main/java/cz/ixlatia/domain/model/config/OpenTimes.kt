/*
 * Holds the opening days and the from and to times, all as unparsed strings.
 */
package cz.ixlatia.domain.model.config

data class OpenTimes(val openDays: String, val from: String, val to: String)
