package conversion

import cz.ixlatia.api.dto.request.sharing.ShareBannerDto
import cz.ixlatia.domain.model.ShareBanner

/** The share banner as the app shows it, field for field from the backend's answer. */
fun ShareBannerDto.shareBanner(): ShareBanner = ShareBanner(
    title = title,
    subtitle = subtitle,
    imageMobile = imageMobile,
    link = link,
    shareText = shareText
)
