package cz.ixlatia.api.dto.response.chef.homepage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

// Fallback for unknown sectionType values
@JsonIgnoreProperties(ignoreUnknown = true)
class ChefHomepageUnknownSectionDto : ChefHomepageSectionDto
