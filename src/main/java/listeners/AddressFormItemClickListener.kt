package listeners

import address.AddressListItem
import android.view.View
import android.widget.AdapterView
import com.adyen.checkout.card.ui.AddressFormInput

/**
 * Реагует на výběr země v AutoComplete (drop-down).
 */
class AddressFormItemClickListener(
    @JvmField val addressFormInput: AddressFormInput
) : AdapterView.OnItemClickListener {

    /**
     * Position indexes addressFormInput.f.e, whose entries must all be AddressListItem or the cast
     * throws.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // 1) ISO-код выбранной страны
        val isoCountry = (addressFormInput.f.e[position] as AddressListItem).code

        // 2) Обновляем состояние, только если страна реально изменилась
        if (addressFormInput.e.q.i.g != isoCountry) {
            // Picking the same country again keeps the entered fields; a different one clears a to
            // f before its code goes into g.
            with(addressFormInput.e.q.i) {
                // сбрасываем прежние данные
                a = ""
                b = ""
                c = ""
                d = ""
                e = ""
                f = ""
                g = isoCountry
            }

            addressFormInput.m()

            addressFormInput.n(AddressCountryFormat.fromCountryCode(isoCountry))
        }
    }
}
