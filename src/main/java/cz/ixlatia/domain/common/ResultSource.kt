/*
 * Tells where a Success result's content came from: remote, cache or undefined.
 */
package cz.ixlatia.domain.common

enum class ResultSource {
  REMOTE,
  CACHE,
  UNDEFINED
}
