package cz.ixlatia.app.vm.order;

import app.checkout.model.CompanyContact;
import app.checkout.model.ContactsSection;
import app.checkout.model.SectionType;
import app.order.options.CustomerInfo;
import cz.ixlatia.domain.model.config.TimeSlotConfig;

/**
 * kind selects the mapping: 0 turns CustomerInfo into a ContactsSection; any other value reads a
 * TimeSlotConfig.
 */
public final class OrderStateMapper implements ns.h_2 {
    public final int kind;

    public OrderStateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Any non-zero kind expects a TimeSlotConfig, so passing CustomerInfo here fails the cast.
        if (this.kind != 0) {
            return Boolean.valueOf(((TimeSlotConfig) obj).isRemovingProductsEnabled());
        }
        CustomerInfo customerInfo = (CustomerInfo) obj;
        String name = customerInfo.name;
        String email = customerInfo.email;
        String phone = customerInfo.phone;
        boolean isCompanyPurchase = customerInfo.isCompanyPurchase;
        boolean isVatPayer = customerInfo.isVatPayer;
        CustomerInfo.Company company = customerInfo.company;
        CompanyContact companyContact;
        // Without company data the contact section gets no company contact (null).
        if (company != null) {
            companyContact = new CompanyContact(company.name, company.companyId, company.taxId, company.street,
                    company.city, company.zip, company.country);
        } else {
            companyContact = null;
        }
        return new ContactsSection(SectionType.CONTACTS, false, true, name, email, phone, isCompanyPurchase, isVatPayer,
                companyContact, null);
    }
}
