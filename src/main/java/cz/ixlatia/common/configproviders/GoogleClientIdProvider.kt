package cz.ixlatia.common.configproviders

object GoogleClientIdProvider : ConfigProvider<String>() {

    /**
     * Markets without a branch here get an empty client ID.
     */
    private fun getGoogleClientId(market: Market) = when (market) {
        Market.CZECH -> "YOUR_GOOGLE_CLIENT_ID_CZ.apps.googleusercontent.com"
        Market.HUNGARY -> "YOUR_GOOGLE_CLIENT_ID_HU.apps.googleusercontent.com"
        Market.AUSTRIA -> "YOUR_GOOGLE_CLIENT_ID_AT.apps.googleusercontent.com"
        Market.GERMANY -> "YOUR_GOOGLE_CLIENT_ID_BG.apps.googleusercontent.com"
        Market.SEZAMO -> "YOUR_GOOGLE_CLIENT_ID_RO.apps.googleusercontent.com"
        else -> ""
    }

    override fun resolve(buildConfigData: BuildConfigData): String {
        val buildType = buildConfigData.configBuildType
        val market = buildConfigData.configCountry

        // Release and debug builds share the per-market IDs. Only internal builds use separate
        // values. Any other build type yields an empty string.
        return when (buildType) {
            BuildType.RELEASE -> getGoogleClientId(market)
            BuildType.DEBUG -> getGoogleClientId(market)
            BuildType.INTERNAL -> when (market) {
                Market.CZECH -> "YOUR_GOOGLE_CLIENT_ID_CZ_DEV.apps.googleusercontent.com"
                Market.HUNGARY -> "ljljl"
                Market.AUSTRIA -> "aaa"
                Market.GERMANY -> "add"
                Market.SEZAMO -> "Assdsd"
                else -> "asdefref"
            }
            else -> ""
        }
    }
}
