package cz.ixlatia.app.ui.order

import viewbinding.CustomerInfoBinding

/**
 * The editable customer info form under the name the company-contact check reads it by
 * (DelegatingHandler kind 0): CustomerInfoSection.EditableCustomerInfoSection is its view holder.
 */
object EditableCustomerInfoSection {

    interface ViewHolder {
        /** The form's binding, whose company fields the check reads as tvCompanyName ... tvEmail. */
        val formBinding: CustomerInfoBinding
    }
}
