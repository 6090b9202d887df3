/*
 * Acts as one of two RxJava mapping functions chosen by kind: kind 0 builds a contacts section
 * from customer info, and any other kind reads from a TimeSlotConfig whether removing products is
 * enabled.
 */
package cz.ixlatia.app.vm.order;

import app.checkout.model.CompanyContact;
import app.checkout.model.ContactsSection;
import app.checkout.model.SectionType;
import app.order.options.CustomerInfoData;
import cz.ixlatia.domain.model.config.TimeSlotConfig;

public final class OrderStateMapper implements io.reactivex.functions.Function<Object, Object> {
    public final int kind;

    public OrderStateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Any nonzero kind takes this branch, so the input must then be a TimeSlotConfig or the
        // cast fails; kind 0 requires CustomerInfoData.
        if (this.kind != 0) {
            return Boolean.valueOf(((TimeSlotConfig) obj).isRemovingProductsEnabled());
        }
        CustomerInfoData customerInfo = (CustomerInfoData) obj;
        String name = customerInfo.getName();
        String email = customerInfo.getEmail();
        String phone = customerInfo.getPhone();
        boolean isCompanyPurchase = customerInfo.getUseCompanyInfo();
        boolean isVatPayer = customerInfo.getBillingAllowed();
        CustomerInfoData.CompanyInfo company = customerInfo.getCompanyInfo();
        CompanyContact companyContact;
        // A company contact is built only when company info exists, copying its name, email,
        // street, city, postal code, ico and dic.
        if (company != null) {
            companyContact = new CompanyContact(company.getCompanyName(), company.getEmail(), company.getStreet(),
                    company.getCity(), company.getPostalCode(), company.getIco(), company.getDic());
        } else {
            companyContact = null;
        }
        return new ContactsSection(SectionType.CONTACTS, false, true, name, phone, email, isCompanyPurchase, isVatPayer,
                companyContact, null);
    }
}
