/*
 * Parcelable data implementation of AddressVo holding street parts, postal code, optional
 * coordinates, the stores and the entered inputs. Parcelize generates the parcel code from the
 * constructor properties.
 */
package cz.ixlatia.app.vm.address.vo

import cz.ixlatia.app.models.Store
import cz.ixlatia.app.ui.address.vo.AddressInputVo
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AddressVoImpl(
    override val id: Long,
    val city: String?,
    val street: String?,
    val houseNumber: String?,
    val orientationNumber: String?,
    val latitude: Double?,
    val longitude: Double?,
    val postalCode: String?,
    override val display: String?,
    override val stores: List<Store>,
    override val addressInputsVo: List<AddressInputVo>) : AddressVo
