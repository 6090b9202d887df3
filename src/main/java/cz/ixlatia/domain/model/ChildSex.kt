/*
 * Lists a child's possible sex values, including an unknown one.
 */
package cz.ixlatia.domain.model

enum class ChildSex {
    SEX_FEMALE, SEX_MALE, SEX_UNKNOWN
}
