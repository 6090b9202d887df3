/*
 * Parcelable address view contract that adds display text and input fields to the store-aware
 * model.
 */
package cz.ixlatia.app.vm.address.vo

import android.os.Parcelable
import cz.ixlatia.app.models.IStoreAware
import cz.ixlatia.app.ui.address.vo.AddressInputVo

interface AddressVo : IStoreAware, Parcelable {

    val display: String?
    val addressInputsVo: List<AddressInputVo>
}
