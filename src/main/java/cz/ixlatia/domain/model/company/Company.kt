/*
 * Describes a company by id and optional type text, with an optional title-and-text header and a
 * list of image-link footers.
 */
package cz.ixlatia.domain.model.company

data class Company(
    val id: Long,
    val type: String?,
    val header: CompanyHeader?,
    val footers: List<CompanyFooter>
) {
    data class CompanyHeader(
        val title: String? = null,
        val text: String? = null
    )

    data class CompanyFooter(
        val imageUrl: String? = null,
        val link: String? = null
    )
}
