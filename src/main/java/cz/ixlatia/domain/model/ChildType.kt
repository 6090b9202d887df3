/*
 * Lists whether a child is expected or born, or unknown.
 */
package cz.ixlatia.domain.model

enum class ChildType {
    TYPE_EXPECTED, TYPE_BORN, UNKNOWN
}
