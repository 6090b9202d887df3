/*
 * Identifies a list button by id, which defaults to the address_list_add string resource.
 */
package address

import com.sezamo.app.R

data class AddressListButton(override val id: Number = R.string.address_list_add) : Identifiable
