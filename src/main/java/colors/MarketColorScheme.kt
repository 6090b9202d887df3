package colors

import androidx.compose.material3.ColorScheme
import cz.ixlatia.common.configproviders.Market
import cz.ixlatia.ds.compose.core.AppColors

/**
 * Picks the app's colour scheme for a market: this build's market (and the Czech one) takes the
 * primary colour triple, the others the secondary one. The light theme uses the library-built
 * schemes, the dark theme the schemes on the dark base with the same triple.
 */
class MarketColorScheme(private val isDarkTheme: Boolean, private val forceCountry: Market?) {

    fun build(): ColorScheme {
        val market = forceCountry ?: Market.SEZAMO
        val primaryTriple = market == Market.SEZAMO || market == Market.CZECH
        return when {
            isDarkTheme && primaryTriple -> AppColors.lightScheme
            isDarkTheme -> AppColors.darkScheme
            primaryTriple -> AppColors.primaryScheme
            else -> AppColors.secondaryScheme
        }
    }
}
