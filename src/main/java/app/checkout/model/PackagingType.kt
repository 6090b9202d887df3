package app.checkout.model

/**
 * The packaging an order can be packed in; UNKNOWN stands for a type the app does not know.
 */
enum class PackagingType {
    PAPER_BAGS,
    REUSABLE_BAGS,
    UNKNOWN,
}
