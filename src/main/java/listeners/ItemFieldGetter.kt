package listeners

import com.adyen.checkout.card.ui.model.AddressListItem

/**
 * Vrací pole `name` položky [AddressListItem].
 */
object ItemFieldGetter : (Any?) -> Any? {
    /**
     * A null argument or a non-AddressListItem throws instead of yielding null.
     */
    override fun invoke(item: Any?): Any? = (item!! as AddressListItem).name
}
