/*
 * Names a data origin with the same three values as ResultSource, as a separate type.
 */
package cz.ixlatia.domain.common

enum class Source {
  REMOTE,
  CACHE,
  UNDEFINED
}
