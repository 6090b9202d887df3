package cz.ixlatia.framework.usecases.config

import cz.ixlatia.domain.repository.ConfigRepository

// The banner is shown when the device OS is older than the minimum supported version.
suspend fun isDeprecatedOSBannerEnabledAction(
    configRepository: ConfigRepository,
    getOSVersion: () -> Long,
): Boolean {
    val osVersion = getOSVersion()
    val minSupportedOS = configRepository.minSupportedOSVersion()

    // Strict comparison, so an OS equal to the minimum, such as 26 against 26, shows no banner.
    return osVersion < minSupportedOS
}
