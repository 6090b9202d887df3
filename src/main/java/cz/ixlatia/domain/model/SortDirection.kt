/*
 * Two sort directions, with names written in mixed case.
 */
package cz.ixlatia.domain.model

enum class SortDirection { Asc, Desc }
