package app.checkout.model

/**
 * The section of the order review a section model stands for.
 */
enum class SectionType {
    CALCULATION,
    CONTACTS,
    COURIER,
    PACKAGING,
    PAYMENT,
    SUBORDER,
}
