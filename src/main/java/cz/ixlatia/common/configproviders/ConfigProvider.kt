/*
 * Base for providers that map a BuildConfigData to one config value of type T.
 */
package cz.ixlatia.common.configproviders

abstract class ConfigProvider<T> {
    /**
     * Release build for the SEZAMO market, used by resolveDefault.
     */
    private val defaultConfig = BuildConfigData(configBuildType = BuildType.RELEASE, configCountry = Market.SEZAMO)

    abstract fun resolve(buildConfigData: BuildConfigData): T

    fun resolveDefault(): T {
        return resolve(defaultConfig)
    }

    fun resolveFor(buildConfigData: BuildConfigData): T {
        return resolve(buildConfigData)
    }
}
