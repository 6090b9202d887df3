/*
 * Groups a list of Benefit entries under a title and subtitle.
 */
package cz.ixlatia.domain.model

data class Benefits(
  val title: String,
  val subtitle: String,
  val benefits: List<Benefit>
)
