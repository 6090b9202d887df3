/*
 * Adapts an autocomplete result to Place: the label, display text and GPS location pass through
 * unchanged, while the sublabel serves as the address.
 */
package address

import cz.ixlatia.domain.model.gps.IGps

data class AutoCompleteAddressVoImpl(private val externalId: String = "v1", private val label: String?, private val sublabel: String?, private val location: IGps?, private val display: String) : Place {

    override fun getGps() = location
    override fun getAddress() = sublabel
    override fun getLabel() = label
    override fun getDisplay() = display
}
