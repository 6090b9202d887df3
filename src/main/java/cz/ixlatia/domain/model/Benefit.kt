/*
 * Holds one benefit's title, icon and content, all as required strings.
 */
package cz.ixlatia.domain.model

data class Benefit(
  val title: String,
  val icon: String,
  val content: String
)
