package collection

/**
 * Kind of a search result collection, one for each domain SearchType; its name is what a parcel
 * stores.
 */
enum class CollectionType {
    PRODUCT,
    CATEGORY,
    PHARMACY
}
