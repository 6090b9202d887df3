/*
 * Tells whether an allergen list entry is contained or optional.
 */
package cz.ixlatia.domain.model

enum class AllergenType {
  CONTAINED,
  OPTIONAL
}
