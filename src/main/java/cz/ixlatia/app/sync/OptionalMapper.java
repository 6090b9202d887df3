/*
 * Maps Optional values, with kind choosing the mapping. Kind 0 reports whether a value is present,
 * kind 1 turns an order review into customer details for the order options, and any other kind
 * hands ValueMapper(2) to the Optional's map. Each case casts its input, so a value that is not an
 * Optional throws ClassCastException.
 */
package cz.ixlatia.app.sync;

import app.checkout.model.CompanyContact;
import app.checkout.model.ContactsSection;
import app.checkout.model.OrderReview;
import app.order.options.CustomerInfo;
import cz.ixlatia.domain.common.Optional;
import mapping.ValueMapper;
import ns.h_2;

public final class OptionalMapper implements h_2 {

    public final int kind;

    public OptionalMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                Optional res = (Optional) value;
                return !res.isEmpty();
            }
            case 1: {
                Optional<OrderReview> result = (Optional<OrderReview>) value;
                if (result.isEmpty()) return Optional.empty();
                OrderReview review = result.get();
                final ContactsSection cs = review.contactsSection;
                // A review without a contacts section gives an empty result, the same as having no
                // review at all.
                if (cs == null) return Optional.empty();
                final CompanyContact compC = cs.companyContact;
                // Company details are optional: without a company contact, companyInfo is null but
                // the CustomerInfo is still built.
                final CustomerInfo.CompanyInfo companyInfo = compC != null
                        ? new CustomerInfo.CompanyInfo(
                        compC.name,
                        compC.street,
                        compC.city,
                        compC.zip,
                        compC.ico,
                        compC.dic,
                        compC.email
                )
                        : null;
                // Name, phone and email come from the contacts section itself, not from the
                // company contact, and useCompanyContact and billingAllowed pass through
                // unchanged.
                final CustomerInfo customerInfo =
                        new CustomerInfo(
                                cs.name,
                                cs.phone,
                                cs.email,
                                cs.useCompanyContact,
                                cs.billingAllowed,
                                companyInfo
                        );
                return Optional.create(customerInfo);
            }
            default:
                Optional v = (Optional) value;
                return v.map( new ValueMapper(2));
        }
    }
}
