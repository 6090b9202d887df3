/*
 * Marks a type as exposing a numeric id through one read-only property.
 */
package address

interface Identifiable {
    val id: Number
}
