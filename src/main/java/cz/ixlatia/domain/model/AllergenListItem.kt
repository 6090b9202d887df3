package cz.ixlatia.domain.model

data class AllergenListItem(
  val id: Long,
  val type: AllergenType,
  val title: String?
) : ListItem {
  override val itemId: Long
    get() = id
  // Nesting depth: number of leading blank characters divided by three
  val level: Int
    get() = title?.let { it.indexOf(it.trim { c -> c <= ' ' }) / 3 } ?: -1
  /**
   * Null titles count as root; six leading spaces give level 6 / 3 = 2.
   */
  val isRoot: Boolean
    get() = title == null || level == 0
}
