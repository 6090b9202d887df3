/*
 * Holds the market and build type that every config provider resolves against.
 */
package cz.ixlatia.common.configproviders

data class BuildConfigData(
    val configCountry: Market = Market.CZECH,
    val configBuildType: BuildType = BuildType.DEBUG
)
