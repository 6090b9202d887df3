/*
 * Builds a domain Company from its response, keeping the header null when absent and mapping every
 * footer.
 */
package app.mapping

import cz.ixlatia.api.dto.response.company.CompanyResponseDto
import cz.ixlatia.domain.model.company.Company

fun CompanyResponseDto.toCompany(): Company = Company(
    id = id,
    type = type,
    header = header?.let { Company.CompanyHeader(it.title, it.text) },
    footers = footers.map { Company.CompanyFooter(it.imageUrl, it.link) }
)
