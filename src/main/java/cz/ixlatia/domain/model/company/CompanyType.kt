package cz.ixlatia.domain.model.company

/**
 * Company type DO.
 */
enum class CompanyType {
    /**
     * Adding a value here breaks exhaustive when expressions over CompanyType.
     */
    IXLATIA,
    PHARMACY
}
